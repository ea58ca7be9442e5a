package com.melvivel.d2d.config.pojo;

/**
 * Mutable bean for one ExcCompen record: ten String properties plus a raw byte payload. No field
 * is checked, and datetime is kept as text.
 */
public class ExcCompen {
	private String id;
	private String flowId;
	private String sid;
	private String toid;
	private String flowstep;
	private String code;
	private String descr;
	private String state;
	private String datetime;
	private String node;
	/**
	 * The getter and setter pass the array reference through unchanged, so a caller that edits the
	 * returned bytes changes this object's data too.
	 */
	private byte[] data;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getToid() {
		return toid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

	public String getFlowstep() {
		return flowstep;
	}

	public void setFlowstep(String flowstep) {
		this.flowstep = flowstep;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
