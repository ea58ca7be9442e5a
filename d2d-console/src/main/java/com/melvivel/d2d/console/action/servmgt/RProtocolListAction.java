/*
 * Serves one page of protocols that are started and whose way is PROTOCOL_WAY_REFERENCE, as grid
 * JSON. execute reads paging from the request and asks the protocol module for the total count and
 * for the page of rows, using the same filters for both. gridData writes id, description, type,
 * host, port, name, user and charset for each row. Returning null skips Struts result rendering.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class RProtocolListAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(UploadBundleAction.class);

	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		PageInfo pageInfo = new PageInfo(request,response);
		int rowStart = pageInfo.getStartRowNum();
		// getList receives the start row and the page size, not an end row.
		int rowEnd = pageInfo.getPageSize();
	
		ProtocolModule protocolModule=ModuleContextFactory.getProtocolModule();
		String[] ways={ExChangeConstant.PROTOCOL_WAY_REFERENCE};
		// The count and the page use the same way and state filters, so the total matches the rows
		// being listed.
		int size=protocolModule.getListSize(ways, ExChangeConstant.PROTOCOL_START);
		List item=protocolModule.getList(ways, ExChangeConstant.PROTOCOL_START, rowStart, rowEnd);
		
		gridData(pageInfo, size, item);
		return null;
	}

	private void gridData(PageInfo pageInfo, int totalRows, List items) {
		// A positive total already in pageInfo wins over the count passed in.
		if (pageInfo.getTotalRowNum() <= 0) {
			pageInfo.setTotalRowNum(totalRows);
		}
		Grid grid = new Grid(pageInfo);
		for (int i = 0; i < items.size(); i++) {
			Protocol item = (Protocol) items.get(i);
			JSONObject json = grid.getJson();
			try {
				
				json.put("id", item.getId());
				json.put("desc", item.getDesc());
				json.put("type", item.getType());// 类型
				json.put("host", item.getHost());// 主机名
				json.put("port", item.getPort());// 端口
				json.put("name", item.getName());// 协议名称
				json.put("user", item.getUser());// 用户
				json.put("charset", item.getCharset());// 编码
			
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
	}
}
