/*
 * Links a service to a protocol by their string ids, with a type and the publisher and publish
 * time; unlike Node and Protocol it is not Serializable.
 */
package com.melvivel.d2d.config.pojo;

public class ProtocolAdapter {
	private String id;
	/**
	 * Holds the service id as a string, not a Service object.
	 */
	private String serviceid;
	private String type;
	private String protocolid;
	private String publisher;
	/**
	 * Stored as plain text; no date format is checked here.
	 */
	private String publishertime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getProtocolid() {
		return protocolid;
	}

	public void setProtocolid(String protocolid) {
		this.protocolid = protocolid;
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
}
