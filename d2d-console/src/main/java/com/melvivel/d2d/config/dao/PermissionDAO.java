/*
 * Declares permission access: look up the Functions granted to a role through a parameter map or
 * to a user with a language argument, and save grants given as a fids string for a role id.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;

import java.util.List;
import java.util.Map;

public interface PermissionDAO {
	public List<Function> findPermissionByRoleId(Map<Object, Object> params);

	public List<Function> findFunctionByUser(User user, String language);

	public int savePermission(String fids, String roleId);
}
