/*
 * Loads the adapter settings shown on a service's configuration pages. businessConfig resolves the
 * protocol bound to the service's outgoing side into poutp. proxyConfig resolves the incoming-side
 * protocol into pinp, together with the service's proxy data adapter. The view reads these through
 * the getters, and each handler returns "success" whether or not anything was found.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.DataAdapter;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.console.module.DataAdapterModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolAdapterModule;
import com.melvivel.d2d.console.module.ProtocolModule;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class GetSAdapterAction  extends ActionSupport{
	
	private static final Log log = LogFactory.getLog(GetSAdapterAction.class);
	private Protocol pinp;
	private Protocol poutp;
	private DataAdapter dataAdapter;
	private String serviceid;
	

	public String execute() throws Exception {
		return "success";
	}

	public String businessConfig()
	{
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		// This local hides the serviceid field, so the field is set only through setServiceid and
		// is not filled here.
		String serviceid=request.getParameter("serviceid");
		// A missing or empty id skips every lookup and leaves poutp as it was, which is null on a
		// fresh action.
		if(serviceid!=null && !serviceid.equals(""))
		{
			ProtocolAdapterModule protocolAdapterModule =ModuleContextFactory.getProtocolAdapterModule();
			
			ProtocolModule protocolModule=ModuleContextFactory.getProtocolModule();
			
			ProtocolAdapter pout=protocolAdapterModule.getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_OUT);
			// A service with no outgoing adapter leaves poutp null rather than failing.
			if(pout!=null) poutp=protocolModule.getProtocolById(pout.getProtocolid());	
		}
		
		
		
		return "success";
	}
	
	public String proxyConfig()
	{
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		String serviceid=request.getParameter("serviceid");
		if(serviceid!=null && !serviceid.equals(""))
		{
			ProtocolAdapterModule protocolAdapterModule =ModuleContextFactory.getProtocolAdapterModule();
			
			ProtocolModule protocolModule=ModuleContextFactory.getProtocolModule();
			
			ProtocolAdapter pin=protocolAdapterModule.getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_IN);
			DataAdapterModule dataAdapterModule=ModuleContextFactory.getDataAdapterModule();
			if(pin!=null) pinp=protocolModule.getProtocolById(pin.getProtocolid());
			// The data adapter is fetched even when no incoming adapter exists, so dataAdapter can
			// be set while pinp stays null.
			dataAdapter=dataAdapterModule.getDataAdapter(serviceid, ExChangeConstant.PROXY_ADAPTER);
		}
		
		return "success";
	}

	public Protocol getPinp() {
		return pinp;
	}

	public void setPinp(Protocol pinp) {
		this.pinp = pinp;
	}

	/**
	 * The property is exposed as dataAdapters although the field is dataAdapter, so views must use
	 * the plural name.
	 */
	public DataAdapter getDataAdapters() {
		return dataAdapter;
	}

	public void setDataAdapters(DataAdapter dataAdapters) {
		this.dataAdapter = dataAdapters;
	}

	public Protocol getPoutp() {
		return poutp;
	}

	public void setPoutp(Protocol poutp) {
		this.poutp = poutp;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

}
