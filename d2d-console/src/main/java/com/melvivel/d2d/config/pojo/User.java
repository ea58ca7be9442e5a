/*
 * Holds one console user account as a serializable bean: login name, real name, password, ip,
 * phone, email, who created and last changed it and when, and an int state. UserModule takes and
 * returns these for lookup, the login check, saving, updating and forbiddenUser, and
 * FunctionsModuleImpl passes one to the DAO to pick the user's functions.
 */
package com.melvivel.d2d.config.pojo;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * Fixed at 1L, so instances serialized earlier stay readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private String realName;
	private String password;
	private String ip;
	private String phoneNumber;
	private String email;
	private String createBy;
	/**
	 * Times are kept as text; no format is checked here.
	 */
	private String createTime;
	private String lastUpdateTime;
	private String lastUpdateBy;
	/**
	 * An int that defaults to 0 when never set; its meaning is left to the DAO and modules.
	 */
	private int state;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateBy() {
		return lastUpdateBy;
	}

	public void setLastUpdateBy(String lastUpdateBy) {
		this.lastUpdateBy = lastUpdateBy;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
