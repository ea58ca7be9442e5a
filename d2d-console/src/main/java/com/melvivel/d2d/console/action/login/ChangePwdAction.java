/*
 * Handles a logged-in user's password change. showChangePwd only returns the page result.
 * checkUserOldPwd answers a check request with a JSON flag, and doChangePwd performs the change.
 * Both checking methods hash the submitted old password with MD5Util.md5Hex and compare it to the
 * password on the User held in the session under ConsoleConstant.USER_ID, so a user must be in the
 * session before either is called. oldPwd and newPassword arrive through the setters before the
 * action method runs.
 */
package com.melvivel.d2d.console.action.login;

import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.ConsoleConstant;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.UserModule;
import com.melvivel.d2d.console.util.MD5Util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * 修改密码处理组件
 */
public class ChangePwdAction extends BaseAction {
	private static final long serialVersionUID = -1523006312259465944L;
	private static final Log log = LogFactory.getLog(ChangePwdAction.class);
	private String oldPwd; // 老密码
	private String newPassword; // 新密码

	public String showChangePwd() {
		log.debug("开始修改密码");
		return "success";
	}

	public String doChangePwd() {
		// 新密码加密
		UserModule userModule = ModuleContextFactory.getUserModule();
		User user = (User) (this.getSessionObj(ConsoleConstant.USER_ID));
		// 服务端校验旧密码
		if (oldPwd == null || !MD5Util.md5Hex(oldPwd).equals(user.getPassword())) {
			this.setRequestAttribute("result", "修改失败");
			return "success";
		}
		// The session User is changed in place before the update, so its password field already
		// holds the new hash whatever the update below reports.
		user.setPassword(MD5Util.md5Hex(newPassword));
		// 保存新密码到数据库
		if (1 == userModule.updateUser(user)) {
			this.setRequestAttribute("result", "修改成功");
			user = userModule.getUserByUserName(user.getUserName());
			setSessionObj(ConsoleConstant.USER_ID, user);
		} else {
			this.setRequestAttribute("result", "修改失败");
		}

		log.debug("修改密码完成");
		return "success";
	}

	/**
	 * 检查用户旧密码是否正确
	 */
	public String checkUserOldPwd() {
		JSONObject json = new JSONObject();
		User user = (User) (this.getSessionObj(ConsoleConstant.USER_ID));
		// Uses the same hash comparison as doChangePwd, and the outcome is written straight to the
		// response as {"msg":true} or {"msg":false}.
		if (MD5Util.md5Hex(oldPwd).equals(user.getPassword())) {
			json.put("msg", true);
		} else {
			json.put("msg", false);
		}
		this.setResponseMessage(json.toString());
		// Returning null selects no view result, so the JSON written above is the whole reply.
		return null;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

}
