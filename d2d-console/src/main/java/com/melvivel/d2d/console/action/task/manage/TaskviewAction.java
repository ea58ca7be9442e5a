/*
 * Loads the task named by the "id" request parameter into the task property, whose getter exposes
 * it to the view on SUCCESS. A missing id yields ERROR.
 */
package com.melvivel.d2d.console.action.task.manage;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.TaskModule;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class TaskviewAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(TaskviewAction.class);

	private Task task;
	
	public String execute() throws Exception {

		ActionContext ctx = ActionContext.getContext();
		 
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST); 
		String taskid = request.getParameter("id");
		if (taskid != null) {
			TaskModule taskModule = ModuleContextFactory.getTaskModule();
			 		
			 // SUCCESS is returned whatever getTask gives back, null included.
			 task = taskModule.getTask(taskid);
			return SUCCESS;
		} else {
			return ERROR;
		}
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}
}
