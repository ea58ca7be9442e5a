/*
 * Holds the settings of one TCP binding as plain bean properties with no checks; TCPServer reads
 * the host, port, timeout, read policy and thread count, while the id, type, encoding, credentials
 * and mode are only stored and returned here.
 */
package com.melvivel.d2d.container.binding.tcp;

import com.melvivel.d2d.container.binding.Binding;

/**
 * TCP捆绑配置
 */
public class TCPBinding implements Binding {
	private static final long serialVersionUID = -7207449916541862934L;
	private String id;
	private String type;
	private String encoding;
	private String userName;
	private String password;
	/**
	 * Null or blank makes TCPServer bind the wildcard address on the configured port.
	 */
	private String host;
	private int port;
	/**
	 * Passed to Socket.setSoTimeout, so it is in milliseconds and 0 lets reads wait without limit.
	 */
	private int timeout;
	/**
	 * When null, TCPServer reads with the policy string "length:unknown".
	 */
	private String readPolicy;
	/**
	 * Sets the TCPServer worker pool size; 0 or a negative count is raised to 1.
	 */
	private int threads;
	private String mode;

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

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getReadPolicy() {
		return readPolicy;
	}

	public void setReadPolicy(String readPolicy) {
		this.readPolicy = readPolicy;
	}

	public int getThreads() {
		return threads;
	}

	public void setThreads(int threads) {
		this.threads = threads;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
}
