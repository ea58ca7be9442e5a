/*
 * Serves one page of the task list as grid data. It reads the user from the request and runs
 * either a filtered or an unfiltered query on the task module. It then passes the total count and
 * the page items to gridData, which fills a Grid row by row and renders it. Nothing is produced
 * when no user is found.
 */
package com.melvivel.d2d.console.action.task.manage;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.TaskModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class TaskListAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(TaskListAction.class);

	
	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		UserProperty userProperty = new UserProperty(request);
		User user = userProperty.getUser();
		
		if (user != null) {
			PageInfo pageInfo = new PageInfo(request, response);
			TaskModule taskModule = ModuleContextFactory.getTaskModule();
	
	 
			int size = 0;
			List item = null;
			int rowStart = pageInfo.getStartRowNum();
			// Holds the page size, not an end row, and goes to the module together with rowStart.
			int rowEnd = pageInfo.getPageSize();
			
			String isload = request.getParameter("isload");
			// Only isload equal to "query" applies the name, state, mode and exchange-mode
			// filters. Any other value, including an absent one, lists all tasks.
			if ("query".equals(isload)) {
				String taskname = request.getParameter("taskname");
				String taskstate = request.getParameter("taskstate");
				String taskmode = request.getParameter("taskmode");
				String exchangemode = request.getParameter("exchangemode");
	
				size = taskModule.getListSize(taskname, taskstate, taskmode, exchangemode);
				item = taskModule.getList(taskname, taskstate, taskmode, exchangemode, rowStart, rowEnd);
			} else {
				size = taskModule.getListSize();
				item = taskModule.getTask(rowStart, rowEnd);
			}
			gridData(pageInfo, size, item);
		}
		return null;
	}
	
	
	/**
	 * A positive total that pageInfo already holds is kept. Otherwise the count from the query
	 * becomes the total.
	 */
	private void gridData(PageInfo pageInfo, int totalRows, List items) {

		if (pageInfo.getTotalRowNum() <= 0) {
			pageInfo.setTotalRowNum(totalRows);
		}

		Grid grid = new Grid(pageInfo);

		for (int i = 0; i < items.size(); i++) {
			Task item = (Task) items.get(i);
			// Each row takes a JSON object from the grid, fills it with the task's fields and
			// hands it back through setRowData. If that fails, the stack trace is printed and the
			// row is left out.
			JSONObject json = grid.getJson();
			try {
				json.put("id", item.getId());
				json.put("taskname", item.getTaskName());
				json.put("taskstate", item.getTaskState());
				json.put("exchangemode", item.getExchangeMode());
				json.put("taskmode", item.getTaskMode());
				json.put("serviceid", item.getServiceid());
				json.put("node", item.getNode());
				json.put("user", item.getUserId());
				json.put("ctime", item.getCreateTime());
				 
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Called once after all rows are added, even when the list is empty.
		grid.render();

	}
}
