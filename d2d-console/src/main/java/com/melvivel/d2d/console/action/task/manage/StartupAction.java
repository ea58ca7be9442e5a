/*
 * Starts or pauses tasks from the console. starttask loads the task named by the first id in
 * "startdata" and hands it to the start-up module. stopTask passes every task listed in "stopdata"
 * to the module's pause call. Both methods write a JSON object with a "task" field to the response
 * and return null, so Struts renders no view.
 */
package com.melvivel.d2d.console.action.task.manage;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.launcher.D2dLauncher;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.StartUpModule;
import com.melvivel.d2d.console.module.TaskModule;

import java.io.IOException;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class StartupAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(StartupAction.class);

	public String starttask() {
	 
		ActionContext ctx = ActionContext.getContext();
	 
		HttpServletResponse response =  (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		JSONObject json = new JSONObject();
		StartUpModule startUpModule = ModuleContextFactory.getStartUpModule();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		String startdata = request.getParameter("startdata");
		// 启动任务
	 
		final Task task  = createTask(startdata);
		
		// The task is started only when its mode is the anytime scheduler mode or its state is
		// pause or stop. Otherwise the reply just reports its current state.
		if (ExChangeConstant.Scheduler_MODE_ANYTIME.equalsIgnoreCase(task.getTaskMode())
				|| ExChangeConstant.TASK_STATE_PAUSE.equalsIgnoreCase(task.getTaskState())
				|| ExChangeConstant.TASK_STATE_STOP.equalsIgnoreCase(task.getTaskState())) {

			try {

				startUpModule.start(task);

			} catch (Exception e) {
			 
				// Any exception from the start call is reported as the string "error" instead of a
				// state.
				json.put("task", "error");
				Message.setResponseMessage(response, json.toString());
				return null;
			}
		}
		// The state is read after start returns, so any state change the start call makes on this
		// object is what the client sees.
		json.put("task", task.getTaskState());
		Message.setResponseMessage(response, json.toString());
		return null;
	}

	/**
	 * Only the first array element is read, and further ids are ignored. On a ParseException the
	 * stack trace is printed and null is returned.
	 */
	private  Task createTask(String startdata) {
		Task task = null;
		TaskModule taskModule= ModuleContextFactory.getTaskModule();
		JSONArray json;
		try {
			json = new JSONArray(startdata);
			final String taskId = ((JSONObject)json.get(0)).getString("id");
			task = taskModule.getTask(taskId);
		} catch (ParseException e) {
			  
			e.printStackTrace();
		}
		
		return task;
	}
	
	public String stopTask(){
		ActionContext context = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) context.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) context.get(ServletActionContext.HTTP_RESPONSE);
		String stopdata = request.getParameter("stopdata");
		final JSONObject json = new JSONObject();
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(stopdata);
		} catch (ParseException e) {
			 
			e.printStackTrace();
		}
		if (jsonArray.length() > 0) {
			StringBuffer message = new StringBuffer("任务 ");
			String[] taskIds = new String[jsonArray.length()];
			
			TaskModule taskModule= ModuleContextFactory.getTaskModule();
			
			int runningCount = 0;
			StartUpModule startUpModule= ModuleContextFactory.getStartUpModule();
			for (int i = 0; i < jsonArray.length(); i++) {
				String taskId = ((JSONObject)jsonArray.get(i)).getString("id");
				Task t = taskModule.getTask(taskId);
				// Every listed task is passed to pausetask, whatever its current state.
				startUpModule.pausetask(t);
				
			}
			message.append("已经启动，请停止后再删除！"); 
			if (runningCount > 0) {
 				json.put("task", message.toString());
			}else {
				json.put("task", "");
			}
		}

		Message.setResponseMessage(response, json.toString());
		return null;
	}
	/**
	 * Manual entry point. It boots the launcher, loads one fixed task id, sets that task's
	 * exchange mode to "copy" and starts it. It then blocks on standard input so the process keeps
	 * running until input arrives.
	 */
	public static void main(String[] args) {
		D2dLauncher d2dLauncher = new D2dLauncher();
		d2dLauncher.start();
		
		TaskModule taskModule = ModuleContextFactory.getTaskModule();
	    String tid = "54299563";
	    Task task = null;
	    task = taskModule.getTask(tid);
	    task.setExchangeMode("copy");
	    StartUpModule startUpModule = ModuleContextFactory.getStartUpModule();
	    startUpModule.start(task);
	    try {
			System.in.read();
		} catch (IOException e) {
		 
			e.printStackTrace();
		}
	    
	}
}
