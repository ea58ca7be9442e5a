/*
 * Integration test that starts the central console in this JVM and a node in a child JVM, both
 * pointed at one broker address on a free port, then checks node registration, synchronous state
 * queries and protocol push. Setup rewrites both install roots' router.properties before either
 * process starts. The node's H2 port is read from its sysconfig so that tests can query the node's
 * database directly. waitFor polls a condition and, between polls, asserts that the child process
 * is still alive.
 */
package com.melvivel.d2d.router;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.launcher.WebLauncher;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.d2d.util.ObjectHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 集中模式：本 JVM 中经 WebLauncher 启动中央控制台(核心路由)，子节点在另一个 JVM 中以
 * container.launcher.D2dLauncher 的 main 按自己的安装目录(自己的 H2 端口、node.id)启动并注册。
 */
public class CentralAndNodeTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static WebLauncher central;
	private static Process node;
	private static String nodeDbUrl;

	@BeforeClass
	public static void startCentralAndNode() throws Exception {
		// Both roots get this address in place of the default broker URL, so central and node meet
		// on a port that no other run is using.
		String bind = "tcp://localhost:" + InstallRoot.freePort();
		File nodeRoot = InstallRoot.prepare(tmp.newFolder("node"), "node.id=node002", "node.name=second node");
		String nodeConf = FileUtils.readFileToString(new File(nodeRoot, "sysconfig.properties"), StandardCharsets.UTF_8);
		// (?s) lets .* span newlines, so the whole file collapses to the captured digits: a line
		// d2dconfig.connection.port=19092 yields "19092". If the key is absent, the text comes
		// back unchanged.
		String nodePort = nodeConf.replaceAll("(?s).*d2dconfig\\.connection\\.port=(\\d+).*", "$1");
		nodeDbUrl = "jdbc:h2:tcp://localhost:" + nodePort + "/" + nodeRoot.getAbsolutePath() + "/db/d2dconfig";
		File centralRoot = InstallRoot.prepare(tmp.newFolder("central"), "node.deployment=outside");
		for (File root : Arrays.asList(nodeRoot, centralRoot)) {
			// Replacing the key with "#" turns a line such as
			// router.message.store.maxFileLength=64mb into the comment #64mb.
			File rp = new File(root, "router.properties");
			// 不设消息文件最大长度: 路由中心用默认值 32mb 启动
			FileUtils.writeStringToFile(rp, FileUtils.readFileToString(rp, StandardCharsets.UTF_8)
					.replace("tcp://localhost:61616", bind).replace("router.message.store.maxFileLength=", "#"), StandardCharsets.UTF_8);
		}
		central = new WebLauncher();
		central.contextInitialized(null);
		// The child JVM reuses this JVM's java binary and classpath, and install_path selects the
		// node root. Stdout is discarded and stderr is inherited, so node failures show in the
		// test log.
		node = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"),
				"-Dcom.melvivel.install_path=" + nodeRoot.getAbsolutePath(),
				"com.melvivel.d2d.container.launcher.D2dLauncher")
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// 节点已注册且已在生产队列上监听
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The registry row alone is not enough; the second check sends a real request and
				// needs a reply.
				return ModuleContextFactory.getNodeModule().getNodeByid("node002") != null && nodeState("node002") != null;
			}
		});
	}

	@AfterClass
	public static void stopAll() throws Exception {
		if (node != null) {
			// waitFor blocks until the child has exited, before the central side is shut down.
			node.destroyForcibly().waitFor();
		}
		central.contextDestroyed(null);
	}

	@Test
	public void centralBrokerHasConsumerQueue() {
		assertTrue(Arrays.asList(RouterServiceBus.getInstance().getDestinations())
				.contains(RouterConfig.getInstance().routerConsumerQueue()));
	}

	@Test
	public void nodeRegisteredAndAnswersItsState() throws Exception {
		Node row = ModuleContextFactory.getNodeModule().getNodeByid("node002");
		assertEquals("second node", row.getName());
		assertEquals("start", row.getState());
		Node state = nodeState("node002");
		assertEquals("node002", state.getId());
		assertEquals("start", state.getState());
	}

	@Test
	public void unknownNodeGivesNoAnswer() throws Exception {
		assertNull(nodeState("nobody"));
	}

	@Test
	public void protocolIsPushedToItsNode() throws Exception {
		Protocol p = new Protocol();
		p.setId("push1");
		p.setName("src");
		p.setType("mysql");
		p.setNode("node002");
		assertEquals(1, ModuleContextFactory.getProtocolModule().saveProtocol(p));
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Each poll opens a fresh connection to the node's own H2 database. The condition
				// holds once that database has push1 with the name src.
				try (Connection c = DriverManager.getConnection(nodeDbUrl, "sa", "sa");
						ResultSet rs = c.createStatement().executeQuery("SELECT NAME FROM D2D_PROTOCOL WHERE ID='push1'")) {
					return rs.next() && "src".equals(rs.getString(1));
				}
			}
		});
	}

	/** 与 NodeListAction 相同的同步请求 */
	private static Node nodeState(String nodeId) throws Exception {
		RouterMessage routerMessage = new RouterMessage();
		// The message id is a random UUID with its hyphens stripped, which gives 32 hex
		// characters.
		routerMessage.setMessageId(UUID.randomUUID().toString().replaceAll("-", ""));
		routerMessage.setCommand(Command.getnodestate.name());
		routerMessage.setMsgType(RouterConstant.JMS_TYPE.ADMIN.name());
		RouterMessage reply = RouterServiceBus.getInstance().getRouterClient().sendSyn(routerMessage,
				RouterConfig.getInstance().routerProducerQueue(), nodeId, 2000L);
		// A null reply maps to null; otherwise postdata is deserialized and cast to Node.
		return reply == null ? null : (Node) ObjectHelper.byteArrayToObject(reply.getPostdata());
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 600 polls, 200 ms apart, which is about 120 seconds. Each failed poll first
		// asserts that the child JVM is alive, so a crashed node fails fast.
		for (int i = 0; i < 600 && !condition.call(); i++) {
			assertTrue("node exited", node.isAlive());
			Thread.sleep(200);
		}
		// The condition is evaluated once more, so a condition that is never met fails here rather
		// than passing silently.
		assertTrue(condition.call());
	}
}
