/*
 * User service that hands lookups, paging and writes to an injected UserDAO. It adds one piece of
 * logic of its own: a login check in isUser that hashes the given password with MD5Util and
 * compares it to the stored value.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.UserDAO;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.UserModule;
import com.melvivel.d2d.console.util.MD5Util;

import java.util.Map;

import javax.security.sasl.AuthenticationException;

public class UserModuleImpl implements UserModule {
	
	private UserDAO userDAO = null;

	public void setUserDAO( UserDAO userDAO ) {
		this.userDAO = userDAO;
	}

	public User getUserByUserName(String name) {
		return userDAO.showUserByUserName(name);
	}

	public User getUserByUserId(String id) {
		return userDAO.getUserByUserId(id);
	}

	/**
	 * Throws the same AuthenticationException for an unknown user and for a wrong password, so
	 * callers cannot tell the two apart. The stored password must be exactly the string
	 * MD5Util.md5Hex yields, because equals compares case and all.
	 */
	public User isUser( String username, String pass )
			throws AuthenticationException {
		User user = this.getUserByUserName( username );
		
		if (user == null) {
			throw new AuthenticationException();
		}

		String passwordHash = MD5Util.md5Hex( pass );
		if (!passwordHash.equals( user.getPassword() )) {
			throw new AuthenticationException();
		}
		return user;
	}

	public Page findUserByPage(Page p, Map<Object, Object> parameterMap) {
		return userDAO.findUserByPage(p, parameterMap);
	}

	public int saveUser(User u) {
		return userDAO.saveUser(u);
	}

	public int updateUser(User u) {
		return userDAO.updateUser(u);
	}

	public int deleteUser(String userId) {
		return userDAO.deleteUser(userId);
	}

	public int forbiddenUser(User u) {
		return userDAO.forbiddenUser(u);
	}
	
}
