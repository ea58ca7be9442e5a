package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.PermissionDAO;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;

import java.util.List;
import java.util.Map;

public interface PermissionModule {
	/**
	 * 注入权限dao
	 * @param permissionDAO
	 */
	public void setPermissionDAO(PermissionDAO permissionDAO);

	/**
	 * 插入一个权限
	 * @param fids
	 * @param roleId
	 * @return
	 */
	int savePermission(String fids, String roleId);

	/**
	 * 按参数列表，查询用户角色的全部权限
	 * @param params
	 * @return
	 */
	List<Function> findRoleFunction(Map<Object, Object> params);

	/**
	 * 按用户等参数，找到子系统的全部权限
	 * @param user
	 * @param systemId
	 * @return
	 */
	List<Function> findFunctionByUser(User user, String systemId);
}
