/*
 * Prepares the node page. execute records the current deployment mode in nodekey for the view and,
 * only when that mode is not embedded, also puts the NodeModule's node list on the request as
 * "nodelist".
 */
package com.melvivel.d2d.console.action.node;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class InitAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(InitAction.class);
	/**
	 * 当前状态
	 */
	private String currentstate;
	
	/**
	 * 部署模式
	 */
	private String nodekey;

	/**
	 * 跳到页面，显示节点查询
	 */
	public String execute() throws Exception {
		// Set on every call, so the view sees the mode even in embedded deployment, where no node
		// list is added.
		this.nodekey = DeploymentMode.getInstance().getMode();
		// Case is ignored when matching the embedded key, as in the other node actions.
		if (!ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
			ActionContext ctx = ActionContext.getContext();
			HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
			NodeModule nodeModule = ModuleContextFactory.getNodeModule();
			List list = nodeModule.getList();
			request.setAttribute("nodelist", list);
		}
		return SUCCESS;
	}

	public String getCurrentstate() {
		return currentstate;
	}

	public void setCurrentstate(String currentstate) {
		this.currentstate = currentstate;
	}

	public String getNodekey() {
		return nodekey;
	}

	public void setNodekey(String nodekey) {
		this.nodekey = nodekey;
	}

}
