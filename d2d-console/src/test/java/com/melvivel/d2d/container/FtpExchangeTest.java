/*
 * Checks FTP exchange against an embedded Apache FtpServer on a loopback port, with one user whose
 * home folder serves as the remote side. Each test writes a file into that home folder, runs a
 * task, and inspects the same folder for what was deleted or uploaded. Source ftpsrc pulls /in and
 * feeds target ftptgt on /out through two tasks, move and copy. Source ftpbad pulls /bad and feeds
 * ftpmissing, whose /missing folder is never created, so its upload fails.
 */
package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.console.launcher.D2dLauncher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J21: 源协议为 ftp 的任务从 FTP 服务器拉取 CSV(move 模式删除远程文件)，目标协议为 ftp 时把结果文件上传。
 * 任务经 StartUpModuleImpl.start 交给 SchedulerManager 执行，配置行由 TaskRows 写入临时安装目录的配置库。
 */
public class FtpExchangeTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static D2dLauncher launcher;
	private static FtpServer ftpServer;
	private static File home;

	/**
	 * Metadata shared by ftpsrc and ftpbad: a file named orders.csv with header fields id and
	 * name, split on commas.
	 */
	private static final String ORDERS_META = "<CSVMessages><CSVMessage name=\"orders.csv\" operation=\"insert\" "
			+ "delimiter=\",\" isheader=\"true\"><header><field name=\"id\"/><field name=\"name\"/></header>"
			+ "</CSVMessage></CSVMessages>";

	@BeforeClass
	public static void start() throws Exception {
		File root = InstallRoot.prepare(tmp.newFolder("root"));
		home = tmp.newFolder("ftphome");
		// /out must exist for the uploads in the first two tests; no missing folder is created,
		// which the third test relies on.
		new File(home, "out").mkdirs();
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// The port is read back from the listener during row setup, so the task rows point at this
		// server.
		listener.setPort(InstallRoot.freePort());
		serverFactory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("d2d");
		user.setPassword("d2d");
		user.setHomeDirectory(home.getAbsolutePath());
		// WritePermission lets the user store and delete files, which uploads and move-mode
		// deletes need.
		user.setAuthorities(Collections.<Authority> singletonList(new WritePermission()));
		users.save(user);
		serverFactory.setUserManager(users);
		ftpServer = serverFactory.createServer();
		ftpServer.start();

		try (TaskRows rows = TaskRows.before(root)) {
			String port = String.valueOf(listener.getPort());
			// Each protocol gets its own fresh localpath folder from tmp.newFolder.
			rows.protocol("ftpsrc", "psin", "pin", "ftp", "ftp", "pull", "127.0.0.1", port, null, "d2d", "d2d",
					"remotepath#/in,localpath#" + tmp.newFolder("down") + ",suffix#csv")
					.protocol("ftptgt", "psout", "pout", "ftp", "ftp", "reference", "127.0.0.1", port, null, "d2d", "d2d",
							"remotepath#/out,localpath#" + tmp.newFolder("up") + ",suffix#csv")
					.adapter("ftpsrc", null, "ftptgt")
					.meta("ftpsrc", "csv", "orders.xml", ORDERS_META)
					.task("t1", "ftpsrc", "move", "anytime", null)
					.task("t2", "ftpsrc", "copy", "anytime", null)
					// 上传目录不存在的目标
					.protocol("ftpbad", "psin", "pin2", "ftp", "ftp", "pull", "127.0.0.1", port, null, "d2d", "d2d",
							"remotepath#/bad,localpath#" + tmp.newFolder("down2") + ",suffix#csv")
					.protocol("ftpmissing", "psout", "pout2", "ftp", "ftp", "reference", "127.0.0.1", port, null, "d2d", "d2d",
							"remotepath#/missing,localpath#" + tmp.newFolder("up2") + ",suffix#csv")
					.adapter("ftpbad", null, "ftpmissing")
					.meta("ftpbad", "csv", "orders.xml", ORDERS_META)
					.task("t3", "ftpbad", "move", "anytime", null);
		}
		launcher = new D2dLauncher();
		launcher.start();
	}

	@AfterClass
	public static void stop() {
		ftpServer.stop();
		launcher.stop();
	}

	@Test
	public void moveTaskPullsFromFtpDeletesRemoteAndUploadsToFtp() throws Exception {
		// t1 and t2 both read in/orders.csv, so each test writes the file fresh before running
		// instead of relying on leftovers from the other.
		File remote = new File(home, "in/orders.csv");
		FileUtils.writeStringToFile(remote, "id,name\n1,apple\n2,pear\n", StandardCharsets.UTF_8);
		TaskRows.runTask("t1");
		// Move mode removed the remote file, and the uploaded copy has no header line, only data
		// rows.
		assertFalse(remote.exists());
		assertEquals("1,apple\n2,pear\n", FileUtils.readFileToString(new File(home, "out/orders.csv"), StandardCharsets.UTF_8));
	}

	@Test
	public void copyTaskKeepsRemoteFile() throws Exception {
		File remote = new File(home, "in/orders.csv");
		FileUtils.writeStringToFile(remote, "id,name\n3,plum\n", StandardCharsets.UTF_8);
		TaskRows.runTask("t2");
		// Copy mode keeps the remote file; out/orders.csv now holds only this run's single row.
		assertTrue(remote.exists());
		assertEquals("3,plum\n", FileUtils.readFileToString(new File(home, "out/orders.csv"), StandardCharsets.UTF_8));
	}

	@Test
	public void failedUploadKeepsRemoteSourceAndRecordsFailure() throws Exception {
		// A file under /bad feeds t3, whose target folder /missing does not exist on the server.
		File remote = new File(home, "bad/orders.csv");
		FileUtils.writeStringToFile(remote, "id,name\n1,apple\n", StandardCharsets.UTF_8);
		TaskRows.runTask("t3");
		// awaitCount polls until the row appears; exactly one compensation row with this code is
		// expected for ftpbad.
		assertEquals(1, TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_EXCCOMPEN WHERE SID='ftpbad' AND CODE='EXC-E-000024'", 1));
		// Even in move mode, a failed upload leaves the remote source in place.
		assertTrue(remote.exists());
	}
}
