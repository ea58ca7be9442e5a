/*
 * Runs console actions through the Struts configuration against a configuration database. The
 * database is started once per test class in a temporary install root. Class setup prepares the
 * root, loads config, starts the DB server and loads the deployment mode, and teardown stops the
 * launcher. Tests then call login, run or nextRequest. Each of these swaps in a fresh mock request
 * and response bound to the same HTTP session, so session attributes such as the logged-in user
 * carry from one call to the next.
 */
package com.melvivel.d2d.console.action;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.container.launcher.D2dLauncher;
import com.opensymphony.xwork2.ActionContext;

import java.sql.Connection;
import java.sql.Statement;

import javax.servlet.http.HttpSession;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * 控制台 Action 测试基类：经 struts.xml 执行 Action(executeAction("/xxx.exc"))。
 * 每个测试类一次：按 README 准备临时安装目录(InstallRoot.prepare)，经 D2dLauncher.loadconfig/startDbServer 启动配置库，部署模式同控制台启动器经 DeploymentMode.load() 设置。
 * 其它设置(如 node.deployment=outside)：子类声明同名的 @BeforeClass startConfigDb() 并调用 start("键=值")。
 */
public abstract class ConsoleTestCase<T> extends StrutsJUnit4TestCase<T> {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Shared by every test of the class and by subclass setups that go on to start more services.
	 */
	protected static D2dLauncher launcher;

	/**
	 * A subclass static method with this same name hides this one, so JUnit runs only the subclass
	 * version, and that version must call start itself.
	 */
	@BeforeClass
	public static void startConfigDb() throws Exception {
		start();
	}

	/**
	 * settings are key=value strings handed to InstallRoot.prepare; with none, the root is
	 * prepared with its defaults only.
	 */
	protected static void start(String... settings) throws Exception {
		InstallRoot.prepare(tmp.getRoot(), settings);
		launcher = new D2dLauncher();
		launcher.loadconfig();
		launcher.startDbServer();
		DeploymentMode.getInstance().load();
	}

	@AfterClass
	public static void stopConfigDb() {
		// Any Throwable is swallowed so teardown does not fail for a class whose launcher parts
		// were never started.
		try {
			launcher.stop();
		} catch (Throwable e) {
			// OSGi 未启动
		}
	}

	/** 在配置库上直接执行 SQL(如插入流水日志行) */
	protected static void sql(String... statements) throws Exception {
		// Uses the same data source as the actions, so rows written here are seen by them;
		// statements run in order on one Statement, and the first one that fails throws and skips
		// the rest.
		try (Connection c = DBConnectionContext.getInstance().getDataSource().getConnection(); Statement s = c.createStatement()) {
			for (String q : statements) {
				s.execute(q);
			}
		}
	}

	/** 经 login.exc 登录(会话得到 userID)，再换到同一会话的下一次请求 */
	protected void login(String username, String password) throws Exception {
		// run already moves to a new request, so these parameters land on a fresh request; a
		// failed login fails the assertion because only success redirects to /main.jsp.
		run("/login.exc", "username", username, "password", password);
		assertEquals("/main.jsp", response.getRedirectedUrl());
		// Leaves a clean request so the caller's next executeAction or findValueAfterExecute does
		// not read the login request's state.
		nextRequest();
	}

	/** 同一会话的下一次请求执行 uri，params 为 名,值 对；返回写入的正文 */
	protected String run(String uri, String... params) throws Exception {
		// params must come in name,value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last name. Example: run("/x.exc", "id", "t11") sets the single parameter id=t11.
		nextRequest();
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		return executeAction(uri);
	}

	/** 同一会话的下一次请求(新的 request/response) */
	protected void nextRequest() {
		// The session is taken before the request is replaced; getSession creates one if none
		// exists yet, so the very first call also opens the session.
		HttpSession session = request.getSession();
		request = new MockHttpServletRequest(servletContext);
		request.setSession(session);
		response = new MockHttpServletResponse();
		// 同过滤器的请求结束清理：下一请求不复制上一请求的值栈
		ActionContext.setContext(null);
	}
}
