/*
 * Carries one page of a paged query into and out of the findUserByPage, findFlowLogByPage,
 * findMgtLogByPage and findExcCompenByPage methods.
 */
package com.melvivel.d2d.config.util;

import java.util.List;

/**
 * 分页查询的结果：起始行、每页条数、总条数和当前页记录
 */
public class Page {
	private int start;
	private int pageSize;
	private int totalSize;
	/**
	 * A raw List, so its element type is not checked at compile time.
	 */
	private List objList;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public List getObjList() {
		return objList;
	}

	public void setObjList(List objList) {
		this.objList = objList;
	}
}
