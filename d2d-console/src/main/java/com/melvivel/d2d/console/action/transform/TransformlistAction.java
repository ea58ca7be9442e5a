/*
 * Serves one page of transforms as grid data. The request chooses either a query filtered by
 * source name and a time range or an unfiltered one. gridData then turns each Transform into a
 * JSON row and renders the Grid. The response is written there, so execute returns null and Struts
 * renders no view.
 */
package com.melvivel.d2d.console.action.transform;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.pojo.Transform;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.TransformModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class TransformlistAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(TransformlistAction.class);

	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		PageInfo pageInfo = new PageInfo(request, response);
	
  
		int rowStart = pageInfo.getStartRowNum();
		int rowEnd = pageInfo.getPageSize();
		TransformModule transformModule = ModuleContextFactory.getTransformModule();
		
		int size = 0;
		List item = null;
		String isload = request.getParameter("isload");
		// Only isload equal to "query" applies the sname, starttime and endTime filters. Both
		// branches pass rowStart and the page size.
		if ("query".equals(isload)) {
			String sname = request.getParameter("sname");
			request.getParameter("stype");
			String starttime = request.getParameter("starttime");
			String endTime = request.getParameter("endTime");
		 
			size = transformModule.getTransformSize(sname, starttime, endTime, rowStart, rowEnd);
			item = transformModule.getTransform(sname, starttime, endTime, rowStart, rowEnd);
		} else {
			size = transformModule.getTransformSize();
			item = transformModule.getTransform(rowStart, rowEnd);
		}
		
		 
		gridData(pageInfo, size, item);
		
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
			Transform item = (Transform) items.get(i);
			JSONObject json = grid.getJson();
			try {
				json.put("id", item.getId());
				// The transform id is sent twice, under both "id" and "tranID".
				json.put("tranID", item.getId());
				json.put("sourceID", item.getSourceId());
			     json.put("targetID", item.getTargetId());
				json.put("publisher", item.getPublisher());
				json.put("publishertime", item.getPublishertime());
				json.put("descr", item.getDescr());
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		grid.render();

	}

}
