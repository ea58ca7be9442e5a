/*
 * Holds one transformation between a source and a target, referenced by string ids, with a type,
 * the transform content in tran, a rule file name, publisher, publish time and description.
 * TransformModule.getTransformBySid returns one of these for a service id.
 */
package com.melvivel.d2d.config.pojo;

public class Transform {
	private String id;
	private String sourceId;
	private String targetId;
	private String type;
	private String tran;
	/**
	 * Holds a file name or path as text; nothing here checks that the file exists.
	 */
	private String tranRuleFile;
	private String publisher;
	/**
	 * Publish time is plain text; no date format is enforced.
	 */
	private String publishertime;
	private String descr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTran() {
		return tran;
	}

	public void setTran(String tran) {
		this.tran = tran;
	}

	public String getTranRuleFile() {
		return tranRuleFile;
	}

	public void setTranRuleFile(String tranRuleFile) {
		this.tranRuleFile = tranRuleFile;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getPublishertime() {
		return publishertime;
	}

	public void setPublishertime(String publishertime) {
		this.publishertime = publishertime;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
