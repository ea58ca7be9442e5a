/*
 * Prepares the first page of the task-setup guide. execute fetches the current time from
 * DateHelper with ':' as separator, the deployment mode and the node list from NodeModule, and the
 * view reads them through getters.
 */
package com.melvivel.d2d.console.action.task.guide;

import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;
import com.melvivel.d2d.console.util.DateHelper;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InitAction extends ActionSupport
{
    private static final Log log = LogFactory.getLog(InitAction.class);
    private String nowtime;
    private String deploymenttype;
    private List nodelist;

    public InitAction()
    {
    }

    public String execute()  throws Exception {
    	NodeModule nodeModule = ModuleContextFactory.getNodeModule();
    	//获取当前时间
    	nowtime = DateHelper.getTime(':');
    	// This mode string is the value ConfigTaskAction compares with the embedded constant to
    	// decide whether a nodeid is read from the guide.
    	deploymenttype = DeploymentMode.getInstance().getMode();
    	nodelist = nodeModule.getList();
    	return SUCCESS;
    }

	public String getDeploymenttype() {
		return deploymenttype;
	}

	public List getNodelist() {
		return nodelist;
	}

	public void setNodelist(List nodelist) {
		this.nodelist = nodelist;
	}

	public String getNowtime() {
		return nowtime;
	}

	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}

}
