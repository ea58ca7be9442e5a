/*
 * Mutable settings bean for an HTTP binding holding id, type, encoding, user name, password and a
 * servlet mapping. The fields start null and are reached only through their accessors, with no
 * checks or defaults.
 */
package com.melvivel.d2d.container.binding.http;

import com.melvivel.d2d.container.binding.Binding;

/**
 * HTTP捆绑配置
 */
public class HTTPBinding implements Binding {
	/**
	 * Fixed serialization id; changing it stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 3870725036128347553L;
	private String id;
	private String type;
	private String encoding;
	private String userName;
	private String password;
	private String servletMapping;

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

	public String getServletMapping() {
		return servletMapping;
	}
}
