/*
 * Logs a user into the console. execute discards any existing session, checks that both
 * credentials were submitted and asks the UserModule to authenticate them. On success, a new
 * session holds the User under ConsoleConstant.USER_ID and the current deployment mode under
 * ConsoleConstant.NODE_DEPLOYMENT, which other actions read later. On either failure path,
 * executeResult carries one message for the view and ERROR is returned.
 */
package com.melvivel.d2d.console.action.login;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.ConsoleConstant;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.UserModule;

import javax.security.sasl.AuthenticationException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class LoginAction extends ActionSupport {

	private static final long serialVersionUID = -8853083485227643628L;

	private static final Log log = LogFactory.getLog(LoginAction.class);

	private String username;

	private String password;
	
	private String executeResult;

	public String execute() {
		if (log.isDebugEnabled()) {
			log.debug("LoginAction:");
		}
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		// Invalidating first means a failed login also leaves the caller logged out, and a
		// successful one starts from an empty session.
		request.getSession().invalidate();
		if (check()) {
			UserModule userModule = ModuleContextFactory.getUserModule();
			try {
				// Bad credentials surface as AuthenticationException, caught below; the returned
				// User is stored in the session as it comes back.
				User user = userModule.isUser(username, password);
				// getSession(true) creates a fresh session after the invalidate above, and both
				// attributes go into that same session.
				request.getSession(true).setAttribute(ConsoleConstant.USER_ID, user);
				request.getSession(true).setAttribute(ConsoleConstant.NODE_DEPLOYMENT, DeploymentMode.getInstance().getMode());
				return SUCCESS;
			} catch (AuthenticationException e) {
				// This message is identical to the one for missing fields, so the view does not
				// reveal which check failed.
				executeResult = "登录失败，请确认用户名密码是否正确！";
				return ERROR;
			}

		} else {
			executeResult = "登录失败，请确认用户名密码是否正确！";
			return ERROR;
		}
	}

	/**
	 * 用户名、密码是否为空
	 * 
	 * @return true：不为空，false：为空
	 */
	private boolean check() {
		// Only null counts as missing; an empty username or password passes this check and is left
		// to isUser.
		boolean notEmpty = true;
		if (username == null) {
			notEmpty = false;
		} else if (password == null) {
			notEmpty = false;
		}
		return notEmpty;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getExecuteResult() {
		return executeResult;
	}

	public void setExecuteResult(String executeResult) {
		this.executeResult = executeResult;
	}

}
