/*
 * Answers the node list grid's data request with each configured node and its live state. execute
 * loads all nodes from NodeModule and passes them to gridData. For every node, gridData sends a
 * getnodestate admin command through the router client and waits for the reply before writing that
 * node's row. Rows go into a Grid built from the request's PageInfo and are rendered to the
 * response; execute returns null, so no view result follows.
 */
package com.melvivel.d2d.console.action.node;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;
import com.melvivel.d2d.router.RouterConstant;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.d2d.util.ObjectHelper;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.util.List;
import java.util.UUID;

import javax.jms.JMSException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;

public class NodeListAction extends ActionSupport {
	
	private static final Log log = LogFactory.getLog(NodeListAction.class);

	@Override
	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest)  ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		PageInfo pageInfo = new PageInfo(request,response);
		
		//查询节点数量
		NodeModule nodeModule = ModuleContextFactory.getNodeModule();
		List list = nodeModule.getList();
		
		//结果填充列表
		gridData(pageInfo,list.size(), list);  
		return null;
	}
	
	private void gridData(PageInfo pageInfo,int count, List items) throws JMSException {
		// Only a zero or negative total from the request is replaced by the node count.
		if(pageInfo.getTotalRowNum() <= 0){
			pageInfo.setTotalRowNum(count);
		}
		Grid grid  = new Grid(pageInfo);
		for(int i=0;i<items.size();i++) {
			Node item = (Node)items.get(i);		
			RouterMessage routerMessage = new RouterMessage();
	        // A fresh UUID per message with its dashes removed gives a 32-character hex id, so
	        // each synchronous request carries its own id.
	        routerMessage.setMessageId(UUID.randomUUID().toString().replaceAll("-", ""));
	        routerMessage.setCommand(Command.getnodestate.name());
	        routerMessage.setMsgType(RouterConstant.JMS_TYPE.ADMIN.name());
	        String queuename = RouterConfig.getInstance().routerProducerQueue();
	        // Addressed to the node by its id on the configured producer queue. Nodes are queried
	        // one after another inside the loop, so the response time grows with the number of
	        // nodes.
	        RouterMessage noderouterMessage = RouterServiceBus.getInstance().getRouterClient().sendSyn(routerMessage,queuename,item.getId(),2000L);
	        Node node = null;
	        // A missing reply or a null payload leaves node null; otherwise the payload bytes are
	        // deserialized into a Node that carries the reported state.
	        if(noderouterMessage != null){
	        	byte[] bytes = noderouterMessage.getPostdata();
				if(bytes != null){
					node = (Node)ObjectHelper.byteArrayToObject(bytes);
				}
	        }
			JSONObject json = grid.getJson();
			try {
				json.put("id", item.getId());
				json.put("name", item.getName());
				json.put("host", item.getHost());
				json.put("user", item.getUser());
				json.put("nodetype", item.getNodetype());
				// Name, host, user and type come from the stored record; only state comes from the
				// reply. A node that did not answer is shown with
				// ExChangeConstant.NODE_STATE_STOP.
				if(node == null){
					json.put("state", ExChangeConstant.NODE_STATE_STOP);
				}else{
					json.put("state", node.getState());
				}

				grid.setRowData(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		grid.render();
		
	}

}
