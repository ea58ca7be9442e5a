/*
 * One-letter codes for the three row change kinds: update, delete and insert.
 */
package com.melvivel.d2d.container.binding.jdbc;

/**
 * jdbc交换相关常量
 */
public class JdbcConstant {
	public static final String UPDATE="U";
	public static final String DELETE="D";
	public static final String INSERT="I";
}
