/*
 * Describes one result or table column: its name, java.sql.Types code, type name, size, decimal
 * digits, an optional conversion rule and the exist flag. AbstractDBInfoService fills it from
 * ResultSetMetaData or DatabaseMetaData.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import java.io.Serializable;

/**
 * 表列信息
 */
public class TableColumnInfo implements Serializable {
	private static final long serialVersionUID = -1790613019481539688L;
	private String name;
	private int type;//java.sql.Types
	private String typeName;
	/**
	 * Precision from result set metadata, or COLUMN_SIZE from table metadata.
	 */
	private int size;
	/**
	 * Scale; the constructor leaves it at 0 until setDigits is called.
	 */
	private int digits;
	private String conversion;//转换规则
	private boolean exist = true;//目标是否存在该列

	public TableColumnInfo(String name, int type, int size, boolean exist) {
		this.name = name;
		this.type = type;
		this.size = size;
		this.exist = exist;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setDigits(int digits) {
		this.digits = digits;
	}

	public String getConversion() {
		return conversion;
	}

	public void setConversion(String conversion) {
		this.conversion = conversion;
	}

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}
}
