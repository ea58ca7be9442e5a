package com.melvivel.d2d.config.pojo;

/**
 * Mutable bean with six String properties and no validation. publishertime is stored as text, so
 * its format is up to the callers.
 */
public class Channel {
	private String id;
	private String name;
	private String publisher;
	private String publishertime;
	private String descr;
	private String node;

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

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}
}
