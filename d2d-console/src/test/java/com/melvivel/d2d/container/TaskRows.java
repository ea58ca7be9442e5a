/*
 * Writes test exchange configuration straight into the config database as SQL rows, plus the
 * metadata and transform files those rows name, and drives tasks and polling afterward. An
 * instance wraps one connection and an install root. protocol, meta, adapter, transform and task
 * each insert rows and return the same instance so calls chain; close releases the connection. The
 * static helpers start a task the way the console does and wait for it, poll a count query until
 * it reaches a target, and open connections to the local MariaDB used as exchange source and
 * target.
 */
package com.melvivel.d2d.container;

import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.impl.StartUpModuleImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;

/**
 * 测试用交换任务配置：向配置库插入协议、协议适配、元数据、代理适配、转换和任务行(控制台保存的同样的行)，
 * 并写元数据文件 ROOT/meta/&lt;serviceId&gt;/ 和转换规则 ROOT/transform/&lt;id&gt;.xml。
 * 元数据和转换只在启动时读入(metaInfLoad / startTransfromService)：在启动前用 {@link #before(File)} 插入。
 */
public class TaskRows implements AutoCloseable {
	/**
	 * Root under which the meta/ and transform/ files are written.
	 */
	private final File root;

	/**
	 * Owned by this instance and closed by close().
	 */
	private final Connection conn;

	public TaskRows(File root, Connection conn) {
		this.root = root;
		this.conn = conn;
	}

	/** 启动前：以内嵌方式打开 InstallRoot 建的配置库(sa/sa, d2dconfig) */
	public static TaskRows before(File root) throws SQLException {
		return new TaskRows(root, DriverManager.getConnection("jdbc:h2:" + root.getAbsolutePath() + "/db/d2dconfig", "sa", "sa"));
	}

	/** 启动后：经配置库连接池(DBConnectionContext) */
	public static TaskRows after(File root, DataSource dataSource) throws SQLException {
		return new TaskRows(root, dataSource.getConnection());
	}

