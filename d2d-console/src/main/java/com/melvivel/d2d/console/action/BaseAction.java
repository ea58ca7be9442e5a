/*
 * Gives Struts2 actions short helpers over the current request, response and session, each fetched
 * from ServletActionContext on every call.
 */
package com.melvivel.d2d.console.action;

import com.opensymphony.xwork2.ActionSupport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * Action基类，提供request、response、session的常用操作
 */
public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 2851713346473466791L;

	protected HttpServletRequest getHttpServletRequest() {
		return ServletActionContext.getRequest();
	}

	protected HttpServletResponse getHttpServletResponse() {
		return ServletActionContext.getResponse();
	}

	/**
	 * Returns null when the parameter is absent, and the first value when it is repeated, as the
	 * Servlet API does.
	 */
	protected String getParameterValue(String name) {
		return getHttpServletRequest().getParameter(name);
	}

	protected void setRequestAttribute(String name, Object value) {
		getHttpServletRequest().setAttribute(name, value);
	}

	/**
	 * getSession() with no argument creates a session if none exists, so even a read can start
	 * one.
	 */
	protected Object getSessionObj(String name) {
		return getHttpServletRequest().getSession().getAttribute(name);
	}

	protected void setSessionObj(String name, Object value) {
		getHttpServletRequest().getSession().setAttribute(name, value);
	}

	/**
	 * 将文本直接写入http返回流
	 */
	protected void setResponseMessage(String message) {
		Message.setResponseMessage(getHttpServletResponse(), message);
	}
}
