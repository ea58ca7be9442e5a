/*
 * Holds one deployable service as a serializable bean: name, type, state, version, publisher and
 * publish time, a bundle name and location, the node it runs on and a description. All are strings
 * with plain getters and setters.
 */
package com.melvivel.d2d.config.pojo;

import java.io.Serializable;

public class Service implements Serializable {
	/**
	 * Fixed at 1L, so previously serialized instances stay readable across recompiles.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String type;
	private String state;
	private String version;
	private String publisher;
	private String publisherTime;
	private String bundleName;
	/**
	 * The property name is bundleUlr, so any mapping by name must use this spelling.
	 */
	private String bundleUlr;
	/**
	 * Holds the node as a string, not a Node object.
	 */
	private String node;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getPublisherTime() {
		return publisherTime;
	}

	public void setPublisherTime(String publisherTime) {
		this.publisherTime = publisherTime;
	}

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getBundleUlr() {
		return bundleUlr;
	}

	public void setBundleUlr(String bundleUlr) {
		this.bundleUlr = bundleUlr;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
