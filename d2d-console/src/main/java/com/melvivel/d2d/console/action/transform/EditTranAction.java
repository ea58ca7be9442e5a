/*
 * Struts action whose execute does no work and always returns SUCCESS, leaving all output to the
 * configured result.
 */
package com.melvivel.d2d.console.action.transform;

import com.opensymphony.xwork2.ActionSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditTranAction extends ActionSupport {
	private static final Log log = LogFactory.getLog(EditTranAction.class);

	public String execute() throws Exception {
		 
		return SUCCESS;
	}
}
