package com.melvivel.d2d.config.pojo;

/**
 * Mutable bean with four String properties. Each setter stores its argument as given, null
 * included.
 */
public class Deployment {
	private String id;
	private String nodekey;
	private String nodeName;
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNodekey() {
		return nodekey;
	}

	public void setNodekey(String nodekey) {
		this.nodekey = nodekey;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
