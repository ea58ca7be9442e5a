/*
 * Answers console requests about protocols as JSON. Two handlers read an id request parameter, ask
 * the protocol module whether that protocol is in use or started, and write a {"state": boolean}
 * body through the base action. renderGridData turns a page of Protocol records into grid rows.
 * The handlers return null, so Struts renders no result page and the body is only the message set
 * here.
 */
package com.melvivel.d2d.console.action.protocol;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolModule;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

public class ProtocolAction extends BaseAction {

	private static final long serialVersionUID = -3233969338660056412L;
	private static final Log log = LogFactory.getLog(ProtocolAction.class);

	public String isProtocolUsed() {
		String id = this.getHttpServletRequest().getParameter("id");
		ProtocolModule protocolModule = ModuleContextFactory
				.getProtocolModule();
		JSONObject json = new JSONObject();
		json.put("state", protocolModule.isUsed(id));
		this.setResponseMessage(json.toString());
		return null;
	}

	public String isProtocolStart() {
		String id = this.getHttpServletRequest().getParameter("id");
		ProtocolModule protocolModule = ModuleContextFactory
				.getProtocolModule();
		JSONObject json = new JSONObject();
		Protocol p = protocolModule.getProtocolById(id);
		// The comparison ignores case, so a stored state that differs from PROTOCOL_START only in
		// letter case still reports true.
		if (p.getState().equalsIgnoreCase(ExChangeConstant.PROTOCOL_START)) {
			json.put("state", true);
		} else {
			json.put("state", false);
		}
		this.setResponseMessage(json.toString());
		return null;
	}

	protected void renderGridData(PageInfo pageInfo, int totalRows, List items) {

		// A positive total already held by pageInfo is kept; totalRows is used only when none is
		// set.
		if (pageInfo.getTotalRowNum() <= 0) {
			pageInfo.setTotalRowNum(totalRows);
		}
		Grid grid = new Grid(pageInfo);
		for (int i = 0; i < items.size(); i++) {
			Protocol item = (Protocol) items.get(i);
			JSONObject json = grid.getJson();
			try {
				json.put("id", item.getId());
				json.put("category", item.getCategory());// 类型
				json.put("type", item.getType());// 类型
				json.put("desc", item.getDesc());
				json.put("name", item.getName());
				json.put("host", item.getHost());
				json.put("port", item.getPort());
				json.put("mode", item.getMode());
				json.put("user", item.getUser());
				json.put("charset", item.getCharset());
				json.put("node", item.getNode());
				json.put("userId", item.getUserId());
				json.put("way", item.getWay());
				json.put("state", item.getState());
				grid.setRowData(json);
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error(e);
				}
			}
		}
		grid.render();
	}
}
