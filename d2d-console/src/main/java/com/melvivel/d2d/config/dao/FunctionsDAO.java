/*
 * Declares one lookup, the Function list for a given User.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;

import java.util.List;

public interface FunctionsDAO {
	public List<Function> getFunctionsByUser(User user);
}
