/*
 * Holds one scheduled exchange task as a bean of string fields: name, state, service id, exchange
 * and task modes, start and end times, cron trigger, exchange resource, node, owning user and
 * creation time. Unlike Node or Service, it is not Serializable.
 */
package com.melvivel.d2d.config.pojo;

public class Task {
	private String id;
	private String taskName;
	/**
	 * ManageTaskImpl.startup and stop write the literals start and stop here through the DAO, and
	 * updateTask writes whatever value the Task carries.
	 */
	private String taskState;
	private String serviceid;
	private String exchangeMode;
	private String taskMode;
	/**
	 * Times are stored as text with no format checked here, and start and end are not compared.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Kept as an unparsed string; nothing here checks that it is a valid cron expression.
	 */
	private String taskCronTrigger;
	private String exchangeResource;
	private String node;
	private String userId;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskState() {
		return taskState;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getExchangeMode() {
		return exchangeMode;
	}

	public void setExchangeMode(String exchangeMode) {
		this.exchangeMode = exchangeMode;
	}

	public String getTaskMode() {
		return taskMode;
	}

	public void setTaskMode(String taskMode) {
		this.taskMode = taskMode;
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

	public String getTaskCronTrigger() {
		return taskCronTrigger;
	}

	public void setTaskCronTrigger(String taskCronTrigger) {
		this.taskCronTrigger = taskCronTrigger;
	}

	public String getExchangeResource() {
		return exchangeResource;
	}

	public void setExchangeResource(String exchangeResource) {
		this.exchangeResource = exchangeResource;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
