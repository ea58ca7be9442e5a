/*
 * Pairs a user id with a role id, one row of the user-to-role mapping; both are strings.
 */
package com.melvivel.d2d.config.pojo;

public class UserRole {
	private String userId;
	private String roleId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
