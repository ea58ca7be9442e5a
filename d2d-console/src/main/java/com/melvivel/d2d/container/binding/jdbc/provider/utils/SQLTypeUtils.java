/*
 * Groups java.sql.Types codes by the Java value kind they map to. query in AbstractDBInfoService
 * uses isBlobType and isClobType to decide how cells are read.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.utils;

import java.sql.Types;

/**
 * java.sql.Types 类型判断
 */
public class SQLTypeUtils {

	public static boolean isBlobType(int type) {
		// LONGVARBINARY counts as a blob, so query reads such columns as bytes into a SerialBlob.
		return type == Types.BLOB || type == Types.LONGVARBINARY;
	}

	public static boolean isClobType(int type) {
		return type == Types.CLOB || type == Types.NCLOB;
	}

	public static boolean isLongType(int type) {
		return type == Types.BIGINT;
	}

	public static boolean isFloat(int type) {
		return type == Types.REAL;
	}

	public static boolean isDouble(int type) {
		// FLOAT maps to double along with DOUBLE; only REAL maps to float.
		return type == Types.DOUBLE || type == Types.FLOAT;
	}

	public static boolean isBigDecimal(int type) {
		return type == Types.DECIMAL || type == Types.NUMERIC;
	}

	public static boolean isInteger(int type) {
		return type == Types.INTEGER;
	}

	//TINYINT按short处理, 无符号tinyint(0-255)超出byte范围
	public static boolean isShort(int type) {
		return type == Types.SMALLINT || type == Types.TINYINT;
	}

	public static boolean isBooleanType(int type) {
		return type == Types.BOOLEAN || type == Types.BIT;
	}

	public static boolean isByte(int type) {
		// TINYINT is true both here and in isShort, so a caller testing both gets whichever it
		// checks first.
		return type == Types.TINYINT;
	}
}
