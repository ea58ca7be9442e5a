/*
 * Permission module that hands every call to an injected PermissionDAO and returns its results
 * unchanged. The calls save a role's function ids, list a role's functions, and list the functions
 * a user has in one system. setPermissionDAO must be called first.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.PermissionDAO;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.module.PermissionModule;

import java.util.List;
import java.util.Map;

public class PermissionModuleImpl implements PermissionModule {
    private PermissionDAO permissionDAO;

    public void setPermissionDAO(PermissionDAO permissionDAO) {
        this.permissionDAO = permissionDAO;
    }

    // 调用方传 (fids, roleId)
    public int savePermission(String fids, String roleId) {
        return permissionDAO.savePermission(fids, roleId);
    }

    /**
     * The params map goes to findPermissionByRoleId as it is.
     */
    public List<Function> findRoleFunction(Map<Object, Object> params) {
        return permissionDAO.findPermissionByRoleId(params);
    }

    public List<Function> findFunctionByUser(User user, String systemId) {
        return permissionDAO.findFunctionByUser(user, systemId);
    }
}
