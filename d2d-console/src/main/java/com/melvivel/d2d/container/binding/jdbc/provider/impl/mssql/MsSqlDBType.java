/*
 * Maps a SQL Server column type name to a java.sql.Types code through one chain of
 * case-insensitive string tests, where the first matching branch sets the result.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl.mssql;

import java.sql.Types;

import com.melvivel.d2d.container.binding.jdbc.provider.impl.DBType;

/**
 * 
 * <ul>
 * <li>Description:转换MS SQL 的数据类型</li>
 * </ul>
 *
 */
public class MsSqlDBType implements DBType{

	@Override
	public int getJdbcType(String dbtypename) {
		// Stays 0, the value of Types.NULL, when no branch matches, including for null input,
		// since equalsIgnoreCase(null) is false; a name with a size such as VARCHAR(50) also falls
		// through.
		int type=0;
		if("BIT".equalsIgnoreCase(dbtypename)){
			type=Types.BIT;
		}else if("TINYINT".equalsIgnoreCase(dbtypename)){
			type=Types.TINYINT;
		}else if("SMALLINT".equalsIgnoreCase(dbtypename)){
			type=Types.SMALLINT;
		}else if("INTEGER".equalsIgnoreCase(dbtypename)){
			type=Types.INTEGER;
		}else if("REAL".equalsIgnoreCase(dbtypename)){
			type=Types.REAL;
		}else if("FLOAT".equalsIgnoreCase(dbtypename)){
			type=Types.FLOAT;
		}else if("DOUBLE".equalsIgnoreCase(dbtypename)){
			type=Types.DOUBLE;
		}else if("NUMERIC".equalsIgnoreCase(dbtypename)){
			type=Types.NUMERIC;
		}else if("NUMERIC".equalsIgnoreCase(dbtypename) || "DECIMAL".equalsIgnoreCase(dbtypename)){
			type=Types.DECIMAL;
		}else if("CHAR".equalsIgnoreCase(dbtypename)){
			type=Types.CHAR;
		}else if("VARCHAR".equalsIgnoreCase(dbtypename)){
			type=Types.VARCHAR;
		}else if("TEXT".equalsIgnoreCase(dbtypename)){
			type=Types.LONGVARCHAR;
		}else if("BINARY".equalsIgnoreCase(dbtypename)){
			type=Types.BINARY;
		}else if("VARBINARY".equalsIgnoreCase(dbtypename)){
			type=Types.VARBINARY;
		}else if("IMAGE".equalsIgnoreCase(dbtypename)){
			type=Types.LONGVARBINARY;
		}else if("DATETIME".equalsIgnoreCase(dbtypename)){
			type=Types.TIMESTAMP;
		}
		return type;
	}}
