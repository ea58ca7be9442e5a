package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.launcher.D2dLauncher;
import com.melvivel.d2d.container.runtime.StatusMessages;
import com.melvivel.d2d.util.ObjectHelper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J22: 启动时(D2dLauncher.startBinding → BindingManager.install)装上的 tcp 服务捆绑在回环端口接收请求，经数据适配交给目标服务；
 * 目标协议为 tcp 的任务把数据发到测试自己的监听端口，并按 readpolicy 读取回复。
 */
public class TcpBindingTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static D2dLauncher launcher;
	private static File root;
	private static File target;
	private static int servicePort;
	private static ServerSocket peer;

	@BeforeClass
	public static void start() throws Exception {
		root = InstallRoot.prepare(tmp.newFolder("root"));
		target = tmp.newFolder("target");
		File source = tmp.newFolder("source");
		FileUtils.writeStringToFile(new File(source, "items.csv"), "id,name\n1,apple\n2,pear\n", StandardCharsets.UTF_8);
		servicePort = InstallRoot.freePort();
		peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		try (TaskRows rows = TaskRows.before(root)) {
			// tcp 服务 tcpsvc → 文件目标 filetgt
			rows.protocol("tcpsvc", "psin", "ptcp", "tcp", "tcp", "server", "127.0.0.1", String.valueOf(servicePort), null,
					null, null, "timeout#5000,readpolicy#length:unknown,thrads#2")
					.protocol("filetgt", "psout", "pfile", "file", "filelocal", "reference", null, null, null, null, null,
							"local#" + target + ",suffix#csv")
					.adapter("tcpsvc", null, "filetgt")
					// 任务: 文件源 filesrc → tcp 目标 tcptgt(测试的监听端口, 回复以换行结束)
					.protocol("filesrc", "psin", "pcsv", "file", "filelocal", "pull", null, null, null, null, null,
							"local#" + source + ",suffix#csv")
					.meta("filesrc", "csv", "items.xml", "<CSVMessages><CSVMessage name=\"items.csv\" operation=\"insert\" "
							+ "delimiter=\",\" isheader=\"true\"><header><field name=\"id\"/><field name=\"name\"/></header>"
							+ "</CSVMessage></CSVMessages>")
					.protocol("tcptgt", "psout", "ptcpref", "tcp", "tcp", "reference", "127.0.0.1",
							String.valueOf(peer.getLocalPort()), null, null, null, "timeout#5000,readpolicy#sign:10,thrads#1")
					.adapter("filesrc", null, "tcptgt")
					.task("t1", "filesrc", "copy", "anytime", null);
		}
		launcher = new D2dLauncher();
		launcher.loadconfig();
		launcher.startDbServer();
		launcher.metaInfLoad();
		launcher.startBinding();
		launcher.startJob();
		launcher.initFlow();
	}

	@AfterClass
	public static void stop() throws Exception {
		peer.close();
		launcher.stop();
	}

	@Test
	public void serviceBindingHandsRequestToTargetAndRepliesStatus() throws Exception {
		CsvMessage request = new CsvMessage(Arrays.asList(new String[] { "1", "apple" }, new String[] { "2", "pear" }));
		request.setName("orders");
		request.setDelimiter(";");
		Object reply;
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), servicePort)) {
			s.getOutputStream().write(ObjectHelper.objectToByteArray(request));
			s.shutdownOutput();
			reply = ObjectHelper.byteArrayToObject(IOUtils.toByteArray(s.getInputStream()));
		}
		assertTrue(((StatusMessages) reply).issucceed());
		assertEquals("1;apple\n2;pear\n", FileUtils.readFileToString(new File(target, "orders.csv"), StandardCharsets.UTF_8));
	}

	@Test
	public void taskSendsDataToTcpPeerAndReadsReplyBySign() throws Exception {
		final CountDownLatch checked = new CountDownLatch(1);
		Future<Object> received = Executors.newSingleThreadExecutor().submit(new Callable<Object>() {
			public Object call() throws Exception {
				try (Socket s = peer.accept()) {
					Object data = ObjectHelper.byteArrayToObject(IOUtils.toByteArray(s.getInputStream()));
					// 回复以结束标记(换行)结尾且连接不关: 只有按 sign 读取才不会超时
					s.getOutputStream().write("OK\n".getBytes(StandardCharsets.US_ASCII));
					s.getOutputStream().flush();
					checked.await(20, TimeUnit.SECONDS);
					return data;
				}
			}
		});
		TaskRows.runTask("t1");
		// 拉取和目标两步的流水均成功(读回复超时则为 EXC-E-000027)
		assertEquals(2, TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='filesrc' AND STATE='EXC-S-000000'", 2));
		checked.countDown();
		CsvMessage data = (CsvMessage) received.get(20, TimeUnit.SECONDS);
		assertEquals("items.csv", data.getName());
		assertArrayEquals(new String[] { "2", "pear" }, data.getRow(1));
	}
}
