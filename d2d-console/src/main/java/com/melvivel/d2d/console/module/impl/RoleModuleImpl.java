/*
 * Keeps roles and the user-to-role links by forwarding each call unchanged to a RoleDAO set
 * through setRoleDAO; it adds no checks or logic of its own, so results, nulls and exceptions are
 * whatever the DAO gives.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.RoleDAO;
import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.RoleModule;

import java.util.List;
import java.util.Map;

public class RoleModuleImpl implements RoleModule {
    private RoleDAO roleDAO = null;


    public void setRoleDAO(RoleDAO roleDAO) {
        this.roleDAO = roleDAO;
    }


    public Page findRoleByPage(Page p, Map<Object, Object> parameterMap) {
        return roleDAO.findRoleByPage(p, parameterMap);
    }


    public Role getRoleById(String id) {
        return roleDAO.getRoleById(id);
    }


    public void saveRole(Role r) {
        roleDAO.saveRole(r);
    }


    public void updateRole(Role r) {
        roleDAO.updateRole(r);
    }


    public void saveUserToRole(String userId, String roleId) {
        roleDAO.saveUserToRole(userId, roleId);
    }


    public void removeUserFromRole(String userId, String roleId) {
        roleDAO.removeUserFromRole(userId, roleId);
    }


    /**
     * Pages the users belonging to a role through the DAO's findUserOfRoleByPage.
     */
    public Page findUserOfRole(Page p, Map<Object, Object> parameterMap) {
        return roleDAO.findUserOfRoleByPage(p, parameterMap);
    }


    public void removeRole(String roleId) {
        roleDAO.removeRole(roleId);
    }


    public List<Role> findRoles(Map<Object, Object> parameterMap) {
        return roleDAO.findRoles(parameterMap);
    }


    /**
     * Unlike the two-argument form this passes only the user id, so which role links are removed
     * is decided by the DAO.
     */
    public void removeUserFromRole(String userId) {

        roleDAO.removeUserFromRole(userId);
    }


    public List<Role> findResideRoles(Map<Object, Object> parameterMap) {

        return roleDAO.findResideRoles(parameterMap);
    }

}
