/*
 * Contract with a single query, getFunctionsByUser, which returns a string for a user and a system
 * id.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.FunctionsDAO;
import com.melvivel.d2d.config.pojo.User;

public interface FunctionsModule {
	public void setFunctionsDAO(FunctionsDAO functionsDAO);
	
	public String getFunctionsByUser(User user, String systemId);
}
