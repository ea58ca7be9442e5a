/*
 * Serves the role-permission screens by reading and writing the function ids granted to a role,
 * using the role id bound from the request. showListPermission and getRolePermission both call
 * PermissionModule.findRoleFunction with a map holding only roleId, then join the returned
 * function ids into a comma-terminated string. The first keeps that string in rPermission for the
 * page, alongside the function tree; the second writes it out as JSON. doSavePermission passes the
 * posted fids string straight to the module.
 */
package com.melvivel.d2d.console.action.system;

import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.PermissionModule;
import com.melvivel.d2d.console.util.Tree;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PermissionAction extends BaseAction {
	
	private static final long serialVersionUID = -4575272405847158881L;
	private List<Function> functionList;
	private String functionString;
	private int functionId;
	private int parentId;
	private String roleId;
	private String fids;
	private String rPermission;// 当前角色相关的操作权限，用逗号分隔 例如 10010,10011,
	
	public String showListPermission(){
		functionString = Tree.buildFunctionTree(this.getHttpServletRequest(), false);
		PermissionModule permissionModule = ModuleContextFactory
				.getPermissionModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		parameterMap.put("roleId", roleId);
		List<Function> fList = permissionModule.findRoleFunction(parameterMap);
		// Each id is followed by a comma, so functions 10010 and 10011 give "10010,10011,"; an
		// empty or null result leaves rPermission as the empty string.
		StringBuilder rp=new StringBuilder();
		if(null!=fList&&fList.size()>0){
			for(Function f : fList){
				rp.append(f.getFunctionId()).append(",");
			}
		}
		rPermission=rp.toString();
		return "success";
	}

	public String doSavePermission(){
		PermissionModule  permissionModule = ModuleContextFactory
				.getPermissionModule();
		// When no fids are posted nothing is saved, but roleId is still set on the request so the
		// page can reload the same role.
		if(null!=fids&&fids.length()>0){
			permissionModule.savePermission(fids, roleId);
		}
		this.setRequestAttribute("roleId", roleId);//回显
		return "success";
	}

	public String getRolePermission(){
		PermissionModule permissionModule = ModuleContextFactory
				.getPermissionModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		parameterMap.put("roleId", roleId);
		List<Function> fList = permissionModule.findRoleFunction(parameterMap);
		// An empty or null result writes no response body at all, not an empty JSON value;
		// returning null tells Struts to render no result page, since any output has already been
		// written to the response.
		if(null!=fList&&fList.size()>0){
			StringBuilder rolePermission=new StringBuilder();
			for(Function f : fList){
				rolePermission.append(f.getFunctionId()).append(",");
			}
			JSONObject json = new JSONObject();
			json.put("rolePermission", rolePermission.toString());
			setResponseMessage(json.toString());
		}
		return null;
	}

	public List<Function> getFunctionList() {
		return functionList;
	}
	public void setFunctionList(List<Function> functionList) {
		this.functionList = functionList;
	}
	public String getFunctionString() {
		return functionString;
	}
	public void setFunctionString(String functionString) {
		this.functionString = functionString;
	}
	public int getFunctionId() {
		return functionId;
	}
	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public String getFids() {
		return fids;
	}
	public void setFids(String fids) {
		this.fids = fids;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRPermission() {
		return rPermission;
	}

	public void setRPermission(String permission) {
		rPermission = permission;
	}
}
