/*
 * Mutable settings bean for a database binding: id, type, encoding, user name, password, driver
 * and url. All are plain strings that start null and pass through their getters and setters
 * unchecked.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.container.binding.Binding;

/**
 * 数据库捆绑配置
 */
public class DBBinding implements Binding {
	/**
	 * Fixed serialization id; changing it stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1907263317491063421L;
	private String id;
	private String type;
	private String encoding;
	private String userName;
	private String password;
	private String driver;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
