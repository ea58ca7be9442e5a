/*
 * Serializable value holder for one cell: column name, value, SQL type code and column index, plus
 * a row index set by callers.
 */
package com.melvivel.d2d.container.config;

import java.io.Serializable;

/**
 * 数据单元: 列名、值、类型(java.sql.Types)及所在列
 */
public class CellData implements Serializable {
	private static final long serialVersionUID = -3325712907468217046L;
	private String name;
	private Object value;
	/**
	 * An int constant from java.sql.Types, for example Types.VARCHAR, which is 12.
	 */
	private int type;
	private int columnIndex;
	private int rowindex;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	public void setRowindex(int rowindex) {
		this.rowindex = rowindex;
	}
}
