/*
 * Mutable settings bean for an FTP connection, read by MyFTPClient. Host and port go to connect
 * and the user name and password to login. A non-null encoding becomes the control encoding,
 * localPath is the folder downloads are written into, and remotePath is the folder deletions
 * target.
 */
package com.melvivel.d2d.container.binding.ftp;

import com.melvivel.d2d.container.binding.Binding;

/**
 * FTP捆绑配置
 */
public class FTPBinding implements Binding {
	/**
	 * Fixed serialization id; changing it stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 6617003417294458813L;
	private String id;
	private String type;
	private String encoding;
	private String userName;
	private String password;
	private String host;
	/**
	 * A primitive, so it reads 0 until set; it is passed to connect as it is.
	 */
	private int port;
	private String remotePath;
	private String localPath;
	private String suffix;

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

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
