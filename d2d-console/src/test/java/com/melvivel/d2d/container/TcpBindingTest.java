/*
 * Exercises the tcp binding in both directions. As a server, tcpsvc listens on servicePort: the
 * first test sends it a serialized CsvMessage, gets back a serialized StatusMessages, and finds
 * the rows written by the file target. As a client, tasks t1 and t2 send items.csv to the test's
 * own ServerSocket. The peer helper thread answers either with a newline-terminated reply or an
 * unterminated one, which decides whether the task succeeds or times out into a compensation
 * record.
 */
package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.console.launcher.D2dLauncher;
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
	private static File target;
	/**
	 * Chosen by InstallRoot.freePort before setup, so the tcpsvc row can name it.
	 */
	private static int servicePort;
	/**
	 * Loopback socket with an OS-chosen port and a backlog of 1. Both tcp targets point at it, and
	 * each client test accepts one connection.
	 */
	private static ServerSocket peer;

	@BeforeClass
	public static void start() throws Exception {
		File root = InstallRoot.prepare(tmp.newFolder("root"));
		target = tmp.newFolder("target");
		File source = tmp.newFolder("source");
		FileUtils.writeStringToFile(new File(source, "items.csv"), "id,name\n1,apple\n2,pear\n", StandardCharsets.UTF_8);
		servicePort = InstallRoot.freePort();
		peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// tcpsvc is a server protocol on servicePort with readpolicy length:unknown, and its
		// adapter routes requests to filetgt.
		try (TaskRows rows = TaskRows.before(root)) {
			// tcp 服务 tcpsvc → 文件目标 filetgt
			rows.protocol("tcpsvc", "psin", "ptcp", "tcp", "tcp", "server", "127.0.0.1", String.valueOf(servicePort), null,
					null, null, "timeout#5000,readpolicy#length:unknown,thrads#2")
					.protocol("filetgt", "psout", "pfile", "file", "filelocal", "reference", null, null, null, null, null,
							"local#" + target + ",suffix#csv")
					.adapter("tcpsvc", null, "filetgt");
			// 任务 t1、t2: 文件源 filesrc1、2 → tcp 目标(测试的监听端口, readpolicy 为以换行结束)
			for (int i = 1; i <= 2; i++) {
				// The two chains are identical apart from the index. Each tcp target waits up to
				// 2000 ms and reads the reply by readpolicy sign:10, which the peer's reply either
				// meets or does not.
				rows.protocol("filesrc" + i, "psin", "pcsv" + i, "file", "filelocal", "pull", null, null, null, null, null,
						"local#" + source + ",suffix#csv")
						.meta("filesrc" + i, "csv", "items.xml", "<CSVMessages><CSVMessage name=\"items.csv\" "
								+ "operation=\"insert\" delimiter=\",\" isheader=\"true\"><header><field name=\"id\"/>"
								+ "<field name=\"name\"/></header></CSVMessage></CSVMessages>")
						.protocol("tcptgt" + i, "psout", "ptcpref" + i, "tcp", "tcp", "reference", "127.0.0.1",
								String.valueOf(peer.getLocalPort()), null, null, null, "timeout#2000,readpolicy#sign:10,thrads#1")
						.adapter("filesrc" + i, null, "tcptgt" + i)
						.task("t" + i, "filesrc" + i, "copy", "anytime", null);
			}
		}
		launcher = new D2dLauncher();
		launcher.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		peer.close();
		launcher.stop();
	}

	@Test
	public void serviceBindingHandsRequestToTargetAndRepliesStatus() throws Exception {
		// Two rows with name orders and delimiter ;, so the written file's name and separator come
		// from the request itself.
		CsvMessage request = new CsvMessage(Arrays.asList(new String[] { "1", "apple" }, new String[] { "2", "pear" }));
		request.setName("orders");
		request.setDelimiter(";");
		Object reply;
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), servicePort)) {
			// shutdownOutput marks the end of the request, then the whole reply is read until the
			// service closes the socket.
			s.getOutputStream().write(ObjectHelper.objectToByteArray(request));
			s.shutdownOutput();
			reply = ObjectHelper.byteArrayToObject(IOUtils.toByteArray(s.getInputStream()));
		}
		assertTrue(((StatusMessages) reply).issucceed());
		// The file target writes orders plus the csv suffix and joins fields with the ; set on the
		// request.
		assertEquals("1;apple\n2;pear\n", FileUtils.readFileToString(new File(target, "orders.csv"), StandardCharsets.UTF_8));
	}

	@Test
	public void taskSendsDataToTcpPeerAndReadsReplyBySign() throws Exception {
		CountDownLatch checked = new CountDownLatch(1);
		// The peer is started before the task so that an accept is already waiting.
		Future<Object> received = peer("OK\n", checked);
		TaskRows.runTask("t1");
		// 拉取和目标两步的流水均成功
		assertEquals(2, TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_FLOWLOG WHERE SID='filesrc1' AND STATE='EXC-S-000000'", 2));
		// Released only after the flow log check, so the peer keeps the socket open while the task
		// reads. Success must therefore come from the newline that ends the reply, not from the
		// connection closing.
		checked.countDown();
		CsvMessage data = (CsvMessage) received.get(20, TimeUnit.SECONDS);
		assertEquals("items.csv", data.getName());
		// getRow(1) is the second data row; the header line is not among the rows.
		assertArrayEquals(new String[] { "2", "pear" }, data.getRow(1));
	}

	@Test
	public void replyWithoutEndSignTimesOutAndIsRecordedForCompensation() throws Exception {
		CountDownLatch checked = new CountDownLatch(1);
		// The reply lacks the newline and the connection stays open until the latch, so the task's
		// read runs into its 2000 ms timeout.
		peer("OK", checked);
		TaskRows.runTask("t2");
		checked.countDown();
		// Requires at least one compensation row with this code for filesrc2.
		assertTrue(TaskRows.awaitCount(DBConnectionContext.getInstance().getDataSource(),
				"SELECT COUNT(*) FROM D2D_EXCCOMPEN WHERE SID='filesrc2' AND CODE='EXC-E-000027'", 1) >= 1);
	}

	/** 测试的 tcp 对端: 读完请求, 回 reply 后连接保持到 checked, 返回收到的对象 */
	private static Future<Object> peer(final String reply, final CountDownLatch checked) {
		// Each call uses its own single-thread executor, and the callable accepts exactly one
		// connection.
		return Executors.newSingleThreadExecutor().submit(new Callable<Object>() {
			public Object call() throws Exception {
				try (Socket s = peer.accept()) {
					// IOUtils.toByteArray reads until end of stream, so the task side must end its
					// output before the peer replies.
					Object data = ObjectHelper.byteArrayToObject(IOUtils.toByteArray(s.getInputStream()));
					s.getOutputStream().write(reply.getBytes(StandardCharsets.US_ASCII));
					s.getOutputStream().flush();
					// Holds the socket open for up to 20 s until the test counts down checked; the
					// received object is returned either way.
					checked.await(20, TimeUnit.SECONDS);
					return data;
				}
			}
		});
	}
}