	/**
	 * Runs the statements in order on one Statement; the first failing statement throws, and the
	 * ones before it have already run.
	 */
	public TaskRows sql(String... statements) throws SQLException {
		try (Statement st = conn.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
		return this;
	}

	/** 协议(properties 如 "local#/dir,suffix#csv")及其对服务的适配 ptype: psin | psout */
	public TaskRows protocol(String serviceId, String ptype, String id, String category, String type, String way,
			String host, String port, String name, String user, String password, String properties) throws SQLException {
		// Inserts two rows: the protocol itself, always with charset utf-8 and state start, and an
		// adapter row with ID serviceId_ptype (for example csvsrc_psin) that ties the protocol to
		// the service.
		return sql("INSERT INTO D2D_PROTOCOL (ID, CATEGORY, TYPE, NAME, HOST, PORT, USER, PASSWORD, CHARSET, STATE, WAY, PROPERTIES) VALUES ("
				+ q(id) + "," + q(category) + "," + q(type) + "," + q(name) + "," + q(host) + "," + q(port) + "," + q(user) + ","
				+ q(password) + ",'utf-8','start'," + q(way) + "," + q(properties) + ")",
				"INSERT INTO D2D_PROTOCOL_ADAPTER (ID, SID, PTYPE, PROTOCOLID) VALUES (" + q(serviceId + "_" + ptype) + ","
						+ q(serviceId) + "," + q(ptype) + "," + q(id) + ")");
	}

	/** 服务的 request 元数据行(metatype: jdbc | csv | txt)及元数据文件 */
	public TaskRows meta(String serviceId, String metatype, String file, String xml) throws Exception {
		// The row stores only the file name, while the file itself goes under the service's
		// folder; the row ID is serviceId_m, for example dbsrc_m.
		FileUtils.writeStringToFile(new File(root, "meta/" + serviceId + "/" + file), xml, StandardCharsets.UTF_8);
		return sql("INSERT INTO D2D_METAINF (ID, SERVICEID, SNAME, MTYPE, METATYPE, META) VALUES (" + q(serviceId + "_m") + ","
				+ q(serviceId) + "," + q(serviceId) + ",'request'," + q(metatype) + "," + q(file) + ")");
	}

	/** 代理适配：源服务 -> 请求适配(转换id, ':'分隔, null 为无) -> 目标服务 */
	public TaskRows adapter(String serviceId, String requestAdapter, String targetService) throws SQLException {
		// String.valueOf turns a null requestAdapter into the text null, not SQL NULL, so a
		// service without a transform gets REQUEST_ADAPTER = 'null'.
		return sql("INSERT INTO D2D_DATA_ADAPTER (SID, ATYPE, REQUEST_ADAPTER, TARGET_SERVICE) VALUES (" + q(serviceId)
				+ ",'proxyadapter'," + q(String.valueOf(requestAdapter)) + "," + q(targetService) + ")");
	}

	/** 转换行(type: jdbc2jdbc | csv2jdbc)及规则文件 */
	public TaskRows transform(String id, String type, String sourceId, String targetId, String xml) throws Exception {
		// The rule file is named after the transform ID, for example transform/csv2db.xml.
		FileUtils.writeStringToFile(new File(root, "transform/" + id + ".xml"), xml, StandardCharsets.UTF_8);
		return sql("INSERT INTO D2D_TRANSFORM (ID, SOURCEID, TARGETID, TRANTYPE) VALUES (" + q(id) + "," + q(sourceId) + ","
				+ q(targetId) + "," + q(type) + ")");
	}

	/** 任务行, 状态 stop(taskMode: onece | anytime | again; cron 可为 null = 立即执行) */
	public TaskRows task(String id, String serviceId, String exchangeMode, String taskMode, String cron) throws SQLException {
		// TASKNAME repeats the ID, and q turns a null cron into SQL NULL.
		return sql("INSERT INTO D2D_TASK (ID, TASKNAME, TASKSTATE, SERVERID, EXCHANGEMODE, TASKMODE, TASKCRONTRIGGER) VALUES ("
				+ q(id) + "," + q(id) + ",'stop'," + q(serviceId) + "," + q(exchangeMode) + "," + q(taskMode) + "," + q(cron) + ")");
	}

	public void close() throws SQLException {
		conn.close();
	}

	/** 按控制台的方式启动任务(StartUpModuleImpl.start)，等到 TriggerListenerImpl 把它标为 complete */
	public static void runTask(String id) throws Exception {
		// Reads the task through the running task module, so the launcher must already have
		// started.
		Task task = ModuleContextFactory.getTaskModule().getTask(id);
		new StartUpModuleImpl().start(task);
		// Polls the state every 100 ms; the 600th failed check throws, after 600 sleeps, about 60
		// seconds.
		for (int i = 0; !"complete".equals(ModuleContextFactory.getTaskModule().getTask(id).getTaskState()); i++) {
			if (i == 600) {
				throw new AssertionError("task " + id + " not complete");
			}
			Thread.sleep(100);
		}
	}

	/** 等待 sql(count) 达到 n(流水日志异步写入)，返回最后的计数 */
	public static int awaitCount(DataSource ds, String sql, int n) throws Exception {
		// The first query overwrites -1. The loop tries 100 times, 100 ms apart, about 10 seconds
		// in all.
		int c = -1;
		for (int i = 0; i < 100; i++) {
			try (Connection con = ds.getConnection(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
				rs.next();
				c = rs.getInt(1);
			}
			// Stops at the first count that reaches n. The returned value can be below n after the
			// last try or above it, and callers asserting equality fail in both cases.
			if (c >= n) {
				break;
			}
			Thread.sleep(100);
		}
		return c;
	}

	/** MariaDB(127.0.0.1:3306, d2d/d2d) 上的连接, db 为 "" 即不选库 */
	public static Connection mariadb(String db) throws SQLException {
		// With db "" the URL ends in /?useSSL=false, giving a connection with no default schema,
		// which is used for CREATE and DROP DATABASE.
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + db + "?useSSL=false", "d2d", "d2d");
	}

	public static void mariadb(String db, String... statements) throws SQLException {
		// Runs the statements in order on one connection, then closes it.
		try (Connection c = mariadb(db); Statement st = c.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
	}

	private static String q(String s) {
		// Quotes a value as an SQL string literal, doubling single quotes, so O'Brien becomes
		// 'O''Brien'; null becomes the bare word NULL.
		return s == null ? "NULL" : "'" + s.replace("'", "''") + "'";
	}
}
