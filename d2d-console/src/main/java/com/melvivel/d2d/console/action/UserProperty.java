/*
 * Reads the logged-in User from the session once, at construction, and exposes it; both getters
 * return null when the session held nothing under ConsoleConstant.USER_ID.
 */
package com.melvivel.d2d.console.action;

import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.ConsoleConstant;

import javax.servlet.http.HttpServletRequest;

/**
 * 用户相关属性类，用于统一管理session中与用户相关的信息
 */
public class UserProperty {
	private User user = null;

	public UserProperty(HttpServletRequest request) {
		// getSession() creates a session when none exists.
		Object userobj = request.getSession().getAttribute(ConsoleConstant.USER_ID);
		if(userobj != null){
			this.user = (User) userobj;
		}
	}

	public String getUserId() {
		if (this.user != null) {
			return this.user.getUserId();
		} else {
			return null;
		}
	}

	public User getUser() {
		return this.user;
	}

}
