/*
 * Tests role management and grid export. One test creates a role with users, edits it, removes and
 * re-adds a user, then deletes the role. The other exports the user list through a _gt_json grid
 * request as CSV, XLS and PDF and parses each format back.
 */
package com.melvivel.d2d.console.action.system;

import static org.junit.Assert.*;

import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.console.action.ConsoleTestCase;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * J15 角色：列表、新增(带用户)、修改、移除用户、删除；J18 列表经 _gt_json 导出 csv/xls/pdf
 */
public class RoleActionTest extends ConsoleTestCase<Object> {

	@Test
	public void roleIsAddedWithUsersEditedAndDeleted() throws Exception {
		// u7 is inserted without a password, only to be assigned to roles.
		sql("INSERT INTO D2D_USER (USERID, USERNAME, STATE) VALUES ('7', 'u7', 1)");
		login("admin", "admin");
		executeAction("/role_showListRole.exc");
		assertEquals("/pages/system/showListRole.jsp", response.getForwardedUrl());
		run("/role_showAddRole.exc");
		assertEquals("/pages/system/showAddRole.jsp", response.getForwardedUrl());
		// The form's roleId is read but not used for the saved role, as the check below shows.
		String formId = (String) findValueAfterExecute("roleId");
		// run's result only serves as the message; the condition reads the body directly.
		assertTrue(run("/role_loadUserForRole.exc"), response.getContentAsString().contains("\"userName\":\"u7\""));

		// uids 1,7 assign admin and u7, hence two users below.
		run("/role_doSaveRole.exc", "roleId", formId, "roleName", "ops", "remark", "operators", "state", "1", "uids", "1,7");
		assertEquals("/role_showListRole.exc", response.getRedirectedUrl());
		String list = run("/role_listRole.exc", "roleName", "op");
		assertTrue(list, list.startsWith("{pageInfo : {\"totalRowNum\":1},data : [{"));
		assertTrue(list, list.contains("\"roleName\":\"ops\""));
		// RoleDAOImpl.saveRole 另取 SEQ_ROLE_ID，表单中的 roleId 不用
		Matcher m = Pattern.compile("\"roleId\":\"(\\d+)\"").matcher(list);
		assertTrue(m.find());
		String roleId = m.group(1);
		assertEquals(2, count(run("/role_loadUserOfRole.exc", "roleId", roleId), "\"userId\""));

		run("/role_showEditRole.exc", "roleId", roleId);
		assertEquals("operators", ((Role) findValueAfterExecute("role")).getRemark());
		run("/role_doUpdateRole.exc", "roleId", roleId, "roleName", "ops2", "remark", "r2", "state", "0");
		run("/role_showEditRole.exc", "roleId", roleId);
		Role role = (Role) findValueAfterExecute("role");
		assertEquals("ops2", role.getRoleName());
		assertEquals(0, role.getState());

		// Removing u7 leaves only admin; adding u7 back answers do, and the count is two again.
		run("/role_removeUserFromRole.exc", "roleId", roleId, "uids", "7");
		assertEquals("/pages/system/showUesrOfRole.jsp", response.getForwardedUrl());
		String users = run("/role_loadUserOfRole.exc", "roleId", roleId);
		assertFalse(users, users.contains("\"userId\":\"7\""));
		run("/role_addUserToRole.exc", "roleId", roleId, "uid", "7");
		assertEquals("do", request.getAttribute("result"));
		assertEquals(2, count(run("/role_loadUserOfRole.exc", "roleId", roleId), "\"userId\""));

		// removeRole takes the ids in uids; afterwards the list is empty and the role has no user
		// links.
		run("/role_removeRole.exc", "uids", roleId);
		assertEquals("/role_showListRole.exc", response.getRedirectedUrl());
		assertTrue(run("/role_listRole.exc", "roleName", "ops"), response.getContentAsString().contains("\"totalRowNum\":0"));
		assertEquals(0, count(run("/role_loadUserOfRole.exc", "roleId", roleId), "\"userId\""));
	}

	@Test
	public void userListIsExportedAsCsvXlsAndPdfWithEmptyCells() throws Exception {
		// admin 无电话(phoneNumber 为 null)
		String gt = "{\"recordType\":\"object\",\"action\":\"load\",\"remotePaging\":true,\"parameters\":{},\"sortInfo\":[],"
				+ "\"pageInfo\":{\"pageSize\":1,\"pageNum\":1,\"totalRowNum\":-1,\"startRowNum\":1,\"endRowNum\":1},\"columnInfo\":["
				+ "{\"id\":\"userId\",\"header\":\"ID\"},{\"id\":\"userName\",\"header\":\"User\"},{\"id\":\"phoneNumber\",\"header\":\"Phone\"},"
				+ "{\"id\":\"state\",\"header\":\"State\"}],\"exportType\":\"%s\",\"exportFileName\":\"users.%s\"}";
		// CSV has a header row, then one data row, each cell followed by a comma and each line
		// ended by CRLF; the null phone gives an empty cell.
		assertEquals("ID,User,Phone,State,\r\n1,admin,,1,\r\n", run("/role_loadUserForRole.exc", "_gt_json", String.format(gt, "csv", "csv")));
		assertEquals("text/csv", response.getContentType());

		run("/role_loadUserForRole.exc", "_gt_json", String.format(gt, "xls", "xls"));
		// Row 0 holds the headers and row 1 admin; the null phone becomes an empty string cell and
		// state a numeric cell of 1.0.
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
		assertEquals("Phone", sheet.getRow(0).getCell(2).getStringCellValue());
		assertEquals("admin", sheet.getRow(1).getCell(1).getStringCellValue());
		assertEquals("", sheet.getRow(1).getCell(2).getStringCellValue());
		assertEquals(1.0, sheet.getRow(1).getCell(3).getNumericCellValue(), 0);

		run("/role_loadUserForRole.exc", "_gt_json", String.format(gt, "pdf", "pdf"));
		// The text of page 1 is extracted to check that the header and the data reached the PDF.
		String text = new PdfTextExtractor(new PdfReader(response.getContentAsByteArray())).getTextFromPage(1);
		assertTrue(text, text.contains("Phone") && text.contains("admin"));
	}

	/**
	 * Counts matches of part as a regex: limit -1 keeps trailing empty pieces, so pieces minus 1
	 * equals matches; for example, two userId keys give three pieces.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}
}
