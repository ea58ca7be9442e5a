/*
 * Plain bean pairing a function id with an execution id; both fields are package-private, so
 * classes in this package can set them directly.
 */
package com.melvivel.d2d.config.pojo;

public class FunctionExecution {
	String functonId;
	String executionId;
	public String getFunctonId() {
		return functonId;
	}
	public void setFunctonId(String functonId) {
		this.functonId = functonId;
	}
	public String getExecutionId() {
		return executionId;
	}
	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}
	
}
