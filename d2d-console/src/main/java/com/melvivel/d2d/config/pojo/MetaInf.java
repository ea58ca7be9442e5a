package com.melvivel.d2d.config.pojo;

/**
 * Mutable bean with nine String properties, including publishertime kept as text. No setter
 * validates its input.
 */
public class MetaInf {
	private String id;
	private String serviceid;
	private String name;
	private String type;
	private String metatype;
	/**
	 * meta is held as one String of any length, and this class does not parse or check it.
	 */
	private String meta;
	private String publisher;
	private String publishertime;
	private String des;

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

	public String getMetatype() {
		return metatype;
	}

	public void setMetatype(String metatype) {
		this.metatype = metatype;
	}

	public String getMeta() {
		return meta;
	}

	public void setMeta(String meta) {
		this.meta = meta;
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

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
