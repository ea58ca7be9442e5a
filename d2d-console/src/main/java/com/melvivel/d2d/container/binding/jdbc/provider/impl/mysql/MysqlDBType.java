/*
 * Translates a MySQL column type name into a java.sql.Types code, comparing the whole name
 * case-insensitively against each branch in turn; several MySQL names share one JDBC code.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl.mysql;

import java.sql.Types;

import com.melvivel.d2d.container.binding.jdbc.provider.impl.DBType;

/**
 * <ul>
 * <li>Description:  MySQL数据库类型转换类</li>
 * </ul>
 */
public class MysqlDBType implements DBType {
	public int getJdbcType(String dbtypename) {
		// Unknown names, sized names like varchar(20) and null all leave 0 here, the value of
		// Types.NULL.
		int type = 0;
		if ("bigint".equalsIgnoreCase(dbtypename)){
			type = Types.BIGINT;
		} else if ("TINYBLOB".equalsIgnoreCase(dbtypename)){
			type = Types.BINARY;
		}else if("bit".equalsIgnoreCase(dbtypename)){
			type = Types.BIT;
		}else if("ENUM".equalsIgnoreCase(dbtypename)||"set".equalsIgnoreCase(dbtypename)||"char".equalsIgnoreCase(dbtypename)){
			type = Types.CHAR;
		}else if("date".equalsIgnoreCase(dbtypename)||"year".equalsIgnoreCase(dbtypename)){
			type = Types.DATE;
		}else if("NUMERIC".equalsIgnoreCase(dbtypename)||"DECIMAL".equalsIgnoreCase(dbtypename)){
			type = Types.DECIMAL;
		}else if("DOUBLE".equalsIgnoreCase(dbtypename)||"REAL".equalsIgnoreCase(dbtypename)){
			type = Types.DOUBLE;
		}else if("MEDIUMINT".equalsIgnoreCase(dbtypename)||"int".equalsIgnoreCase(dbtypename)){
			type = Types.INTEGER;
		}else if("BLOB".equalsIgnoreCase(dbtypename)||"LONGBLOB".equalsIgnoreCase(dbtypename)||"mediumblob".equalsIgnoreCase(dbtypename)){
			type = Types.BLOB;
		}else if("FLOAT".equalsIgnoreCase(dbtypename)){
			type = Types.FLOAT;
		}else if("SMALLINT".equalsIgnoreCase(dbtypename)){
			type = Types.SMALLINT;
		}else if("TIME".equalsIgnoreCase(dbtypename)){
			type = Types.TIME;
		}else if("TIMESTAMP".equalsIgnoreCase(dbtypename)||"DATETIME".equalsIgnoreCase(dbtypename)){
			type = Types.TIMESTAMP;
		}else if("TINYINT".equalsIgnoreCase(dbtypename)){
			type = Types.TINYINT;
		}else if("VARBINARY".equalsIgnoreCase(dbtypename)||"BINARY".equalsIgnoreCase(dbtypename)){
			type = Types.VARBINARY;
		}else if("VARCHAR".equalsIgnoreCase(dbtypename)||"TEXT".equalsIgnoreCase(dbtypename)||"TINYTEXT".equalsIgnoreCase(dbtypename)){
			type = Types.VARCHAR;
		}
		return  type;
	}

}
