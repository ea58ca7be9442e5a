/*
 * Turns an Oracle column type name into a java.sql.Types code by testing it case-insensitively
 * against each listed name in order and returning the first match.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl.oracle;

import java.sql.Types;

import com.melvivel.d2d.container.binding.jdbc.provider.impl.DBType;

/**
 * 
 * <ul>
 * <li>Description:转换Oracle 的数据类型</li>
 * </ul>
 *
 */
public class OracleDBType implements DBType{

	
	@Override
	public int getJdbcType(String dbtypename) {
		// Left at 0, the value of Types.NULL, for null or unlisted names, including NUMBER and
		// sized forms such as VARCHAR2(10).
		int type=0;
		if("SMALLINT".equalsIgnoreCase(dbtypename)){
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
		}else if("VARCHAR2".equalsIgnoreCase(dbtypename)){
			type=Types.VARBINARY;
		}else if("long".equalsIgnoreCase(dbtypename)){
			// LONG maps to LONGVARCHAR; the binary LONG RAW matches below only when written as
			// LONGRAW, without a space.
			type=Types.LONGVARCHAR;
		}else if("RAW".equalsIgnoreCase(dbtypename)){
			type=Types.VARBINARY;
		}else if("LONGRAW".equalsIgnoreCase(dbtypename)){
			type=Types.LONGVARBINARY;
		}else if("Date".equalsIgnoreCase(dbtypename)){
			// DATE maps to TIMESTAMP rather than DATE, and BLOB and BFILE below share the BLOB
			// code.
			type=Types.TIMESTAMP;
		}else if("Blob".equalsIgnoreCase(dbtypename)||"BFILE".equalsIgnoreCase(dbtypename)){
			type=Types.BLOB;
		}else if("VARRAY".equalsIgnoreCase(dbtypename)){
			// Collection, object and reference types map to ARRAY, STRUCT and REF.
			type=Types.ARRAY;
		}else if("OBJECT".equalsIgnoreCase(dbtypename)){
			type=Types.STRUCT;
		}else if("REF".equalsIgnoreCase(dbtypename)){
			type=Types.REF;
		}
		return type;
		
	}


}
