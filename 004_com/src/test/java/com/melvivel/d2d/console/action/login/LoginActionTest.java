package com.melvivel.d2d.console.action.login;

import static org.junit.Assert.*;

import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.ConsoleTestCase;

import org.junit.Test;

/**
 * J4 登录
 */
public class LoginActionTest extends ConsoleTestCase<LoginAction> {

	@Test
	public void adminLogsInAndGetsMain() throws Exception {
		login("admin", "admin");
		assertEquals("admin", ((User) request.getSession().getAttribute("userID")).getUserName());
		assertEquals("embedded", request.getSession().getAttribute("NODEDEPLOYMENT"));
	}
}
