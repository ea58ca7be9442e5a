/*
 * Maps a database type name to an int type code.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

public interface DBType {	
	int getJdbcType(String dbtype);
}
