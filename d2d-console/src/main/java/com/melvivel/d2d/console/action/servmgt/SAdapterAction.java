/*
 * Handles console requests that register business and proxy services from a JSON "guidedata"
 * parameter, and that delete services in bulk. businessConfig and proxyConfig both need a
 * logged-in user and a service id that already has MetaInf records. Each then creates or updates
 * the Service row of its type and saves a protocol adapter. proxyConfig also saves a proxy data
 * adapter and points the binding invoker of the inbound protocol at the service. Modules come from
 * ModuleContextFactory on each call, so the action keeps no state between requests.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.DataAdapter;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.module.DataAdapterModule;
import com.melvivel.d2d.console.module.MetaInfModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolAdapterModule;
import com.melvivel.d2d.console.module.SerivceModule;
import com.melvivel.d2d.console.util.DateHelper;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.binding.ServiceBindingInvoker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class SAdapterAction extends ActionSupport {

	private final static Log log = LogFactory.getLog(SAdapterAction.class);

	/**
	 * Upserts a business service and its outbound protocol adapter. Returns "success" after
	 * saving. Returns null after writing "undefine" when the id has no MetaInf. Returns "success"
	 * with nothing saved when no user is logged in or when a ParseException is caught and printed.
	 */
	public String businessConfig() {

		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		UserProperty userProperty = new UserProperty(request);
		User user = userProperty.getUser();
		if (user != null) {
			// guidedata is read as a JSON object with serviceid, servicedecr and an outpdata
			// object holding pid and ptype.
			String guidedata = request.getParameter("guidedata");
			JSONObject jsonObject = null;

			try {
				jsonObject = new JSONObject(guidedata);

				MetaInfModule metaInfModule = ModuleContextFactory
						.getMetaInfModule();
				String nowDateTime = DateHelper.getNowDateTime();

				String serviceid = jsonObject.getString("serviceid");
				MetaInf[] metaInfs = metaInfModule.getMetaInfsBySid(serviceid);

				// A null or empty MetaInf array stops registration; the plain text "undefine" is
				// sent and null is returned, so Struts renders no result.
				if (metaInfs != null && metaInfs.length > 0) {
					String servicedecr = jsonObject.getString("servicedecr"); // 业务服务描述
					JSONObject outpdata = (JSONObject) jsonObject
							.get("outpdata"); // 外逻辑协议对象数据
					String poutid = outpdata.getString("pid");
					String pouttype = outpdata.getString("ptype");

					// The outbound adapter is filled here but only stored after the service is
					// saved; the same object serves both the update and the insert branch.
					ProtocolAdapter protocolAdapterout = new ProtocolAdapter();
					protocolAdapterout.setProtocolid(poutid);
					protocolAdapterout.setServiceid(serviceid);
					protocolAdapterout.setType(pouttype);
					protocolAdapterout.setPublisher(user.getUserName());
					protocolAdapterout.setPublishertime(nowDateTime);

					SerivceModule serivceModule = ModuleContextFactory
							.getSerivceModule();

					// Every save forces version "1.0" and a null bundle name and URL, for new and
					// existing services alike.
					String version = "1.0";
					String symbolicName = null;

					Service service = serivceModule.getService(serviceid,
							ExChangeConstant.SERVICE_TYPE_BUSINESS);
					if (service == null) {
						service = new Service();
						service.setName(serviceid);
						service.setType(ExChangeConstant.SERVICE_TYPE_BUSINESS);
						service.setVersion(version);
						service.setBundleName(symbolicName);
						service.setBundleUlr(null);
						service.setPublisher(user.getUserName());
						service.setPublisherTime(DateHelper.getNowDateTime());
						service.setState("active");
						service.setDescr(servicedecr);
						serivceModule.addService(service);
					} else {
						service.setName(serviceid);
						service.setType(ExChangeConstant.SERVICE_TYPE_BUSINESS);
						service.setVersion(version);
						service.setBundleName(null);
						service.setBundleUlr(null);
						service.setPublisher(user.getUserName());
						service.setPublisherTime(DateHelper.getNowDateTime());
						service.setState("active");
						service.setDescr(servicedecr);
						serivceModule.updateById(service);
					}

					ProtocolAdapterModule protocolAdapterModule = ModuleContextFactory
							.getProtocolAdapterModule();

					// The P_TYPE_SERVERCE_OUT lookup only decides between update and add; the
					// object saved carries the ptype sent in the request.
					ProtocolAdapter poutd = protocolAdapterModule
							.getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_OUT);
					if (poutd != null) {
						protocolAdapterModule
								.updataProtocolAdapter(protocolAdapterout);
					} else {
						protocolAdapterModule
								.addProtocolAdapter(protocolAdapterout);
					}

					return "success";
				} else {
					Message.setResponseTextMessage(response, "undefine");
					return null;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return "success";
	}

	/**
	 * Upserts a proxy service with its inbound protocol adapter and proxy data adapter, then
	 * attaches the service to the binding invoker of the inbound protocol. A missing user returns
	 * LOGIN.
	 */
	public String proxyConfig() {

		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		
		UserProperty userProperty = new UserProperty(request);
		User user = userProperty.getUser();
		if (user == null) {
			return LOGIN;
		}
		
		String guidedata = request.getParameter("guidedata");		
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(guidedata);
			
			String nowDateTime = DateHelper.getNowDateTime();

			String serviceid = jsonObject.getString("serviceid");
			MetaInfModule metaInfModule = ModuleContextFactory
			.getMetaInfModule();
			MetaInf[] metaInfs = metaInfModule.getMetaInfsBySid(serviceid);
			if (metaInfs != null && metaInfs.length > 0) {
				String servicedecr = jsonObject.getString("servicedecr"); // 代理服务描述
				if (servicedecr != null) {
					try {
						// The description is URL-decoded as UTF-8, so "a%20b" or "a+b" becomes "a
						// b"; if decoding throws, the raw text is kept.
						servicedecr = URLDecoder.decode(servicedecr,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				
				JSONObject inpdata = (JSONObject) jsonObject.get("inpdata"); // 内逻辑协议对象数据

				ProtocolAdapter protocolAdapterin = new ProtocolAdapter();
				String pinid = inpdata.getString("pid");
				String pintype = inpdata.getString("ptype");

				protocolAdapterin.setProtocolid(pinid);
				protocolAdapterin.setServiceid(serviceid);
				protocolAdapterin.setType(pintype);
				protocolAdapterin.setPublisher(user.getUserName());
				protocolAdapterin.setPublishertime(nowDateTime);
				
				String requestAdapter = jsonObject.getString("requestAdapter");
				// targetsid is trimmed, so " s2 " is stored as "s2"; requestAdapter and
				// responseAdapter are stored as sent.
				String targetsid = jsonObject.getString("targetsid").trim();
				String responseAdapter = jsonObject
						.getString("responseAdapter");

				DataAdapter dataAdapter = new DataAdapter();
				dataAdapter.setServiceid(serviceid);
				dataAdapter.setRequestAdapter(requestAdapter);
				dataAdapter.setTargetServiceid(targetsid);
				dataAdapter.setResponseAdapter(responseAdapter);
				dataAdapter.setPublisher(user.getUserName());
				dataAdapter.setPublishertime(nowDateTime);
				dataAdapter.setType(ExChangeConstant.PROXY_ADAPTER);
				
				
				SerivceModule serivceModule = ModuleContextFactory
						.getSerivceModule();

				String version = "1.0";
				String symbolicName = null;

				// Same upsert as businessConfig, but looked up and saved with SERVICE_TYPE_PROXY.
				Service service = serivceModule.getService(serviceid, ExChangeConstant.SERVICE_TYPE_PROXY);
				if (service == null) {
					service = new Service();
					service.setName(serviceid);
					service.setType(ExChangeConstant.SERVICE_TYPE_PROXY);
					service.setVersion(version);
					service.setBundleName(symbolicName);
					service.setBundleUlr(null);
					service.setPublisher(user.getUserName());
					service.setPublisherTime(DateHelper
							.getNowDateTime());
					service.setState("active");
					service.setDescr(servicedecr);
					serivceModule.addService(service);
				} else {
					service.setName(serviceid);
					service.setType(ExChangeConstant.SERVICE_TYPE_PROXY);
					service.setVersion(version);
					service.setBundleName(null);
					service.setBundleUlr(null);
					service.setPublisher(user.getUserName());
					service.setPublisherTime(DateHelper
							.getNowDateTime());
					service.setState("active");
					service.setDescr(servicedecr);
					serivceModule.updateById(service);
				}

				ProtocolAdapterModule protocolAdapterModule = ModuleContextFactory
						.getProtocolAdapterModule();

				// The P_TYPE_SERVERCE_IN lookup picks update or add for the inbound adapter built
				// above.
				ProtocolAdapter pind =protocolAdapterModule.getProtocolAdapter(serviceid,ExChangeConstant.P_TYPE_SERVERCE_IN);
				if (pind != null) {
					protocolAdapterModule.updataProtocolAdapter(protocolAdapterin);
				} else {
					protocolAdapterModule.addProtocolAdapter(protocolAdapterin);
				}
					
				
				DataAdapterModule dataAdapterModule = ModuleContextFactory
				.getDataAdapterModule();
				
				// Existence is checked with serviceid and PROXY_ADAPTER, the same type set on the
				// object being saved.
				DataAdapter existingDataAdapter = dataAdapterModule.getDataAdapter(serviceid,ExChangeConstant.PROXY_ADAPTER);
				if(existingDataAdapter!=null){
					dataAdapterModule.updateDataAdapter(dataAdapter);
				}else{
					dataAdapterModule.addDataAdapter(dataAdapter);
				}
				

				// The invoker is found by inbound protocol id, not by service id. setServiceid
				// runs before start so the started invoker carries this service. With no invoker,
				// only a debug line is written and "success" is still returned, since all records
				// are already saved.
				ServiceBindingInvoker serviceBindingInvoker = BindingManager
						.getInstance().getServiceBindingInvoker(pinid);
				if (serviceBindingInvoker != null) {
					if(log.isDebugEnabled()){
						log.debug(" ["+serviceid+"] 代理服务设置关联 协议ID["+pinid+"]");
					}
					serviceBindingInvoker.setServiceid(serviceid);
					serviceBindingInvoker.start();
				} else {
					if(log.isDebugEnabled()){
						log.debug(" ["+pinid+"] 对应的ServiceBindingInvoker 未启动或没有实现");
					}
				}
				return "success";
			}else {
				Message.setResponseTextMessage(response, "undefine");
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return "success";
	}
	
	
	/**
	 * Deletes services named in "deletedata", a JSON array such as [{"sname":"a"},{"sname":"b"}],
	 * which becomes {"a","b"}. An empty array writes no reply. A parse failure writes "N". Always
	 * returns null.
	 */
	public String deleteServiceid() {

		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);

		String deletedata = request.getParameter("deletedata");
		try {
			JSONArray json = new JSONArray(deletedata);

			if (json.length() > 0) {
				String serviceids[] = new String[json.length()];
				for (int i = 0; i < json.length(); i++) {
					serviceids[i] = ((JSONObject) json.get(i)).getString("sname");

				}
				SerivceModule serivceModule=ModuleContextFactory.getSerivceModule();
				ProtocolAdapterModule protocolAdapterModule = ModuleContextFactory.getProtocolAdapterModule();
				// Services are deleted before their protocol adapters, and both calls use the same
				// name array.
				serivceModule.delete(serviceids);				
				protocolAdapterModule.deleteProtocolAdapter(serviceids);
				Message.setResponseMessage(response, "Y");
			}

		} catch (ParseException e) {
			e.printStackTrace();
			Message.setResponseMessage(response, "N");
		}

		return null;
	}
	
}
