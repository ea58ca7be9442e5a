/*
 * Deploys an uploaded service bundle. The sdata parameter is a JSON array: its first element names
 * the jar in the temp directory and its second lists the bundle's components. The jar is moved
 * into the bundle directory, installed and started in the embedded OSGi framework. Only after that
 * is one Service record stored per component, with the logged-in user as publisher. The stype
 * parameter both tags each record and picks the Struts result.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.SerivceModule;
import com.melvivel.d2d.console.util.DateHelper;
import com.melvivel.d2d.container.osgihost.OSGiHost;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

public class DeployAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(DeployAction.class);
	
	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get(ServletActionContext.HTTP_REQUEST);
		 HttpServletResponse response = (HttpServletResponse) ctx.get (ServletActionContext.HTTP_RESPONSE);
		UserProperty userProperty=new UserProperty(request);
		User user=userProperty.getUser();
		
		String sdata = request.getParameter("sdata");
		String stype= request.getParameter("stype");
		// sdata must be a JSON array with at least two elements, since indexes 0 and 1 are read
		// below.
		JSONArray gDatas=new JSONArray(sdata);
		
		SerivceModule serivceModule = ModuleContextFactory.getSerivceModule();
		
		JSONObject tempjarObj=(JSONObject) gDatas.get(0);
		// only the file name is used, so the jar stays inside the temp and bundle directories
		String tempjarname=new File(tempjarObj.getString("tempjarname")).getName();
		
		//从临时目录copy到服务包目录
		File sourceFile=new File(SysConfig.getInstance().getTempPath(), tempjarname);
		File targetFile=new File(SysConfig.getInstance().getBundlePath(), tempjarname);
		FileUtils.copyFile(sourceFile, targetFile);
		// The temp copy is removed before installation, so after a failed install the jar exists
		// only in the bundle directory.
		sourceFile.delete();
		if(log.isDebugEnabled())
			log.debug("targetFile.toURL().toString() :"+targetFile.toURL().toString());
		BundleContext bundleContext = OSGiHost.instance.getBundleContext();
		try {
			Bundle bundle = bundleContext.installBundle(targetFile.toURL().toString());
			bundle.start();

			JSONObject rData = (JSONObject) gDatas.get(1);
			JSONArray gData = (JSONArray)rData.get("components");
			for (int i = 0; i < gData.length(); i++) {
				JSONObject jsonObject = (JSONObject) gData.get(i);
				String name=jsonObject.getString("sname");
				String description= jsonObject.getString("description");
				String version=jsonObject.getString("version");
				// getString throws when the key is absent, so each component must carry a
				// symbolicName entry.
				jsonObject.getString("symbolicName");
				String bundleulr=jsonObject.getString("bundleulr");
				
				Service service=new Service();
				service.setName(name);
				service.setType(stype);
				service.setVersion(version);
				// Every record gets the same fixed bundle name and the active state, whatever the
				// component's own bundle URL.
				service.setBundleName("D2d.default.baseService");
				service.setBundleUlr(bundleulr);
				service.setPublisher(user.getUserName());
				service.setPublisherTime(DateHelper.getNowDateTime());
				service.setState("active");
				service.setDescr(description);
				
				serivceModule.addService(service);
			
			}
			
				// An stype matching neither constant falls back to "busines", the same result as
				// the business type; an stype equal to SERVICE_TYPE_BASE gives "base".
				String result="busines";
				
					if(ExChangeConstant.SERVICE_TYPE_BASE.equals(stype))
					{
						result="base";
					}
					else if(ExChangeConstant.SERVICE_TYPE_BUSINESS.equals(stype))
					{
						result="busines";
					}
			
			return result;
		} catch (BundleException e) {
			// On an install or start failure no Service record has been stored yet, the client
			// gets the plain text "error", and null skips result rendering.
			e.printStackTrace();
			StringBuilder responseText = new StringBuilder();
			responseText.append("error");
			Message.setResponseTextMessage(response,String.valueOf(responseText));
			return null;
			
		}
		

	}
}
