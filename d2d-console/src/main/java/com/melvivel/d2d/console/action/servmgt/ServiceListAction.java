/*
 * Serves paged service lists as grid rows. execute lists every service, or filters by name, type
 * and time range when isload is "query". servicePullList pages the set returned by getPsIn. Both
 * feed gridData, which maps each Service to a JSON row, renders the grid, and returns null so no
 * Struts result follows.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.SerivceModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class ServiceListAction extends ActionSupport {
	private final static Log log = LogFactory.getLog(ServiceListAction.class);

	public String execute() throws Exception {

		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		PageInfo pageInfo = new PageInfo(request, response);
		int rowStart = pageInfo.getStartRowNum();
		int rowEnd = pageInfo.getPageSize();
        
		SerivceModule serivceModule = ModuleContextFactory.getSerivceModule();
       
		int size=0;
		List item = null;
		String isload = request.getParameter("isload");
		// Calling equals on the literal means a missing isload falls through to the unfiltered
		// listing; absent filter parameters are passed on as null.
		if("query".equals(isload)){
			String sname = request.getParameter("sname");
			String stype = request.getParameter("stype");
	        String starttime = request.getParameter("starttime");
	        String endTime = request.getParameter("endTime");
	         // Count and page use the same filters, so the grid total agrees with the filtered
	         // rows.
	         size = serivceModule.getListSize(sname, stype, starttime,endTime);
	         item = serivceModule.getList(sname, stype, starttime,endTime,rowStart,rowEnd);
		}else{
			 size = serivceModule.getSize();
	         item = serivceModule.getList(rowStart, rowEnd);

		}

		
		
		gridData(pageInfo, size, item);
		return null;
	}

	
	public String servicePullList() throws Exception{
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		PageInfo pageInfo = new PageInfo(request, response);
		int rowStart = pageInfo.getStartRowNum();
		int rowEnd = pageInfo.getPageSize();

		SerivceModule serivceModule = ModuleContextFactory.getSerivceModule();
        int size=0;
		List item = null;

        size = serivceModule.getPsInSize();
        item = serivceModule.getPsIn(rowStart,rowEnd);
        
		gridData(pageInfo, size, item);
		return null;
	}
	
	
	private void gridData(PageInfo pageInfo, int totalRows, List items) {

		// The module count is used only when PageInfo does not already hold a positive total.
		if (pageInfo.getTotalRowNum() <= 0) {
			pageInfo.setTotalRowNum(totalRows);
		}

		Grid grid = new Grid(pageInfo);
		
		for (int i = 0; i < items.size(); i++) {
			// The cast sits outside the try, so a non-Service item ends the request with an
			// exception, while a failing put only skips that row.
			Service item = (Service) items.get(i);
			JSONObject json = grid.getJson();
            
			try {

				json.put("id", item.getId());
				json.put("sname", item.getName());
				json.put("stype", item.getType());
				json.put("state", item.getState());
				json.put("publisher", item.getPublisher());
				json.put("publishertime", item.getPublisherTime());
				json.put("version", item.getVersion());
				json.put("node", item.getNode());
				json.put("descr", item.getDescr());

				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
	}
}
