/*
 * execute returns null without writing anything. meta builds an XML string whose single meta
 * element holds one source element and one target element.
 */
package com.melvivel.d2d.console.action.transform;

import com.opensymphony.xwork2.ActionSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetMetaAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(GetMetaAction.class);

	public String execute() throws Exception {
		return null;
	}

 
	
	/**
	 * Both values are wrapped in CDATA sections, so markup inside them stays text. The type
	 * attributes come from sourcetype and tartgettype, and the source's ptype also comes from
	 * sourcetype.
	 */
	private String meta (String sourcetype, String source, String tartgettype, String tartget) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		buffer.append("\n");
		buffer.append("<metas>\n\t<meta>");
		
		buffer.append("<source type=\"").append(sourcetype).append("\"").append(" ptype=\"").append(sourcetype).append("\">");
		buffer.append("<![CDATA[");
		buffer.append(source);
		buffer.append("]]></source>");
		
		buffer.append("<target type=\"").append(tartgettype).append("\"").append(" ptype=\"").append(sourcetype).append("\">");
		buffer.append("<![CDATA[");
		buffer.append(tartget);
		buffer.append("]]></target>");
		buffer.append("\t</meta>\n</metas>");
		
		return String.valueOf(buffer);
	}
}
