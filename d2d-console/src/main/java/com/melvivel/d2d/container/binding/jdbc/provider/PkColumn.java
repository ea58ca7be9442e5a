/*
 * One primary key column name paired with its value, both as strings. AbstractDBInfoService turns
 * a list of these into "pk=?" conditions joined by "and".
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import java.io.Serializable;

/**
 * 主键列及其值
 */
public class PkColumn implements Serializable {
	private static final long serialVersionUID = 2306462378862520213L;
	private String pk;
	private String pkValue;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getPkValue() {
		return pkValue;
	}

	public void setPkValue(String pkValue) {
		this.pkValue = pkValue;
	}
}
