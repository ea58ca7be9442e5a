/*
 * Mutable settings bean for a file binding: id, type, encoding, user name, password, name, path
 * and suffix. Each field is private, starts null, and is read or written only through its own
 * getter and setter, with no checks or defaults.
 */
package com.melvivel.d2d.container.binding.file;

import com.melvivel.d2d.container.binding.Binding;

/**
 * 文件捆绑配置
 */
public class FileBinding implements Binding {
	/**
	 * Fixed serialization id; changing it stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = -2481186323165728391L;
	private String id;
	private String type;
	private String encoding;
	private String userName;
	private String password;
	private String name;
	private String path;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
