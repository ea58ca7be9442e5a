/*
 * Serves the current-node pages. init puts the NodeModule's node list on the request. noderouter
 * copies the router's name, bind address, user name and groups from RouterConfig onto the request
 * for the view. noderouterinfo answers the grid's data request with the router's destinations; it
 * writes through a Grid built on PageInfo and returns null, so no view result follows, while the
 * other two return SUCCESS.
 */
package com.melvivel.d2d.console.action.node;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class CurrentNodeAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(InitAction.class);

	/**
	 * 跳到页面，显示节点查询
	 */
	public String init() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		NodeModule nodeModule = ModuleContextFactory.getNodeModule();
		List list = nodeModule.getList();
		request.setAttribute("nodelist", list);
		return SUCCESS;
	}

	public String noderouter() {
		// Each value is read from the RouterConfig singleton at request time, so the page reflects
		// whatever configuration was last loaded.
		String routerName = RouterConfig.getInstance().routerName();
		String routerBindAddress = RouterConfig.getInstance().routerBindAddress();
		String routerUsername = RouterConfig.getInstance().routerUsername();
		String routerGroups = RouterConfig.getInstance().routerGroups();
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		request.setAttribute("routerName", routerName);
		request.setAttribute("routerBindAddress", routerBindAddress);
		request.setAttribute("routerUsername", routerUsername);
		request.setAttribute("routerGroups", routerGroups);
		return SUCCESS;
	}

	public String noderouterinfo() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		PageInfo pageInfo = new PageInfo(request, response);
		// 查询数目
		String[] destinations = RouterServiceBus.getInstance().getDestinations();
		// 结果填充列表
		this.gridData(pageInfo, destinations.length, destinations);
		return null;
	}

	/**
	 * 显示节点路由信息
	 */
	private void gridData(PageInfo pageInfo, int count, String[] items) {
		// A total already carried by the request is kept; only a zero or negative total is
		// replaced with count.
		if (pageInfo.getTotalRowNum() <= 0) {
			pageInfo.setTotalRowNum(count);
		}
		String routerUsername = RouterConfig.getInstance().routerUsername();
		Grid grid = new Grid(pageInfo);
		// Row ids are array positions. For example, three destinations give ids 0, 1 and 2, each
		// typed "queue" and showing the configured router user name.
		for (int i = 0; i < items.length; i++) {
			String queuename = items[i];
			JSONObject json = grid.getJson();

			String type = "queue";
			try {
				json.put("id", i);
				json.put("name", queuename);
				json.put("user", routerUsername);
				json.put("type", type);
				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
	}
}
