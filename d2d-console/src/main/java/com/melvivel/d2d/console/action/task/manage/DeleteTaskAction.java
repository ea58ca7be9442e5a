/*
 * Deletes the tasks listed in the "deletedata" request parameter but leaves running tasks in
 * place. It looks up each id through the task module to check the task's state first. The reply is
 * a JSON object whose "task" field names the skipped tasks, or is empty when none were skipped.
 */
package com.melvivel.d2d.console.action.task.manage;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.TaskModule;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteTaskAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(DeleteTaskAction.class);

	
	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		// Parsed as a JSON array of objects, each with an "id" string, for example
		// [{"id":"a"},{"id":"b"}].
		String deletedata = request.getParameter("deletedata");
		JSONObject json = new JSONObject();
		JSONArray  jsonArray  = new JSONArray(deletedata);
		// For an empty array nothing is deleted, and the reply is {} with no "task" field.
		if (jsonArray.length() > 0) {
			StringBuffer message = new StringBuffer("任务 ");
			// Sized to the whole request, so a running task's slot stays null: with a (running)
			// and b, deleteTasks receives [null, "b"].
			String[] taskIds = new String[jsonArray.length()];
			
			TaskModule taskModule= ModuleContextFactory.getTaskModule();
			
			int runningCount = 0;
			for (int i = 0; i < jsonArray.length(); i++) {
				String taskId = ((JSONObject)jsonArray.get(i)).getString("id");
				Task t = taskModule.getTask(taskId);
				
				// running tasks are not deleted, only reported
				if (ExChangeConstant.TASK_STATE_RUNNING.equalsIgnoreCase( t.getTaskState())) {
					  message.append(t.getTaskName()).append(",");   
					  runningCount ++;
				}else{
					 taskIds[i] = taskId;
				}
				 
			}
			// The suffix is always appended, but the message is sent only when runningCount is
			// above zero.
			message.append("已经启动，请停止后再删除！"); 
			taskModule.deleteTasks(taskIds);
			if (runningCount > 0) {
 				json.put("task", message.toString());
			}else {
				json.put("task", "");
			}
		}

		// A null return makes Struts render no result, so this JSON is the whole reply.
		Message.setResponseMessage(response, json.toString());
		return null;
	}
}
