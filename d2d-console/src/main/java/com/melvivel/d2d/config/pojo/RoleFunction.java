/*
 * Pairs a function id with a role id, one row of the role-to-function mapping; both ids are
 * strings.
 */
package com.melvivel.d2d.config.pojo;

public class RoleFunction {
	private String functionId;
	private String roleId;

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
