package com.melvivel.d2d.config.pojo;

/**
 * Mutable bean for one management log entry. It holds six String properties and an int category,
 * and can be filled through setters or through the five-argument constructor.
 */
public class MgtLog {
	private String id;
	private String operatorId;
	private String operator;
	private String operatorIp;
	private String operatorTime;
	private String action;
	/**
	 * category defaults to 0 when it is never set.
	 */
	private int category;

	/**
	 * The no-argument constructor leaves every field unset for setter-based filling.
	 */
	public MgtLog() {
	}

	/**
	 * This constructor leaves id as null and category as 0, so a caller that needs them must call
	 * setId or setCategory afterwards.
	 */
	public MgtLog(String operatorId, String operator, String operatorIp, String operatorTime, String action) {
		this.operatorId = operatorId;
		this.operator = operator;
		this.operatorIp = operatorIp;
		this.operatorTime = operatorTime;
		this.action = action;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorIp() {
		return operatorIp;
	}

	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}

	public String getOperatorTime() {
		return operatorTime;
	}

	public void setOperatorTime(String operatorTime) {
		this.operatorTime = operatorTime;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}
}
