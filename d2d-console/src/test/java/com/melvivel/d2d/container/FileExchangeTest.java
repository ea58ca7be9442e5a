/*
 * Runs four file exchange chains end to end against a temporary install root and a local MariaDB
 * database: a CSV copy and a TXT move into a shared out folder, a CSV load into PRODUCTS through a
 * csv2jdbc transform, and a CSV whose metadata carries a DELETE statement. Every protocol,
 * metadata, transform and task row is written before D2dLauncher starts. Each test then runs tasks
 * through TaskRows.runTask, which blocks until the task is marked complete, and checks files,
 * table rows and flow log counts. The two tests use separate tasks, inputs and output files, so
 * neither depends on the other running first.
 */
package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.console.launcher.D2dLauncher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J20：文件交换(csv 复制、txt 移动到目标目录；csv 经 csv2jdbc 转换入库)，由 StartUpModuleImpl 按任务行启动；
 * J23：每次运行写流水日志。
 */
public class FileExchangeTest {
	/**
	 * One temporary folder is shared by every test in the class and holds the install root; the
	 * class rule removes it after the last test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File root;

	private static D2dLauncher launcher;

	private static final String DB = "engine_file";

	@BeforeClass
	public static void start() throws Exception {
		root = InstallRoot.prepare(tmp.getRoot(), "exchange.limit.size=2"); // 每批 2 行: 分多批交换
		// Dropping and recreating engine_file gives each run an empty database, even if an earlier
		// run ended before cleanup.
		TaskRows.mariadb("", "DROP DATABASE IF EXISTS " + DB, "CREATE DATABASE " + DB);
		// The column names PID and PNAME differ from the CSV headers ID and NAME. The csv2db
		// mappings below pair them by position, field[1] to field[1] and so on.
		TaskRows.mariadb(DB, "CREATE TABLE PRODUCTS (PID INT PRIMARY KEY, PNAME VARCHAR(100), PRICE DECIMAL(12,2))");
		// With isheader true in its metadata the first line is a header, so a.csv holds 4 data
		// rows; the expected copy therefore starts at 1,apple.
		FileUtils.writeStringToFile(new File(root, "in/csv/a.csv"), "ID,NAME\n1,apple\n2,pear\n3,plum\n4,fig\n", StandardCharsets.UTF_8);
		// b.txt has no header line (isheader false in its metadata), so all three lines are data
		// split on the | delimiter.
		FileUtils.writeStringToFile(new File(root, "in/txt/b.txt"), "A1|10\nA2|20\nA3|30\n", StandardCharsets.UTF_8);
		FileUtils.writeStringToFile(new File(root, "in/db/products.csv"), "ID,NAME,PRICE\n7,tea,1.50\n8,rice,2.25\n", StandardCharsets.UTF_8);
		// del.csv names the key of a row that products.csv inserts, so the delete only has
		// something to remove after csv2db has run.
		FileUtils.writeStringToFile(new File(root, "in/del/del.csv"), "PID\n7\n", StandardCharsets.UTF_8);
		// Both csvdst and txtdst point at this folder; the first test reads out/a.csv and
		// out/b.txt from it.
		String out = new File(root, "out").getAbsolutePath();
		try (TaskRows rows = TaskRows.before(root)) {
			// Each chain registers a pulling source protocol on an input folder, its request
			// metadata, a reference destination, the proxy adapter linking them and a run-once
			// task.
			rows.protocol("csvsrc", "psin", "pcsv", "file", "filelocal", "pull", null, null, null, null, null,
					"local#" + new File(root, "in/csv").getAbsolutePath() + ",suffix#csv")
					.meta("csvsrc", "csv", "csv.xml", csvMeta("a.csv", "true", "ID", "NAME"))
					.protocol("csvdst", "psout", "pout", "file", "filelocal", "reference", null, null, null, null, null,
							"local#" + out + ",suffix#csv")
					.adapter("csvsrc", null, "csvdst")
					.task("csvcopy", "csvsrc", "copy", "onece", null);
			// Same chain for TXT, but with a move task, which the first test expects to delete
			// in/txt/b.txt after delivery.
			rows.protocol("txtsrc", "psin", "ptxt", "file", "filelocal", "pull", null, null, null, null, null,
					"local#" + new File(root, "in/txt").getAbsolutePath() + ",suffix#txt")
					.meta("txtsrc", "txt", "txt.xml", "<TXTMessages><TXTMessage name=\"b.txt\" delimiter=\"|\" isheader=\"false\" operation=\"I\">"
							+ "<header><field name=\"NO\"/><field name=\"AMOUNT\"/></header></TXTMessage></TXTMessages>")
					.protocol("txtdst", "psout", "pouttxt", "file", "filelocal", "reference", null, null, null, null, null,
							"local#" + out + ",suffix#txt")
					.adapter("txtsrc", null, "txtdst")
					.task("txtmove", "txtsrc", "move", "onece", null);
			// Here the destination is a jdbc protocol on MariaDB with its own table metadata. The
			// adapter names csv2db as request adapter, so each batch passes through the transform
			// before the insert; the later delsrc chain reuses dbdst without a transform.
			rows.protocol("dbsrc", "psin", "pdbsrc", "file", "filelocal", "pull", null, null, null, null, null,
					"local#" + new File(root, "in/db").getAbsolutePath() + ",suffix#csv")
					.meta("dbsrc", "csv", "products.xml", csvMeta("products.csv", "true", "ID", "NAME", "PRICE"))
					.protocol("dbdst", "psout", "pdb", "jdbc", "mysql", "reference", "127.0.0.1", "3306", DB, "d2d", "d2d", null)
					.meta("dbdst", "jdbc", "products.xml", "<database dbtype=\"mysql\"><table name=\"PRODUCTS\">"
							+ "<field name=\"PID\" type=\"int\" primarykey=\"true\"/><field name=\"PNAME\" type=\"VARCHAR\" length=\"100\"/>"
							+ "<field name=\"PRICE\" type=\"DECIMAL\" length=\"12\" digits=\"2\"/></table></database>")
					.transform("csv2db", "csv2jdbc", "dbsrc", "dbdst", "<mappings type=\"csv2jdbc\"><template name=\"1\" index=\"1\">"
							+ map("CSVMessages/CSVMessage[1]/header[1]/field[1]", "database/table[1]/field[1]")
							+ map("CSVMessages/CSVMessage[1]/header[1]/field[2]", "database/table[1]/field[2]")
							+ map("CSVMessages/CSVMessage[1]/header[1]/field[3]", "database/table[1]/field[3]")
							+ "</template></mappings>")
					.adapter("dbsrc", "csv2db", "dbdst")
					.task("csv2db", "dbsrc", "copy", "onece", null);
			// csv 按元数据的 sql 直接删除目标表的行(按表头列名取值)
			rows.protocol("delsrc", "psin", "pdel", "file", "filelocal", "pull", null, null, null, null, null,
					"local#" + new File(root, "in/del").getAbsolutePath() + ",suffix#csv")
					.meta("delsrc", "csv", "del.xml", "<CSVMessages><CSVMessage name=\"del.csv\" delimiter=\",\" isheader=\"true\" operation=\"D\""
							+ " sql=\"DELETE FROM PRODUCTS WHERE PID=?\"><header><field name=\"PID\"/></header></CSVMessage></CSVMessages>")
					.adapter("delsrc", null, "dbdst")
					.task("csvdel", "delsrc", "copy", "onece", null);
		}
		// Launched only after every row and file above exists; a row added later would not reach
		// the metadata or transform services.
		launcher = new D2dLauncher();
		launcher.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		// The launcher is stopped first, then the test database is dropped.
		launcher.stop();
		TaskRows.mariadb("", "DROP DATABASE IF EXISTS " + DB);
	}

	@Test
	public void csvIsCopiedAndTxtMovedToTargetFolder() throws Exception {
		// runTask waits for completion, so the file checks below see finished output.
		TaskRows.runTask("csvcopy");
		TaskRows.runTask("txtmove");
		// The header line ID,NAME does not appear in the copy; only the four data rows come
		// through.
		assertEquals("1,apple\n2,pear\n3,plum\n4,fig\n", FileUtils.readFileToString(new File(root, "out/a.csv"), StandardCharsets.UTF_8));
		// Copy mode leaves the source file in place, whereas move mode removes b.txt.
		assertTrue(new File(root, "in/csv/a.csv").exists());
		assertEquals("A1|10\nA2|20\nA3|30\n", FileUtils.readFileToString(new File(root, "out/b.txt"), StandardCharsets.UTF_8));
		assertFalse(new File(root, "in/txt/b.txt").exists());
		// 5 行(含表头)分 3 批, 每批: 拉取 + 目标业务服务各一条流水
		assertEquals(6, TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='csvsrc' AND STATE='EXC-S-000000'", 6));
	}

	@Test
	public void csvIsInsertedIntoTableThroughCsv2jdbc() throws Exception {
		TaskRows.runTask("csv2db");
		try (Connection c = TaskRows.mariadb(DB); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT PID, PNAME, PRICE FROM PRODUCTS ORDER BY PID")) {
			assertTrue(rs.next());
			// getBigDecimal returns the value with the column's scale of 2, so 1.50 keeps its
			// trailing zero.
			assertEquals("7 tea 1.50", rs.getInt(1) + " " + rs.getString(2) + " " + rs.getBigDecimal(3));
			assertTrue(rs.next());
			assertEquals("8 rice 2.25", rs.getInt(1) + " " + rs.getString(2) + " " + rs.getBigDecimal(3));
			assertFalse(rs.next());
		}
		// Runs only after the insert check: del.csv removes PID 7, leaving row 8 alone in
		// PRODUCTS.
		TaskRows.runTask("csvdel");
		try (Connection c = TaskRows.mariadb(DB); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT PID FROM PRODUCTS")) {
			assertTrue(rs.next());
			assertEquals(8, rs.getInt(1));
			assertFalse(rs.next());
		}
		// 2 批, 每批: 拉取、csv2db、dbdst
		assertEquals(6, TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='dbsrc' AND STATE='EXC-S-000000'", 6));
	}

	/**
	 * Builds CSV metadata with a comma delimiter and operation I, one header field per name in the
	 * given order. For example, csvMeta("a.csv", "true", "ID", "NAME") yields a CSVMessage named
	 * a.csv with fields ID then NAME.
	 */
	private static String csvMeta(String name, String isheader, String... fields) {
		StringBuilder s = new StringBuilder("<CSVMessages><CSVMessage name=\"" + name + "\" delimiter=\",\" isheader=\"" + isheader
				+ "\" operation=\"I\"><header>");
		for (String f : fields) {
			s.append("<field name=\"").append(f).append("\"/>");
		}
		return s.append("</header></CSVMessage></CSVMessages>").toString();
	}

	/**
	 * Wraps one mapping, prefixing the source path with root/source/ and the target path with
	 * root/target/. For example, map("CSVMessages/CSVMessage[1]/header[1]/field[1]",
	 * "database/table[1]/field[1]") pairs the first CSV header field with the first table column.
	 */
	private static String map(String source, String target) {
		return "<mapping><sxtpah>root/source/" + source + "</sxtpah><txpath>root/target/" + target + "</txpath></mapping>";
	}
}
