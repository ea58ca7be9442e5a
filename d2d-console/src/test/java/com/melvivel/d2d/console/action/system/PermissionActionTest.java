/*
 * Shows role 1's permissions, saves a smaller set, then checks that the permission page, the JSON
 * answer, the menu and the FunctionsModule tree all reflect it. The save changes role 1 in the
 * class's shared DB for whatever runs after it.
 */
package com.melvivel.d2d.console.action.system;

import static org.junit.Assert.*;

import com.melvivel.d2d.console.action.ConsoleTestCase;
import com.melvivel.d2d.console.module.ModuleContextFactory;

import org.junit.Test;

/**
 * J16 角色的操作权限：显示、保存；保存后菜单(J5)随之改变
 */
public class PermissionActionTest extends ConsoleTestCase<Object> {

	@Test
	public void permissionsAreShownSavedAndShapeTheMenu() throws Exception {
		login("admin", "admin");
		run("/permission_showListPermission.exc", "roleId", "1");
		assertEquals("/pages/system/showListPermission.jsp", response.getForwardedUrl());
		String tree = (String) findValueAfterExecute("functionString");
		// The permission tree uses double-quoted d.add calls with nine arguments, each ending in a
		// newline.
		assertTrue(tree, tree.contains("d.add(902,900,\"Permissions\",\"permission_showListPermission.exc\",\"Permissions\",\"mainFrame\",\"\",2,\"\");\n"));
		// RPermission is a list of granted function ids, each followed by a comma.
		assertTrue((String) findValueAfterExecute("RPermission"), ((String) findValueAfterExecute("RPermission")).contains("902,903,"));

		// fids 0,900,901,903 leaves out 902; RPermission then becomes that list with a trailing
		// comma.
		run("/permission_doSavePermission.exc", "roleId", "1", "fids", "0,900,901,903");
		assertEquals("/permission_showListPermission.exc?roleId=1", response.getRedirectedUrl());
		run("/permission_showListPermission.exc", "roleId", "1");
		assertEquals("0,900,901,903,", findValueAfterExecute("RPermission"));
		assertEquals("{\"rolePermission\":\"0,900,901,903,\"}", run("/permission_getRolePermission.exc", "roleId", "1"));

		run("/showMenu.exc");
		String menu = (String) findValueAfterExecute("functions");
		// split leaves one more piece than there are matches, so length minus 1 counts four d.add
		// calls, one per granted function.
		assertEquals(menu, 4, menu.split("d\\.add\\(").length - 1);
		assertTrue(menu, menu.contains("'Change password','changePwd_showChangePwd.exc'"));
		assertFalse(menu, menu.contains("permission_"));
		// FunctionsModule 的树也只含角色的功能(902 未授予)
		String fs = ModuleContextFactory.getFunctionsModule().getFunctionsByUser(ModuleContextFactory.getUserModule().isUser("admin", "admin"), "");
		assertTrue(fs, fs.startsWith("d.add(0,-1,") && fs.contains("d.add(903,900,") && !fs.contains("d.add(902,"));
	}
}
