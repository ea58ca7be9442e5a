/*
 * Builds the console menu for the logged-in user. execute reads the User through UserProperty and
 * the session locale, then has Tree.buildFunctionTree turn them into the functions string that the
 * view reads through getFunctions.
 */
package com.melvivel.d2d.console.action.login;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.util.Tree;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class ShowMenuAction extends ActionSupport {

	private static final long serialVersionUID = -7069563767673920538L;

	private static final Log log = LogFactory.getLog(ShowMenuAction.class);

	private String functions;

	public String execute() {
		if (log.isDebugEnabled())
			log.debug("ShowMenuAction:");
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		UserProperty userProperty = new UserProperty(request);
		User user = userProperty.getUser();
		// Stays the empty string when no locale is stored in the session, and that empty value is
		// passed on to the tree builder.
		String language = "";
		if (request.getSession().getAttribute("locale") != null) {
			language = request.getSession().getAttribute("locale").toString();
		}
		// In embedded deployment the tree is built with "noderouter.exc" as its third argument; in
		// any other mode null is passed. The comparison ignores case, and the mode comes from the
		// DeploymentMode singleton that DeploymentAction sets.
		if(ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())){
			this.functions = Tree.buildFunctionTree(user, language, "noderouter.exc");
		}else{
			this.functions = Tree.buildFunctionTree(user, language, null);
		}
		return SUCCESS;
	}

	public String getFunctions() {
		return functions;
	}

	public void setFunctions(String functions) {
		this.functions = functions;
	}

}
