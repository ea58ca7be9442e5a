/*
 * Picks the DBType implementation that matches a configured database type name.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.config.ExChangeConstant;

import com.melvivel.d2d.container.binding.jdbc.provider.impl.mssql.MsSqlDBType;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.mysql.MysqlDBType;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.oracle.OracleDBType;

public class DBTypeHelper {
public static DBType getDbType(String type){
	DBType dbType=null;
	// MySQL and Oracle names match regardless of case, but both SQL Server names must match
	// exactly, and either one yields an MsSqlDBType.
	if(ExChangeConstant.MYSQL.equalsIgnoreCase(type)){
		dbType = new MysqlDBType();
	}else if(ExChangeConstant.ORACLE.equalsIgnoreCase(type)){
		dbType = new OracleDBType();
	}else if(ExChangeConstant.SQLSERVER2005.equals(type)){
		dbType = new MsSqlDBType();
	}else if(ExChangeConstant.SQLSERVER2000.equals(type)){
		dbType = new MsSqlDBType();
	}
	// Null when no name matched, including a null type.
	return dbType;
}
}
