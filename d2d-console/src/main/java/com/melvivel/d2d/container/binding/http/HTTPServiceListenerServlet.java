/*
 * Servlet that the HTTP binding's handler maps to its servlet path. service writes nothing to the
 * response. init does not call super.init, so the config is not kept, and getServletConfig and
 * getServletInfo both return null.
 */
package com.melvivel.d2d.container.binding.http;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HTTPServiceListenerServlet  extends HttpServlet {
	private static Log log=LogFactory.getLog(HTTPServiceListenerServlet.class);
	public void init(ServletConfig config) throws ServletException {
	}

	public void service(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

	}
	@Override
	public void destroy() {
		super.destroy();
	}

	public ServletConfig getServletConfig() {
		return null;
	}

	public String getServletInfo() {
		return null;
	}
}
