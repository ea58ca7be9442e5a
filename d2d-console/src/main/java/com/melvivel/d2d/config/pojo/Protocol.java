/*
 * Holds one protocol endpoint as a serializable bean of string fields: category, type, host, port,
 * credentials, mode, charset, owning node and user, state, way and an encoded properties string.
 * Only getPropertiesByKey has logic, and it parses properties afresh on each call, so the next
 * lookup sees a setProperties call with no cache to refresh.
 */
package com.melvivel.d2d.config.pojo;

import com.melvivel.d2d.config.util.StringUtil;

import java.io.Serializable;

public class Protocol implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String category;
	private String type;
	private String desc;
	private String name;
	private String host;
	/**
	 * Kept as text; any numeric parsing or range check falls to the caller.
	 */
	private String port;
	private String user;
	private String password;
	private String mode;
	private String charset;
	private String node;
	private String userId;
	private String state;
	private String way;
	/**
	 * Raw encoded extension string read by getPropertiesByKey; it is not parsed when set.
	 */
	private String properties;

	/**
	 * 取扩展属性 properties("key#value,key#value")中某个键的值
	 */
	public String getPropertiesByKey(String key) {
		// StringUtil builds a fresh map from the whole string on each call, so repeated lookups
		// repeat the parse; a key absent from the map gives null.
		Object value = StringUtil.getExtalProtocolValue(properties).get(key);
		// The null check matters because String.valueOf on a null Object returns the text null,
		// which would look like a real value.
		return value == null ? null : String.valueOf(value);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getWay() {
		return way;
	}

	public void setWay(String way) {
		this.way = way;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}
}
