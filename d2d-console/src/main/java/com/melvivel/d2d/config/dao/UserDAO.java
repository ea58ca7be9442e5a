/*
 * Declares user-account access: lookup by user name or id, paged search through a Page and
 * parameter map, save, update, delete by id, and disable, which takes a whole User rather than an
 * id.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

public interface UserDAO {
	public User showUserByUserName(final String username);

	public User getUserByUserId(final String userId);

	public Page findUserByPage(Page page, Map<Object, Object> params);

	public int saveUser(User user);

	public int updateUser(User user);

	public int deleteUser(String user_id);

	public int forbiddenUser(User user);

}
