/*
 * Holds one node record as a serializable bean: connection details (host, user, password), a type,
 * a state, free-form properties and a description, all as strings. Each getter returns its field
 * as last set, and fields that were never set stay null.
 */
package com.melvivel.d2d.config.pojo;

import java.io.Serializable;

public class Node implements Serializable {
	/**
	 * Fixed at 1L, so instances serialized earlier still deserialize after a recompile as long as
	 * the fields stay compatible; changing it makes those copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String host;
	private String user;
	private String password;
	private String nodetype;
	private String state;
	private String properties;
	private String descr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getNodetype() {
		return nodetype;
	}

	public void setNodetype(String nodetype) {
		this.nodetype = nodetype;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
