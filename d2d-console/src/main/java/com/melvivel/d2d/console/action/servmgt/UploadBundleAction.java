/*
 * Checks an uploaded jar as an OSGi bundle and replies with text for the console. execute reads
 * the manifest and replies "standard" when the symbolic name or version is missing. It replies
 * "exist" when that name and version are already installed. Otherwise it copies the jar to the
 * temp path and returns a JSON description of each declared service component. main reads the
 * manifest and first component of a fixed local jar.
 */
package com.melvivel.d2d.console.action.servmgt;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.util.DateHelper;
import com.melvivel.d2d.container.osgihost.OSGiHost;
import com.melvivel.d2d.container.osgihost.OsgiHelper;
import com.melvivel.d2d.scr.Component;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.json.JSONObject;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class UploadBundleAction extends ActionSupport {

	private final static Log log = LogFactory.getLog(UploadBundleAction.class);

	public String execute() throws Exception {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
		.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx
		.get(ServletActionContext.HTTP_RESPONSE);
		
		// Only multipart posts are handled; any other request returns null with no body written.
		if (request.getContentType() != null
				&& request.getContentType().startsWith("multipart/form-data")) {
			try {
				// Takes the first file of the "resume_file" field, which requires the request to
				// be wrapped by Struts as MultiPartRequestWrapper.
				File file = ((MultiPartRequestWrapper) request).getFiles("resume_file")[0];
				StringBuilder responseText = new StringBuilder();
				Manifest manifest = null;
				try {
					if(log.isDebugEnabled()){
						log.debug("file.toURL()====="+file.toURL());
					}					
					// Read errors are printed here, and anything thrown later lands in the outer
					// catch, which writes no reply.
					manifest = OsgiHelper.readManifest(file);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				String sComponent = manifest.getMainAttributes().getValue(
						"Service-Component");
				String symbolicName = manifest.getMainAttributes().getValue(
						"Bundle-SymbolicName");
				String version = manifest.getMainAttributes().getValue(
						"Bundle-Version");

				if (symbolicName != null && version != null) {
					BundleContext bundleContext = OSGiHost.instance
							.getBundleContext();
					// Both symbolic name and version are passed to findBundle; on a match the
					// reply is "exist" and nothing is copied.
					Bundle isbundle = OsgiHelper.findBundle(bundleContext,
							symbolicName, version);
					if (isbundle != null) { // 组件已经存在
						responseText.append("exist");			

					} else { // 组件还不存在
						
						// The temp name joins the day text and the current milliseconds with "_"
						// and adds ".jar"; it is also sent back as tempjarname and bundleulr.
						String name = DateHelper.getToday('-') + "_"+ System.currentTimeMillis()+ ".jar";
						FileInputStream fis = new FileInputStream(file);
						File bundlefile = new File(SysConfig.getInstance()
								.getTempPath(), name);
						byte[] bytes;
						try {
							// The stream is closed in finally even when reading fails.
							bytes = IOUtils.toByteArray(fis);
						} finally {
							fis.close();
						}
						FileUtils.writeByteArrayToFile(bundlefile, bytes);

						// Service-Component is comma separated, so "OSGI-INF/a.xml,
						// OSGI-INF/b.xml" gives two entries once each is trimmed.
						String serviceComponents[] = sComponent.split(",");
						if(log.isDebugEnabled()){
							log.debug("serviceReferences length:" + serviceComponents.length);
						}						
						StringBuilder pagedata = new StringBuilder();
						StringBuilder temnamedata = new StringBuilder();
						JSONObject tem = new JSONObject();
						// JSONObject.put returns the same object, so its text {"tempjarname":name}
						// is appended.
						temnamedata.append(tem.put("tempjarname", name));
						for (int i = 0; i < serviceComponents.length; i++) {
							String scomponentname = serviceComponents[i].trim();
							// Components are read from the uploaded file, not from the temp copy.
							Component component = OsgiHelper.readSComponent(file.getAbsolutePath(),scomponentname);
							JSONObject jsonObject = new JSONObject();
							String sname = component.getName();
							jsonObject.put("sname", sname);
							jsonObject.put("version", version);
							jsonObject.put("symbolicName", symbolicName);
							String description = OsgiHelper.getPropertyValue(component.getPropertyArray(),"service.description");
							jsonObject.put("description", description);
							jsonObject.put("bundleulr", name);

							// A comma goes before every entry except the first, so the list stays
							// valid JSON.
							if (pagedata.length() == 0) {
								pagedata.append(jsonObject);
							} else {
								pagedata.append(",").append(jsonObject);
							}
						}
						// The reply has the form
						// [{"tempjarname":"x.jar"},{"components":[{...},{...}]}].
						responseText.append("[");
						responseText.append(temnamedata);
						responseText.append(",");
						responseText.append("{\"components\":[");
						responseText.append(pagedata);
						responseText.append("]}]");
						
						if(log.isDebugEnabled()){
						  log.debug(":\n"+String.valueOf(responseText));
						}
						
					}

				} else { // 不是标准的组件
					responseText.append("standard");					
				}
				// One of "exist", "standard" or the JSON text is sent as plain text.
				Message.setResponseTextMessage(response, String.valueOf(responseText));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	public static void main(String[] args) throws IOException {
	     File file = new File("e:\\d2d.services-2.0.0.jar");  
	     JarFile jf = new JarFile("e:\\d2d.services-2.0.0.jar");  
	     Manifest mf = jf.getManifest(); 
	    
	     StringBuilder responseText = new StringBuilder();
	     
	     Manifest  manifest = OsgiHelper.readManifest(file);
	     String sComponent =manifest.getMainAttributes().getValue("Service-Component");
	     String symbolicName=manifest.getMainAttributes().getValue("Bundle-SymbolicName");
	     String version=manifest.getMainAttributes().getValue("Bundle-Version");
	     
	     
	     Component component=OsgiHelper.readSComponent(file.getAbsolutePath(), sComponent.split(",")[0].trim());
	 
	     sComponent.split(",");
	}

}
