/*
 * Single sign-on action whose execute always returns the "error" result without reading any input
 * or session.
 */
package com.melvivel.d2d.console.action.login;

import com.opensymphony.xwork2.ActionSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SSOLoginAction extends ActionSupport {

	private static final long serialVersionUID = -8853083485227643628L;

	private static final Log log = LogFactory.getLog(SSOLoginAction.class);

	public String execute() {
		return "error";
	}

}
