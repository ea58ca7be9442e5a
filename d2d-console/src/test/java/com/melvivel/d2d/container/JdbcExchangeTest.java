/*
 * Moves table data between two MariaDB databases through a jdbc2jdbc transform that maps ITEMS(ID,
 * NAME, QTY) onto GOODS(GID, GNAME, GQTY), and checks the flow log and compensation records the
 * engine writes. Three tasks on one source service cover copy, move and append. A fourth chain
 * targets ITEMS in the destination database, which has no such table, so its insert fails. Each
 * test refills ITEMS through fillItems and reads results back through rows, which renders a result
 * set as one string.
 */
package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.console.launcher.D2dLauncher;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.util.ObjectHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J19：表从一个 MySQL 型库复制、移动、追加到另一个库(jdbc2jdbc 转换改列名)；J23：流水日志和失败运行的异常补偿记录。
 */
public class JdbcExchangeTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static D2dLauncher launcher;

	/**
	 * Both databases are dropped and recreated in setup, and dropped again after the class.
	 */
	private static final String SRC = "engine_src", DST = "engine_dst";

	@BeforeClass
	public static void start() throws Exception {
		// Setup below passes tmp.getRoot() itself to TaskRows.before, so the returned root is not
		// kept.
		InstallRoot.prepare(tmp.getRoot(), "exchange.limit.size=2"); // 每批 2 行: 3 行分 2 批
		for (String db : new String[] { SRC, DST }) {
			TaskRows.mariadb("", "DROP DATABASE IF EXISTS " + db, "CREATE DATABASE " + db);
		}
		// Only GOODS exists in the destination. ITEMS is created in the source by fillItems, and
		// the destination never gets an ITEMS table.
		TaskRows.mariadb(DST, "CREATE TABLE GOODS (GID INT PRIMARY KEY, GNAME VARCHAR(50), GQTY INT)");
		// Table metadata reused for jsrc, jbad and jbaddst.
		String items = "<table name=\"ITEMS\"><field name=\"ID\" type=\"int\" primarykey=\"true\"/>"
				+ "<field name=\"NAME\" type=\"VARCHAR\" length=\"50\"/><field name=\"QTY\" type=\"int\"/></table>";
		try (TaskRows rows = TaskRows.before(tmp.getRoot())) {
			// The mappings pair the table and each field by position, so ID, NAME and QTY land in
			// GID, GNAME and GQTY. jcopy, jmove and jappend share jsrc and its adapter and differ
			// only in exchange mode.
			rows.protocol("jsrc", "psin", "psrc", "jdbc", "mysql", "pull", "127.0.0.1", "3306", SRC, "d2d", "d2d", null)
					.meta("jsrc", "jdbc", "items.xml", "<database dbtype=\"mysql\">" + items + "</database>")
					.protocol("jdst", "psout", "pdst", "jdbc", "mysql", "reference", "127.0.0.1", "3306", DST, "d2d", "d2d", null)
					.meta("jdst", "jdbc", "goods.xml", "<database dbtype=\"mysql\"><table name=\"GOODS\"><field name=\"GID\" type=\"int\"/>"
							+ "<field name=\"GNAME\" type=\"VARCHAR\" length=\"50\"/><field name=\"GQTY\" type=\"int\"/></table></database>")
					.transform("j2j", "jdbc2jdbc", "jsrc", "jdst", "<mappings type=\"jdbc2jdbc\"><template name=\"1\" index=\"1\">"
							+ map("database/table[1]", "database/table[1]") + map("database/table[1]/field[1]", "database/table[1]/field[1]")
							+ map("database/table[1]/field[2]", "database/table[1]/field[2]")
							+ map("database/table[1]/field[3]", "database/table[1]/field[3]") + "</template></mappings>")
					.adapter("jsrc", "j2j", "jdst")
					.task("jcopy", "jsrc", "copy", "onece", null)
					.task("jmove", "jsrc", "move", "onece", null)
					.task("jappend", "jsrc", "append", "onece", null);
			// 目标库没有 ITEMS 表：插入失败
			rows.protocol("jbad", "psin", "pbad", "jdbc", "mysql", "pull", "127.0.0.1", "3306", SRC, "d2d", "d2d", null)
					.meta("jbad", "jdbc", "items.xml", "<database dbtype=\"mysql\">" + items + "</database>")
					.protocol("jbaddst", "psout", "pbaddst", "jdbc", "mysql", "reference", "127.0.0.1", "3306", DST, "d2d", "d2d", null)
					.meta("jbaddst", "jdbc", "items.xml", "<database dbtype=\"mysql\">" + items + "</database>")
					.adapter("jbad", null, "jbaddst")
					.task("jfail", "jbad", "copy", "onece", null);
		}
		launcher = new D2dLauncher();
		launcher.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
		TaskRows.mariadb("", "DROP DATABASE IF EXISTS " + SRC, "DROP DATABASE IF EXISTS " + DST);
	}

	@Test
	public void tableIsCopiedThenMovedWithColumnsMapped() throws Exception {
		// fillItems leaves exactly rows 1 to 3 in ITEMS, whatever an earlier test did.
		fillItems();
		TaskRows.runTask("jcopy");
		// rows prints SQL NULL as the text null, so the expected string shows nut with no
		// quantity.
		assertEquals("1 bolt 10|2 nut null|3 gear 5|", rows(DST, "SELECT GID, GNAME, GQTY FROM GOODS ORDER BY GID"));
		assertEquals("3|", rows(SRC, "SELECT COUNT(*) FROM ITEMS"));
		// GOODS is emptied before the move so the same three GIDs can be inserted again without
		// clashing with the copy's rows on the primary key.
		TaskRows.mariadb(DST, "DELETE FROM GOODS");
		TaskRows.runTask("jmove");
		assertEquals("1 bolt 10|2 nut null|3 gear 5|", rows(DST, "SELECT GID, GNAME, GQTY FROM GOODS ORDER BY GID"));
		// Move mode deleted the source rows after delivery.
		assertEquals("0|", rows(SRC, "SELECT COUNT(*) FROM ITEMS"));
		// 两次运行各 2 批, 每批有: 拉取(无步骤)、转换 j2j(步骤 1)、目标业务服务 jdst(步骤 2) 的流水
		DataSource ds = DBConnectionContext.getInstance().getDataSource();
		// Two runs × two batches × three logged steps = 12 success rows.
		assertEquals(12, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='jsrc' AND STATE='EXC-S-000000'", 12));
		try (Connection c = ds.getConnection()) {
			// Grouping by step shows each of the three steps logged under 4 distinct flow ids, one
			// per batch of each run. The pull rows have NULL TOID and FLOWSTEP, so NULLS FIRST
			// puts them first.
			assertEquals("null null 4|j2j 1 4|jdst 2 4|", rows(c, "SELECT TOID, FLOWSTEP, COUNT(DISTINCT FLOWID) FROM D2D_FLOWLOG"
					+ " WHERE SID='jsrc' GROUP BY TOID, FLOWSTEP ORDER BY FLOWSTEP NULLS FIRST"));
		}
		// 追加(append)逐行写入: 值中的引号和空值照原样写入
		TaskRows.mariadb(SRC, "INSERT INTO ITEMS VALUES (4,'O''Brien',NULL)");
		// ITEMS now holds only row 4, because jmove emptied it, so append sends just that row
		// while GOODS keeps rows 1 to 3.
		TaskRows.runTask("jappend");
		assertEquals("4 O'Brien null|", rows(DST, "SELECT GID, GNAME, GQTY FROM GOODS WHERE GID=4"));
	}

	@Test
	public void failingRunWritesCompensationWithItsData() throws Exception {
		fillItems();
		// jfail copies ITEMS into a destination with no ITEMS table, so the insert fails.
		TaskRows.runTask("jfail");
		DataSource ds = DBConnectionContext.getInstance().getDataSource();
		// DATA IS NOT NULL makes the check require the stored message, not just the error row.
		assertEquals(1, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_EXCCOMPEN WHERE SID='jbad' AND CODE='EXC-E-000007' AND DATA IS NOT NULL", 1));
		assertEquals(1, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='jbad' AND STATE='EXC-E-000007'", 1));
		try (Connection c = ds.getConnection(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT DATA FROM D2D_EXCCOMPEN WHERE SID='jbad'")) {
			rs.next();
			// DATA holds the failed MessageContext as bytes, restored with
			// ObjectHelper.byteArrayToObject.
			MessageContext mc = (MessageContext) ObjectHelper.byteArrayToObject(rs.getBytes(1));
			assertEquals("jbaddst", mc.getHeader().getTargetId());
			// The stored message carries 2 of the 3 ITEMS rows, one batch under
			// exchange.limit.size=2.
			assertEquals(2, ((TableMessage) mc.getData().get(0)).getData().getRows().size());
		}
	}

	private static void fillItems() throws Exception {
		// CREATE IF NOT EXISTS followed by DELETE works on a fresh or a used database alike, and
		// always ends with the same three rows, row 2 having a NULL QTY.
		TaskRows.mariadb(SRC, "CREATE TABLE IF NOT EXISTS ITEMS (ID INT PRIMARY KEY, NAME VARCHAR(50), QTY INT)", "DELETE FROM ITEMS",
				"INSERT INTO ITEMS VALUES (1,'bolt',10),(2,'nut',NULL),(3,'gear',5)");
	}

	/**
	 * Opens its own connection to db for this one query and closes it afterward.
	 */
	private static String rows(String db, String sql) throws Exception {
		try (Connection c = TaskRows.mariadb(db)) {
			return rows(c, sql);
		}
	}

	/**
	 * Joins columns with spaces and ends each row with |. A COUNT(*) of 3 gives "3|", two rows of
	 * two columns give "a b|c d|", and an empty result gives an empty string. getString returns
	 * null for SQL NULL, which StringBuilder appends as the text null.
	 */
	private static String rows(Connection c, String sql) throws Exception {
		StringBuilder s = new StringBuilder();
		try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					s.append(i > 1 ? " " : "").append(rs.getString(i));
				}
				s.append('|');
			}
		}
		return s.toString();
	}

	/**
	 * Prefixes the source path with root/source/ and the target path with root/target/ inside one
	 * mapping element.
	 */
	private static String map(String source, String target) {
		return "<mapping><sxtpah>root/source/" + source + "</sxtpah><txpath>root/target/" + target + "</txpath></mapping>";
	}
}
