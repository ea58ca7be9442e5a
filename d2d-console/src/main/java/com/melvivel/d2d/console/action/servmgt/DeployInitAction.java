/*
 * Prepares the deployment page: execute copies the current mode from the DeploymentMode singleton
 * and the stype request parameter into fields, which the "success" view reads through the getters.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.console.launcher.DeploymentMode;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class DeployInitAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(DeployInitAction.class);
	private String deploymenttype;
	private String stype;

	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		
		deploymenttype = DeploymentMode.getInstance().getMode();
		// stype is null when the parameter is absent and reaches the view unchanged.
		stype=request.getParameter("stype");
		
		return "success";
	}

	public String getDeploymenttype() {
		return deploymenttype;
	}

	public void setDeploymenttype(String deploymenttype) {
		this.deploymenttype = deploymenttype;
	}

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}
}
