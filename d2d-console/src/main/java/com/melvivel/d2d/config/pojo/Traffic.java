/*
 * One row of traffic statistics, an item name with its int total, as returned by
 * FlowLogModuleImpl.statisticsTraffic.
 */
package com.melvivel.d2d.config.pojo;

public class Traffic {
	private String itemName;
	private int totalCount;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
