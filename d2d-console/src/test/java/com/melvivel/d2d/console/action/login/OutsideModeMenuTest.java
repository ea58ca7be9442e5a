/*
 * Starts the config DB with node.deployment=outside, then checks that login records outside in the
 * session and that the menu carries the node router entry, which embedded mode hides.
 */
package com.melvivel.d2d.console.action.login;

import static org.junit.Assert.*;

import com.melvivel.d2d.console.action.ConsoleTestCase;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J5 集中模式(outside)：菜单带 noderouter.exc，会话记下部署模式
 */
public class OutsideModeMenuTest extends ConsoleTestCase<Object> {

	/**
	 * A same-named static method hides the base setup, so only this one runs.
	 */
	@BeforeClass
	public static void startConfigDb() throws Exception {
		start("node.deployment=outside");
	}

	@Test
	public void centralConsoleMenuShowsTheRouterEntry() throws Exception {
		login("admin", "admin");
		assertEquals("outside", request.getSession().getAttribute("NODEDEPLOYMENT"));
		run("/showMenu.exc");
		assertTrue((String) findValueAfterExecute("functions"),
				((String) findValueAfterExecute("functions")).contains("d.add(103,100,'Node router','noderouter.exc','Node router',"));
	}
}
