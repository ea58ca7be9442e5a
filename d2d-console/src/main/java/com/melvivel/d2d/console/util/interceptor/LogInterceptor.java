/*
 * Struts 2 interceptor that writes a management-log record for each request made by a logged-in
 * session user, then runs the action. The record is built from the session User, the action proxy
 * and the request IP, and is stored through the log module before ai.invoke(), so it is written
 * whatever the action then does.
 */
package com.melvivel.d2d.console.util.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;
import com.melvivel.d2d.config.pojo.MgtLog;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.ConsoleConstant;
import com.melvivel.d2d.console.module.MgtLogModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.util.DateHelper;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class LogInterceptor extends AbstractInterceptor {
	protected Log log = LogFactory.getLog(LogInterceptor.class);
	
    MgtLogModule mgtLogModule = null;


	/**
	 * Loads the log module once; intercept uses it, so this must run before the first request.
	 */
	public void init(){
		if(mgtLogModule==null){
			mgtLogModule =ModuleContextFactory.getMgtLogModule() ;
		}
	}
	@Override
	public String intercept(ActionInvocation ai) throws Exception {
		HttpServletRequest req = ServletActionContext.getRequest() ;
		// No User in the session means no log entry, but the action still runs.
		User user = (User)req.getSession().getAttribute(ConsoleConstant.USER_ID) ;
		if(user != null){ 
	    	String actionName = ai.getProxy().getActionName() ;
	    	String method = ai.getProxy().getMethod() ;
	    	boolean result = ai.getProxy().getExecuteResult() ;
	    	String operator = user.getUserName() ;
	    	String operatorId = user.getUserId() ;
	    	String operatorTime = DateHelper.getNowDateTime() ;
	    	String operatorIp   = req.getRemoteAddr() ;
	    	
	    	// build log content
	    	StringBuilder logContent = new StringBuilder();
	    	// The text joins the real name, fixed text, the namespace and action name with ".exc",
	    	// the method, the result flag and the IP; the time is read a second time here.
	    	logContent.append(user.getRealName()).append(" \u5728");
	    	logContent.append(DateHelper.getNowDateTime()).append(" \u70b9\u51fb\u4e86").append(ai.getProxy().getNamespace()).append(actionName).append(".exc \u5730\u5740");
	    	logContent.append("\uff0c\u64cd\u4f5c\u4e86\u5176\u4e2d\u7684").append(method).append("\u65b9\u6cd5\uff0c");
	    	logContent.append("\u64cd\u4f5c\u7ed3\u679c\u4e3a").append(result).append("\uff0c");
	    	logContent.append("\u8bbf\u95eeIP\u5730\u5740\u4e3a").append(operatorIp).append("\u3002");
	    	
	    	MgtLog ml = new MgtLog(operatorId,operator,operatorIp,operatorTime,logContent.toString()) ;
	    	mgtLogModule.addMgtLog(ml) ;
		}
  		ai.invoke();
		// The action's own result code is not passed on.
		return "success";
	}

}
