/*
 * Declares user lookups, a password check, paged search, and save, update, delete and forbid
 * operations over an injected UserDAO.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.UserDAO;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

import javax.security.sasl.AuthenticationException;

/**
 * The javax.security.sasl.AuthenticationException that isUser throws extends IOException, so it is
 * checked and callers must handle it.
 */
public interface UserModule {
	public void setUserDAO(UserDAO userDAO);

	public User getUserByUserName(String name);

	public User getUserByUserId(String id);

	/**
	 * 校验用户名和密码，不符时抛出 AuthenticationException
	 */
	public User isUser(String username, String pass) throws AuthenticationException;

	public Page findUserByPage(Page page, Map<Object, Object> params);

	public int saveUser(User user);

	public int updateUser(User user);

	public int deleteUser(String userId);

	public int forbiddenUser(User user);
}
