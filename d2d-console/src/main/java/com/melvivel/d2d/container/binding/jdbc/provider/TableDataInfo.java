/*
 * Rows of one query page plus a total count; the shown query code passes rows.size() as the total,
 * so the two always agree.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import com.melvivel.d2d.container.config.RowData;

import java.io.Serializable;
import java.util.List;

/**
 * 表数据: 行集合
 */
public class TableDataInfo implements Serializable {
	private static final long serialVersionUID = -1790613019481539686L;
	private int total;
	private List<RowData> rows;

	public TableDataInfo(int total, List<RowData> rows) {
		this.total = total;
		this.rows = rows;
	}

	public List<RowData> getRows() {
		return rows;
	}
}
