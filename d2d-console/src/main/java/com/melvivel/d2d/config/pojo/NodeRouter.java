/*
 * Serializable bean describing one message-queue route: its id, queue name and URL, login name and
 * password, queue type and state, each a String with a plain getter and setter.
 */
package com.melvivel.d2d.config.pojo;

import java.io.Serializable;

public class NodeRouter implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -1790611019311939667L;
	private String id;      //id
	private String queuebname;   //队列名
	private String queueurl;     //消息队列URL
	/**
	 * Bean property names follow the accessor spelling, so any binder or mapper must use usernbame
	 * and queuebname as written.
	 */
	private String usernbame; 
	private String password;
	private String queuetype; //队列类型FAIL SUCCESS
	private String state;     //状态

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getQueuetype() {
		return queuetype;
	}
	public void setQueuetype(String queuetype) {
		this.queuetype = queuetype;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUsernbame() {
		return usernbame;
	}
	public void setUsernbame(String usernbame) {
		this.usernbame = usernbame;
	}
	public String getQueueurl() {
		return queueurl;
	}
	public void setQueueurl(String queueurl) {
		this.queueurl = queueurl;
	}
	public String getQueuebname() {
		return queuebname;
	}
	public void setQueuebname(String queuebname) {
		this.queuebname = queuebname;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}
