/*
 * Carries one exchange through processing: each new context has its own Header, and so a new
 * serial number, plus status messages, a mutable data list, and a start index and batch size for
 * paging that both start at 0.
 */
package com.melvivel.d2d.container.runtime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交换消息上下文: 消息头、执行状态、数据及分页位置
 */
public class MessageContext implements Serializable {
	private static final long serialVersionUID = -2163574630384520615L;

	private Header header = new Header();

	private StatusMessages statusMessages = new StatusMessages();

	private List<Object> data = new ArrayList<Object>();

	private int statindex;//起始位置

	private int limit;//每批条数

	public Header getHeader() {
		return header;
	}

	public StatusMessages getStatusMessages() {
		return statusMessages;
	}

	/**
	 * Returns the live list, so callers such as TCPServer add request objects to it directly.
	 */
	public List<Object> getData() {
		return data;
	}

	public int getStatindex() {
		return statindex;
	}

	public void setStatindex(int statindex) {
		this.statindex = statindex;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
