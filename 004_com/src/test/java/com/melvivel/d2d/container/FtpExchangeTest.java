package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.container.launcher.D2dLauncher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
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
 * 任务经 StartUpModuleImpl.start 交给 SchedulerManager 执行，配置行由 SQL 写入临时安装目录的配置库。
 */
public class FtpExchangeTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static D2dLauncher launcher;
	private static FtpServer ftpServer;
	private static File home;

	@BeforeClass
	public static void start() throws Exception {
		File root = InstallRoot.prepare(tmp.newFolder("root"));
		home = tmp.newFolder("ftphome");
		new File(home, "out").mkdirs();
		int port = InstallRoot.freePort();
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		serverFactory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("d2d");
		user.setPassword("d2d");
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Collections.<Authority> singletonList(new WritePermission()));
		users.save(user);
		serverFactory.setUserManager(users);
		ftpServer = serverFactory.createServer();
		ftpServer.start();

		launcher = new D2dLauncher();
		launcher.loadconfig();
		launcher.startDbServer();
		FileUtils.writeStringToFile(new File(root, "meta/ftpsrc/orders.xml"),
				"<CSVMessages><CSVMessage name=\"orders.csv\" operation=\"insert\" delimiter=\",\" isheader=\"true\">"
						+ "<header><field name=\"id\" type=\"INTEGER\"/><field name=\"name\" type=\"VARCHAR\"/></header>"
						+ "</CSVMessage></CSVMessages>", StandardCharsets.UTF_8);
		String ftp = "'ftp','ftp','127.0.0.1','" + port + "','d2d','d2d','UTF-8','start'";
		sql("INSERT INTO D2D_PROTOCOL (ID,CATEGORY,TYPE,HOST,PORT,USER,PASSWORD,CHARSET,STATE,WAY,PROPERTIES) VALUES "
				+ "('pin'," + ftp + ",'pull','remotepath#/in,localpath#" + tmp.newFolder("down") + ",suffix#csv'),"
				+ "('pout'," + ftp + ",'reference','remotepath#/out,localpath#" + tmp.newFolder("up") + ",suffix#csv')",
				"INSERT INTO D2D_PROTOCOL_ADAPTER (ID,SID,PTYPE,PROTOCOLID) VALUES "
						+ "('a1','ftpsrc','psin','pin'),('a2','ftptgt','psout','pout')",
				"INSERT INTO D2D_DATA_ADAPTER (SID,ATYPE,TARGET_SERVICE) VALUES ('ftpsrc','proxyadapter','ftptgt')",
				"INSERT INTO D2D_METAINF (ID,SERVICEID,MTYPE,METATYPE,META) VALUES ('m1','ftpsrc','request','csv','orders.xml')");
		launcher.metaInfLoad();
		launcher.startBinding();
		launcher.startJob();
		launcher.initFlow();
	}

	@AfterClass
	public static void stop() {
		ftpServer.stop();
		launcher.stop();
	}

	static void sql(String... statements) throws Exception {
		try (Connection c = DBConnectionContext.getInstance().getDataSource().getConnection();
				Statement s = c.createStatement()) {
			for (String st : statements) {
				s.execute(st);
			}
		}
	}

	/** 按控制台的方式启动任务：D2D_TASK 行 → TaskModule.getTask → StartUpModule.start */
	static void startTask(String id, String serviceid, String mode) throws Exception {
		sql("INSERT INTO D2D_TASK (ID,TASKNAME,TASKSTATE,SERVERID,EXCHANGEMODE,TASKMODE) VALUES ('" + id + "','"
				+ id + "','stop','" + serviceid + "','" + mode + "','anytime')");
		ModuleContextFactory.getStartUpModule().start(ModuleContextFactory.getTaskModule().getTask(id));
	}

	static boolean waitFor(File file, boolean exists) throws InterruptedException {
		for (int i = 0; i < 200 && file.exists() != exists; i++) {
			Thread.sleep(100);
		}
		return file.exists() == exists;
	}

	@Test
	public void moveTaskPullsFromFtpDeletesRemoteAndUploadsToFtp() throws Exception {
		File remote = new File(home, "in/orders.csv");
		FileUtils.writeStringToFile(remote, "id,name\n1,apple\n2,pear\n", StandardCharsets.UTF_8);
		startTask("t1", "ftpsrc", "move");
		assertTrue(waitFor(remote, false));
		File uploaded = new File(home, "out/orders.csv");
		assertEquals("1,apple\n2,pear\n", FileUtils.readFileToString(uploaded, StandardCharsets.UTF_8));
	}
}
