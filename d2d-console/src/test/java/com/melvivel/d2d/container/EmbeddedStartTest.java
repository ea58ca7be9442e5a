package com.melvivel.d2d.container;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.console.launcher.D2dLauncher;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.binding.file.FileReferenceingInvoker;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.osgihost.OSGiHost;
import com.melvivel.d2d.container.services.BaseService;
import com.melvivel.d2d.container.transform.TransformServceConf;

import java.io.File;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.quartz.impl.SchedulerRepository;

/**
 * J1：控制台启动器以内置模式(node.deployment=embedded)启动全部容器步骤，stop() 结束它们。
 */
public class EmbeddedStartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void embeddedStartRunsEveryStepAndStopEndsThem() throws Exception {
		// 缺少 sysconfig.properties：load 报错，而不是留下空配置
		System.setProperty("com.melvivel.install_path", tmp.getRoot().getAbsolutePath());
		try {
			SysConfig.getInstance().load();
			fail("sysconfig.properties missing");
		} catch (IllegalStateException expected) {
		}
		// Writes the install tree in embedded mode before the launcher reads it.
		File root = InstallRoot.prepare(tmp.getRoot(), "node.deployment=embedded");
		// before() writes the rows while nothing is running, so start sees them.
		try (TaskRows rows = TaskRows.before(root)) {
			rows.protocol("fdst", "psout", "p1", "file", "filelocal", "reference", null, null, null, null, null,
					"local#" + new File(root, "out").getAbsolutePath())
					.meta("fsrc", "csv", "src.xml", "<CSVMessages/>")
					.transform("t1", "csv2jdbc", "fsrc", "fdst", "<mappings/>")
					.sql("INSERT INTO D2D_TASK (ID, TASKSTATE) VALUES ('task1', 'run')",
							"INSERT INTO D2D_METAINF (ID, SERVICEID, MTYPE, METATYPE, META) VALUES ('m2', 'fsrc', 'same', 'csv', 'src.xml')");
		}
		D2dLauncher launcher = new D2dLauncher();
		launcher.start();
		// Read the port now; after stop it is used to prove the DB server is gone.
		String port = SysConfig.getInstance().getParameter("d2dconfig.connection.port");
		// startDbServer / startJob：配置库可用，中断的 run 任务置为 stop
		assertEquals("stop", DAOContextFactory.getTaskDAO().getTask("task1").getTaskState());
		// metaInfLoad(跳过 request/response 以外的元数据行) / startBinding / startTransfromService
		assertEquals("src.xml", MetaInfManager.getInstance().get("fsrc", "request").getMeta());
		assertTrue(BindingManager.getInstance().getBindingInvoker("p1") instanceof FileReferenceingInvoker);
		assertEquals("csv2JdbcTransformService", TransformServceConf.getInstance().getEngineName("t1"));
		// startOSGi：平台自带的转换服务已注册
		BundleContext context = OSGiHost.instance.getBundleContext();
		assertNotNull(context.getAllServiceReferences(BaseService.class.getName(), "(component.name=csv2JdbcTransformService)"));
		assertNotNull(context.getAllServiceReferences(BaseService.class.getName(), "(component.name=jdbctransformService)"));
		assertTrue(SchedulerRepository.getInstance().lookup("D2dScheduler").isStarted());

		launcher.stop();
		// After stop, the OSGi context is cleared and the scheduler is no longer registered.
		assertNull(OSGiHost.instance.getBundleContext());
		assertNull(SchedulerRepository.getInstance().lookup("D2dScheduler"));
		try {
			// Any SQLException on connect counts as the config DB server being down.
			DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/x", "sa", "sa").close();
			fail("config DB server still running");
		} catch (SQLException expected) {
		}
	}
}
