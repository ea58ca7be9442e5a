/*
 * Serializable envelope for one router message: a command and message type, the delivery model, a
 * target address, credentials and the payload as bytes.
 */
package com.melvivel.d2d.router.message;

import com.melvivel.d2d.router.RouterConstant;

import java.io.Serializable;

/**
 * 路由消息: 命令、消息类型/模型、目标地址及序列化的数据
 */
public class RouterMessage implements Serializable {
	private static final long serialVersionUID = -6125237264316350521L;
	private String messageId;
	private String command;
	private String msgType;
	/**
	 * Starts as the name of the QUEUE constant, and this class has no setter for it.
	 */
	private String msgMode = RouterConstant.JMS_MODE.QUEUE.name();//默认队列模型
	private String toAddress;
	private String username;
	private String password;
	private byte[] postdata;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgMode() {
		return msgMode;
	}

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public byte[] getPostdata() {
		return postdata;
	}

	public void setPostdata(byte[] postdata) {
		// Stores the array reference as given, so later changes to the caller's array show up in
		// the message.
		this.postdata = postdata;
	}
}
