/*
 * Holds one adapter mapping as plain bean properties: source and target service ids, request and
 * response adapters, a type, and who published it and when. Only the two adapter setters filter
 * their input; every other setter stores whatever it gets.
 */
package com.melvivel.d2d.config.pojo;

public class DataAdapter {

	private String serviceid;
	private String requestAdapter;
	private String targetServiceid;
	private String responseAdapter;
	private String type;
	private String publisher;
	private String publishertime;
	
	public String getServiceid() {
		return serviceid;
	}
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}
	public String getPublishertime() {
		return publishertime;
	}
	public void setPublishertime(String publishertime) {
		this.publishertime = publishertime;
	}
	public String getPublisher() {
		return publisher;
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getRequestAdapter() {
		return requestAdapter;
	}
	public void setRequestAdapter(String requestAdapter) {
		// Null, empty or whitespace-only input returns early and keeps the current value, so
		// setRequestAdapter("  ") after setRequestAdapter("x") leaves "x".
		if (requestAdapter == null || requestAdapter.trim().length() == 0) {
			return ;
		}
		this.requestAdapter = requestAdapter;
	}
	public String getResponseAdapter() {
		return responseAdapter;
	}
	public void setResponseAdapter(String responseAdapter) {
		// Same rule as the request adapter: blank input is dropped and the earlier value survives.
		if (responseAdapter == null || responseAdapter.trim().length() == 0) {
			return ;
		}
		this.responseAdapter = responseAdapter;
	}
	public String getTargetServiceid() {
		return targetServiceid;
	}
	public void setTargetServiceid(String targetServiceid) {
		this.targetServiceid = targetServiceid;
	}
	
}
