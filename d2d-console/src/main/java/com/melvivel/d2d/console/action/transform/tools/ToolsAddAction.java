/*
 * Struts 2 action behind the transform-mapping tool. It serves the source and target metadata
 * files as one XML document, returns a stored config, and saves an edited mapping as two files in
 * the transform directory plus a Transform record. Handlers read their inputs through
 * getRequestParameter, which turns a missing parameter into an empty string. getMetadataForMapping
 * finds each service's meta file under the meta path and parses it with getRootElement, which tags
 * every element via transformElement. It then wraps both files under root/source and root/target.
 * The two getters write XML straight to the HTTP response instead of rendering a view.
 */
package com.melvivel.d2d.console.action.transform.tools;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Transform;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.util.DateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ToolsAddAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(ToolsAddAction.class);
	private static final String sp = "_";
	/**
	 * XML declaration prepended in getResponseXML, since asXML on a bare element emits none.
	 */
	private static final String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

	public String toolsAddNew() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		return SUCCESS;
	}

	/**
	 * Saves a mapping: writes mappingXml to <serviceId>.xml and configXml to
	 * <serviceId>.toolconfig in the transform directory, then replaces any Transform stored under
	 * serviceId. Files are written before the record, so a failed write leaves the table
	 * untouched. Any exception is only printed, and nothing is returned to the client.
	 */
	public void addMetadataForMapping() {
		try {
			ActionContext ctx = ActionContext.getContext();
			HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
			String serviceId = getRequestParameter(request, "serviceId");
			String sourceServiceId = getRequestParameter(request, "sourceServiceId");
			String targetServiceId = getRequestParameter(request, "targetServiceId");
			String mappingType = getRequestParameter(request, "mappingType");
			String mappingXml = getRequestParameter(request, "mappingXml");
			String configXml = getRequestParameter(request, "configXml");
			// 保存规则文件信息
			String path = SysConfig.getInstance().getTransformPath();
			// With serviceId "orders" this is <transformPath>/orders.xml; a missing parameter
			// gives "" and so <transformPath>/.xml.
			String mappfilepath = path + File.separator + serviceId + ".xml";
			String confilepath = path + File.separator + serviceId + ".toolconfig";
			// 写配置文件
			File f = new File(mappfilepath);
			// 规则文件须在转换目录中
			if (!f.getCanonicalFile().getParentFile().equals(new File(path).getCanonicalFile())) {
				// Comparing canonical parents rejects ids such as "../x" or "a/b", whose file
				// would not sit directly in the transform directory; this throws before either
				// file is created.
				throw new IOException("serviceId [" + serviceId + "] is not a file name in " + path);
			}
			if (!f.exists()) {
				f.createNewFile();
			}
			// FileWriter truncates an existing file, so a resubmitted mapping replaces the old
			// content; it writes in the platform default charset.
			FileWriter fw = new FileWriter(f);
			fw.write(mappingXml);
			fw.flush();
			fw.close();
			System.out.println(mappingXml);
			f = new File(confilepath);
			if (!f.exists()) {
				f.createNewFile();
			}
			fw = new FileWriter(f);
			fw.write(configXml);
			fw.flush();
			fw.close();
			System.out.println(configXml);
			// 保存到表中
			Transform transform = ModuleContextFactory.getTransformModule().getTransformBySid(serviceId);
			// A new record gets serviceId as its id. An existing one is deleted and then re-added
			// as the same object below, so fields not set here keep their stored values.
			if (transform == null) {
				transform = new Transform();
				transform.setId(serviceId);
			} else {
				// 更新状态重新添加
				ModuleContextFactory.getTransformModule().deleteTransform(serviceId);
			}
			transform.setSourceId(sourceServiceId);
			transform.setTargetId(targetServiceId);
			transform.setTran(configXml);
			transform.setType(mappingType);
			transform.setTranRuleFile(serviceId + ".xml");
			UserProperty userProperty = new UserProperty(request);
			User user = userProperty.getUser();
			transform.setPublisher(user.getUserName());
			transform.setPublishertime(DateHelper.getNowDateTime());
			transform.setDescr("");
			ModuleContextFactory.getTransformModule().addTransform(transform);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the tran text stored for serviceId as text/xml. It returns null, which tells Struts 2
	 * the response is already complete and no result should be rendered.
	 */
	public String getConfigByServiceId() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		String serviceId = getRequestParameter(request, "serviceId");
		Transform transform = ModuleContextFactory.getTransformModule().getTransformBySid(serviceId);
		String tran = transform.getTran();
		System.out.println("config:{" + tran + "}");
		try {
			response.setContentType("text/xml");
			response.getWriter().write(tran);
			response.flushBuffer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Looks up the chosen meta type for the source and target services and builds each path as
	 * <metaPath>/<serviceId>/<meta file name>. It then writes the combined XML and returns null,
	 * or returns ERROR when a file is missing, unreadable or not well-formed XML.
	 */
	public String getMetadataForMapping() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		String sourceServiceId = getRequestParameter(request, "sourceServiceId");
		String sourceMetaType = getRequestParameter(request, "sourceMetaType");
		String targetServiceId = getRequestParameter(request, "targetServiceId");
		String targetMetaType = getRequestParameter(request, "targetMetaType");
		// 通过serviceid查询出服务的元规则
		MetaInf soutceMeta = ModuleContextFactory.getMetaInfModule().getMetaInfBySid(sourceServiceId, sourceMetaType);
		MetaInf targetMeta = ModuleContextFactory.getMetaInfModule().getMetaInfBySid(targetServiceId, targetMetaType);
		String sourcepath = SysConfig.getInstance().getMetaPath() + File.separator + sourceServiceId + File.separator + soutceMeta.getMeta();
		String targetpath = SysConfig.getInstance().getMetaPath() + File.separator + targetServiceId + File.separator + targetMeta.getMeta();
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		try {
			response.setContentType("text/xml");
			response.getWriter().write(getResponseXML(sourcepath, targetpath));
			response.flushBuffer();
			return null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return ERROR;

	}

	public InputStream getFileis(String path) throws FileNotFoundException {
		return new FileInputStream(path);
	}

	/**
	 * Output is the declaration followed by <root><source>S</source><target>T</target></root>,
	 * where S and T are the transformed root elements of the two files.
	 */
	public String getResponseXML(String spath, String tpath) throws FileNotFoundException, DocumentException {
		Element root = DocumentHelper.createElement("root");
		Element source = root.addElement("source");
		Element target = root.addElement("target");
		source.add(getRootElement(getFileis(spath)));
		target.add(getRootElement(getFileis(tpath)));
		if (log.isDebugEnabled())
			log.debug(head + root.asXML());
		return head + root.asXML();
	}

	public Element transformElement(Element el) {
		try {
			int i = 0;
			for (Iterator iterator = el.elementIterator(); iterator.hasNext();) {
				i++;
				Element child = (Element) iterator.next();
				for (Iterator attri = child.attributeIterator(); attri.hasNext();) {
					Attribute attr = (Attribute) attri.next();
					child.addElement("[@" + attr.getName() + "='" + attr.getValue() + "']");
				}
				child.addAttribute("index", String.valueOf(i));
				// hasContent is true for any child that received a marker, so attribute-only
				// leaves are recursed into as well.
				if (child.hasContent())
					child = transformElement(child); // enable recursive
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return el;
	}

	/**
	 * Parses the stream and returns its root element after transformElement has tagged it.
	 */
	public Element getRootElement(InputStream is) throws DocumentException {
		SAXReader reader = new SAXReader();
		// keep external entities and DTDs from being resolved
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			log.warn("XML parser features not supported", e);
		}
		Document doc = reader.read(is);
		return transformElement(doc.getRootElement());
	}

	/**
	 * Returns null only for a null request or key. An absent parameter becomes "", so callers can
	 * build paths and queries without null checks.
	 */
	public String getRequestParameter(HttpServletRequest request, String key) {
		if (request == null || key == null)
			return null;
		return (request.getParameter(key) == null) ? "" : request.getParameter(key);
	}

	private String[] getStrings(String ss) {
		return ss.split(sp);
	}
}
