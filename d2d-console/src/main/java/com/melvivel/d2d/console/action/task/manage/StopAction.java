/*
 * Struts action whose execute does no work and always returns SUCCESS, so only the configured
 * result is shown.
 */
package com.melvivel.d2d.console.action.task.manage;

import com.opensymphony.xwork2.ActionSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StopAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(StopAction.class);

	public String execute() throws Exception {
		 return SUCCESS;
	}
	 
}
