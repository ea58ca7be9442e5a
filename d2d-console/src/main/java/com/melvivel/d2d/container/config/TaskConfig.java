/*
 * Serializable settings of one exchange task, read by SchedulerManager.executeTask: the id becomes
 * the job and trigger name, runMode and expression choose the trigger type, and startTime and
 * endTime bound a cron schedule.
 */
package com.melvivel.d2d.container.config;

import java.io.Serializable;

/**
 * 交换任务配置
 */
public class TaskConfig implements Serializable {
	private static final long serialVersionUID = 5386296468373271390L;
	private String id;
	private String serviceId;
	private String exchangeType;//copy move append
	private String expression;//cron表达式
	private String runMode;//onece anytime again
	/**
	 * Parsed by SchedulerManager as yyyy-MM-dd HH:mm:ss after trimming; null, blank or the text
	 * "null" means no bound.
	 */
	private String startTime;
	private String endTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getRunMode() {
		return runMode;
	}

	public void setRunMode(String runMode) {
		this.runMode = runMode;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
