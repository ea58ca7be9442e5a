/*
 * Holds one role: id, name, remark and an int state.
 */
package com.melvivel.d2d.config.pojo;

public class Role {
	private String roleId;
	private String roleName;
	private String remark;
	/**
	 * An int, so a state that was never set reads as 0, unlike the String state fields of Node,
	 * Protocol and Service.
	 */
	private int state;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
