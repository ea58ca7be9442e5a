/*
 * Holds the type and model names that RouterMessage fields are compared against.
 */
package com.melvivel.d2d.router;

public class RouterConstant {
	/**
	 * 消息类型
	 */
	public static enum JMS_TYPE{
		ADMIN
	}
	
	/**
	 * 消息模型
	 */
	public static enum JMS_MODE{
		QUEUE,
		TOPIC
	}
}
