package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.RoleDAO;
import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.util.Page;

import java.util.List;
import java.util.Map;

public interface RoleModule {
	/**
	 * 注入roleDAO
	 * @param roleDAO
	 */
	public void setRoleDAO(RoleDAO roleDAO);

	/**
	 * 根据角色代码，找到唯一角色
	 * @param roleCode
	 * @return
	 */
	public Role getRoleById(String roleCode);

	/**
	 * 按参数属性，找到角色集合
	 * @param page
	 * @param params
	 * @return
	 */
	public Page findRoleByPage(Page page, Map<Object, Object> params);

	/**
	 * 根据参数列表，找到所有角色
	 * @param params
	 * @return
	 */
	public List<Role> findRoles(Map<Object, Object> params);

	/**
	 * 根据参数列表，找到用户所属角色外的其他角色
	 * @param params
	 * @return
	 */
	public List<Role> findResideRoles(Map<Object, Object> params);

	/**
	 * 插入角色信息
	 * @param role
	 */
	public void saveRole(Role role);

	/**
	 * 更新角色信息
	 * @param role
	 */
	public void updateRole(Role role);

	/**
	 * 用户加入一个角色
	 * @param userId
	 * @param roleId
	 */
	public void saveUserToRole(String userId, String roleId);

	/**
	 * 从用户中删除一个角色
	 * @param userId
	 * @param roleId
	 */
	public void removeUserFromRole(String userId, String roleId);

	/**
	 * 删除用户的角色
	 * @param userId
	 */
	public void removeUserFromRole(String userId);
	
	/**
	 * 移除某角色
	 * @param roleId
	 */
	public void removeRole(String roleId);

	/**
	 *  查找某角色下用户
	 * @param page
	 * @param params
	 * @return
	 */
	public Page findUserOfRole(Page page, Map<Object, Object> params);

}
