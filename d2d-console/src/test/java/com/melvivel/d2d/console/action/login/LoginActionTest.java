/*
 * Tests login, the menu script and password change through console actions in embedded mode. Tests
 * that need extra users or functions write them straight into the config DB with sql; the function
 * test removes its rows in finally so the other menus stay as seeded.
 */
package com.melvivel.d2d.console.action.login;

import static org.junit.Assert.*;

import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.ConsoleTestCase;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.util.MD5Util;

import org.junit.Test;

/**
 * J4 登录、J5 菜单、J6 修改密码
 */
public class LoginActionTest extends ConsoleTestCase<Object> {

	private static final String FAILED = "登录失败，请确认用户名密码是否正确！";

	@Test
	public void adminLogsInAndGetsMain() throws Exception {
		login("admin", "admin");
		assertEquals("admin", ((User) request.getSession().getAttribute("userID")).getUserName());
		assertEquals("embedded", request.getSession().getAttribute("NODEDEPLOYMENT"));
	}

	@Test
	public void wrongPasswordEmptyOrMissingFieldGiveTheMessage() throws Exception {
		// Wrong password, empty username and missing password: each must forward to the login page
		// with the same message and leave no user in the session.
		String[][] tries = { { "username", "admin", "password", "wrong" }, { "username", "", "password", "admin" },
				{ "username", "admin" } };
		for (String[] t : tries) {
			run("/login.exc", t);
			assertEquals("/login.jsp", response.getForwardedUrl());
			assertEquals(FAILED, findValueAfterExecute("executeResult"));
			assertNull(request.getSession().getAttribute("userID"));
		}
	}

	@Test
	public void menuIsTheDTreeOfTheRolePermissions() throws Exception {
		login("admin", "admin");
		executeAction("/showMenu.exc");
		assertEquals("/pages/login/showMenu.jsp", response.getForwardedUrl());
		// functions is script text of d.add calls, one per menu node, starting at root 0 with
		// parent -1.
		String tree = (String) findValueAfterExecute("functions");
		assertTrue(tree, tree.startsWith("d.add(0,-1,'"));
		assertTrue(tree, tree.contains("d.add(901,900,'Roles','role_showListRole.exc','Roles','mainFrame','',1,'');"));
		// 内置模式隐藏 noderouter.exc
		assertFalse(tree, tree.contains("noderouter.exc"));
	}

	@Test
	public void functionScriptKeepsQuotesInNames() throws Exception {
		// SQL's doubled quote stores the name Owner's; the role link grants function 950 to role
		// 1.
		sql("INSERT INTO D2D_FUNCTION (FUNCTIONID, PARENTID, NAME, URL, URI, TITLE) VALUES (950, 0, 'Owner''s', '#', 'owner.exc', 't')",
				"INSERT INTO D2D_ROLEFUNCTION (ROLEID, FUNCTIONID) VALUES ('1', 950)");
		try {
			User admin = new User();
			admin.setUserName("admin");
			// Called on the module directly, with a User carrying only the name.
			String script = ModuleContextFactory.getFunctionsModule().getFunctionsByUser(admin, null);
			// The quote is escaped with a backslash inside the single-quoted script string.
			assertTrue(script, script.contains("d.add(950,0,'Owner\\'s','owner.exc');"));
		} finally {
			sql("DELETE FROM D2D_ROLEFUNCTION WHERE FUNCTIONID = 950", "DELETE FROM D2D_FUNCTION WHERE FUNCTIONID = 950");
		}
	}

	@Test
	public void userChangesPasswordAfterOldOneIsChecked() throws Exception {
		// The password is stored as MD5Util.md5Hex of pw6, the form the login check compares
		// against.
		sql("INSERT INTO D2D_USER (USERID, USERNAME, PASSWORD, STATE) VALUES ('6', 'u6', '" + MD5Util.md5Hex("pw6") + "', 1)");
		login("u6", "pw6");
		assertEquals("{\"msg\":false}", run("/changePwd_checkUserOldPwd.exc", "oldPwd", "bad"));
		assertEquals("{\"msg\":true}", run("/changePwd_checkUserOldPwd.exc", "oldPwd", "pw6"));
		// A wrong old password makes the change fail and leaves pw6 in place.
		run("/changePwd_doChangePwd.exc", "oldPwd", "bad", "newPassword", "pw7");
		assertEquals("修改失败", request.getAttribute("result"));
		run("/changePwd_doChangePwd.exc", "oldPwd", "pw6", "newPassword", "pw7");
		assertEquals("/pages/login/doChangePwd.jsp", response.getForwardedUrl());
		assertEquals("修改成功", request.getAttribute("result"));
		// Logging in with the new password passes login's redirect check.
		login("u6", "pw7");
	}
}
