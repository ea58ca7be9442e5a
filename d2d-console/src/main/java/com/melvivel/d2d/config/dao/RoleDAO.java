/*
 * Declares role maintenance: lookup by id, paged and unpaged searches through parameter maps,
 * save, update, disable and remove, and linking users to roles. removeUserFromRole is overloaded,
 * and its one-argument form takes only a user id, with no role to narrow it.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.util.Page;

import java.util.List;
import java.util.Map;

public interface RoleDAO {
	public Role getRoleById(String id);

	public Page findRoleByPage(Page page, Map<Object, Object> params);

	public List<Role> findRoles(Map<Object, Object> params);

	public List<Role> findResideRoles(Map<Object, Object> params);

	public void saveRole(Role role);

	public void updateRole(Role role);

	public void forbiddenRole(String roleId);

	public void saveUserToRole(String user_id, String roleId);

	public void removeUserFromRole(String user_id, String roleId);

	public void removeUserFromRole(String user_id);

	public void removeRole(String roleId);

	public Page findUserOfRoleByPage(Page page, Map<Object, Object> param);
}
