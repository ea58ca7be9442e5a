/*
 * Plain serializable header whose only fixed value is the serial number drawn at construction; all
 * other fields start null except compensation, and extra values go into a string-keyed parameter
 * map.
 */
package com.melvivel.d2d.container.runtime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/**
 * 消息头: 源服务、目标服务、当前服务、资源及流水号
 */
public class Header implements Serializable {
	private static final long serialVersionUID = 4736260918331570823L;

	/**
	 * 32 lowercase hex characters: a random UUID with its four hyphens removed; there is no
	 * setter.
	 */
	private String uuid = UUID.randomUUID().toString().replaceAll("-", "");//流水号

	private String sourceId;

	private String targetId;

	private String toid;

	private String resoucename;

	private String step;

	private String request;

	/**
	 * Stored as text with default "false", so a check must compare the string.
	 */
	private String compensation = "false";//是否补偿执行

	private HashMap<String, Object> parameters = new HashMap<String, Object>();

	public String getUuid() {
		return uuid;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getToid() {
		return toid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

	public String getResoucename() {
		return resoucename;
	}

	public void setResoucename(String resoucename) {
		this.resoucename = resoucename;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getCompensation() {
		return compensation;
	}

	public void setCompensation(String compensation) {
		this.compensation = compensation;
	}

	/**
	 * Returns null both for a missing key and for a key stored with a null value, since HashMap
	 * allows null values.
	 */
	public Object getParameter(String key) {
		return parameters.get(key);
	}

	public void setParameter(String key, Object value) {
		parameters.put(key, value);
	}
}
