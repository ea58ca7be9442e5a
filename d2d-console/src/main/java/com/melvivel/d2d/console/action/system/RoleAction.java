/*
 * Handles role administration: listing roles, creating, editing and removing them, and attaching
 * users to or detaching them from a role. The grid endpoints listRole, loadUserForRole and
 * loadUserOfRole share one paging pattern: PageInfo reads the start row and page size from the
 * request, and a zero size becomes 15. The module then fills a Page, and roleGridData or
 * userGridData turns its rows into JSON and renders them, returning null so no view is chosen. The
 * other actions load or change data through RoleModule and return "success" for a view, calling
 * the module once per entry of a comma-separated id string.
 */
package com.melvivel.d2d.console.action.system;

import com.melvivel.d2d.config.dao.SEQTools;
import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.RoleModule;
import com.melvivel.d2d.console.module.UserModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RoleAction extends BaseAction {
	
	private static final long serialVersionUID = -4575272405847158881L;
	private String uids;
	private String roleId;
	private String roleName;
	private String remark;
	private int state;
	private Role role;
	private List<User> userList;
	
	public String showListRole(){
		return "success";
	}
	public String showUesrForRole(){
		// roleId is taken straight from the request parameter and reaches the view through
		// getRoleId.
		roleId=this.getHttpServletRequest().getParameter("roleId");
		return "success";
	}
	public String listRole(){
		PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(),
				super.getHttpServletResponse());
		// 开始记录数
		int startRowNum = pageInfo.getStartRowNum();
		// 页面大小
		int pageSize = pageInfo.getPageSize();

		Page nPage = new Page();
		nPage.setStart(startRowNum);
		if (pageSize == 0)
			pageSize = 15; // 页面默认大小
		nPage.setPageSize(pageSize);
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		parameterMap.put("roleName", getParameterValue("roleName"));
		// Only a roleName filter is passed, read through BaseAction.getParameterValue; a null Page
		// means nothing is written to the response.
		Page p = roleModule.findRoleByPage(nPage,parameterMap);
		// 未查询到数据直接返回
		if (null == p)
			return null;
		// 格式化查询出来的数据
		this.roleGridData(pageInfo, p.getTotalSize(), p.getObjList());
		return null;
	}
	public String showAddRole(){
		SEQTools seqt=new SEQTools();
		// The id is drawn from the SEQ_ROLE_ID sequence before the form is shown, so the add form
		// carries it and doSaveRole stores the role under that id.
		roleId=String.valueOf(seqt.getNextValue("SEQ_ROLE_ID"));
		return "success";
	}
	public String loadUserForRole(){
		PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(),
				super.getHttpServletResponse());
		// 开始记录数
		int startRowNum = pageInfo.getStartRowNum();
		// 页面大小
		int pageSize = pageInfo.getPageSize();

		Page nPage = new Page();
		nPage.setStart(startRowNum);
		if (pageSize == 0)
			pageSize = 15; // 页面默认大小
		nPage.setPageSize(pageSize);
		UserModule userModule = ModuleContextFactory.getUserModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		// The parameter map is empty, so this action passes no filter to the user query.
		Page p = userModule.findUserByPage(nPage,parameterMap);
		// 未查询到数据直接返回
		if (null == p)
			return null;
		// 格式化查询出来的数据
		this.userGridData(pageInfo, p.getTotalSize(), p.getObjList());
		return null;
	}
	
	public String showUesrOfRole(){
		roleId=this.getHttpServletRequest().getParameter("roleId");
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		role = roleModule.getRoleById(roleId);
		return "success";
	}
	public String loadUserOfRole(){
		roleId=this.getHttpServletRequest().getParameter("roleId");
		PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(),
				super.getHttpServletResponse());
		// 开始记录数
		int startRowNum = pageInfo.getStartRowNum();
		// 页面大小
		int pageSize = pageInfo.getPageSize();

		Page nPage = new Page();
		nPage.setStart(startRowNum);
		if (pageSize == 0)
			pageSize = 15; // 页面默认大小
		nPage.setPageSize(pageSize);
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		parameterMap.put("roleId", roleId);
		Page p = roleModule.findUserOfRole(nPage, parameterMap);
		// 未查询到数据直接返回
		if (null == p)
			return null;
		// 格式化查询出来的数据
		this.userGridData(pageInfo, p.getTotalSize(), p.getObjList());
		return null;
	}
	public String doSaveRole(){
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		Role r = new Role();
		r.setRoleId(roleId);
		r.setRoleName(roleName);
		r.setRemark(remark);
		r.setState(state);
		roleModule.saveRole(r);
		// The role is saved first, then each entry of uids is linked to r.getRoleId(); split drops
		// trailing empty entries, so "7,8," links users 7 and 8, while a leading comma passes an
		// empty id.
		if(null!=uids&&uids.length()>0){
			String[] tempuids=uids.split(",");
			for(int i=0;i<tempuids.length;i++)
				roleModule.saveUserToRole(tempuids[i], r.getRoleId());
		}
		return "success";
	}
	public String addUserToRole(){
		roleId=this.getHttpServletRequest().getParameter("roleId");
		// The ids come from the parameter named uid here, while removeUserFromRole reads uids;
		// both are comma-separated. The result attribute "do" is set only when at least one id was
		// given.
		uids=this.getHttpServletRequest().getParameter("uid");
		if(null!=uids&&uids.length()>0){
			RoleModule roleModule = ModuleContextFactory.getRoleModule();
			String[] tempuids=uids.split(",");
			for(int i=0;i<tempuids.length;i++)
				roleModule.saveUserToRole(tempuids[i], roleId);
			this.getHttpServletRequest().setAttribute("result","do");
		}
		
		return "success";
	}
	public String removeUserFromRole(){
		roleId=this.getHttpServletRequest().getParameter("roleId");
		uids=this.getHttpServletRequest().getParameter("uids");
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		// The role is loaded before any removal, so the view gets it even when uids is empty.
		role = roleModule.getRoleById(roleId);
		if(null!=uids&&uids.length()>0){
			String[] tempuids=uids.split(",");
			for(int i=0;i<tempuids.length;i++)
				roleModule.removeUserFromRole(tempuids[i], roleId);
		}
		return "success";
	}
	public String removeRole(){
		// Each comma-separated entry of the bound uids field is passed to removeRole as a role id;
		// an empty or null value removes nothing.
		if(null!=uids&&uids.length()>0){
			RoleModule roleModule = ModuleContextFactory.getRoleModule();
			String[] tempuids=uids.split(",");
			for(int i=0;i<tempuids.length;i++)
				roleModule.removeRole(tempuids[i]);
		}
		return "success";
	}
	public String showEditRole(){
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		role = roleModule.getRoleById(roleId);
		return "success";
	}
	public String doUpdateRole(){
		RoleModule roleModule = ModuleContextFactory.getRoleModule();
		// A new Role is built from the four bound form fields, so only these values are handed to
		// updateRole.
		Role r = new Role();
		r.setRoleId(roleId);
		r.setRemark(remark);
		r.setRoleName(roleName);
		r.setState(state);
		roleModule.updateRole(r);
		return "success";
	}
	private void roleGridData(PageInfo pageInfo, int totalRows, List items) {
		// A positive total already held by PageInfo is kept; the count from the query is used only
		// when that total is zero or less.
		if (pageInfo.getTotalRowNum() <= 0)
			pageInfo.setTotalRowNum(totalRows);

		Grid grid = new Grid(pageInfo);
		for (int i = 0; i < items.size(); i++) {
			// Items are cast to Role, so the Page must hold Role objects. A failure while filling
			// one row is printed and that row is not added, while the remaining rows still render.
			Role r = (Role) items.get(i);
			JSONObject json = grid.getJson();
			try {
				json.put("roleId", r.getRoleId());
				json.put("roleName", r.getRoleName());
				json.put("remark",r.getRemark());
				json.put("state",r.getState());
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
	}
	
	private void userGridData(PageInfo pageInfo, int totalRows, List items) {
		if (pageInfo.getTotalRowNum() <= 0)
			pageInfo.setTotalRowNum(totalRows);

		Grid grid = new Grid(pageInfo);
		for (int i = 0; i < items.size(); i++) {
			// Mirrors the role grid with user columns; items must be User objects.
			User u = (User) items.get(i);
			JSONObject json = grid.getJson();
			try {
				json.put("userId", u.getUserId());
				json.put("userName", u.getUserName());
				json.put("phoneNumber",u.getPhoneNumber());
				json.put("email",u.getEmail());
				json.put("ip",u.getIp());
				json.put("state",u.getState());
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
	}
	
	
	public String getUids() {
		return uids;
	}
	public void setUids(String uids) {
		this.uids = uids;
	}
	
	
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
	public List<User> getUserList() {
		return userList;
	}
	public void setUserList(List<User> userList) {
		this.userList = userList;
	}
	public Role getRole() {
		return role;
	}
	public void setRole(Role role) {
		this.role = role;
	}
}
