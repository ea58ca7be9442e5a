/*
 * Plain holder for the settings used to reach the core router: its URL, login, queue name and
 * selector string, set and read through bean accessors with no checks. Any field stays null until
 * set.
 */
package com.melvivel.d2d.router.config;

/**
 * 核心路由连接配置: 地址、用户、队列及选择条件
 */
public class RouterBinding {
	private String url;
	private String username;
	private String password;
	private String queuename;
	private String selector;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getQueuename() {
		return queuename;
	}

	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}

	public String getSelector() {
		return selector;
	}

	public void setSelector(String selector) {
		this.selector = selector;
	}
}
