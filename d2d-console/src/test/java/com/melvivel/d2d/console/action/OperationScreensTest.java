/*
 * Checks the console's configuration screens in embedded mode. Each test inserts its own rows into
 * the shared config DB and then drives actions. Unlike the run test, no OSGi, bindings or
 * scheduler are started: class setup only starts the database and points the router address at a
 * free port, so router lookups find nothing listening. Results are checked on the response body,
 * forward and redirect URLs, request attributes, the value stack or the console modules.
 */
package com.melvivel.d2d.console.action;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.container.TaskRows;
import com.melvivel.d2d.router.config.RouterConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 内置模式下的控制台操作页面，经 struts.xml：J7 节点，J9 服务适配，J10 任务向导，J12 协议检查与已启动协议列表，J13 转换与映射工具。
 */
public class OperationScreensTest extends ConsoleTestCase<Object> {

	/**
	 * CSV metadata with typed fields and operation I, shared by several services; the mapping tool
	 * test expects field NAME back with index 2.
	 */
	private static final String CSV_META = "<CSVMessages><CSVMessage name=\"items.csv\" delimiter=\",\" isheader=\"false\" operation=\"I\">"
			+ "<header><field name=\"ID\" type=\"INTEGER\"/><field name=\"NAME\" type=\"VARCHAR\"/></header></CSVMessage></CSVMessages>";

	@BeforeClass
	public static void startConfigDb() throws Exception {
		start();
		// 路由地址换成空闲端口(内置模式下无人监听)
		File routerConf = new File(tmp.getRoot(), "router.properties");
		FileUtils.writeStringToFile(routerConf, FileUtils.readFileToString(routerConf, StandardCharsets.UTF_8)
				.replace("61616", String.valueOf(InstallRoot.freePort())), StandardCharsets.UTF_8);
		RouterConfig.getInstance().load();
	}

	/**
	 * A new row writer on the same install root and data source each time; callers close it with
	 * try-with-resources.
	 */
	private static TaskRows rows() throws Exception {
		return TaskRows.after(tmp.getRoot(), DBConnectionContext.getInstance().getDataSource());
	}

	/** J7：内置模式的部署模式页、节点列表(路由无应答 = stop)、当前节点、路由信息(路由未启动：无队列)；切换部署模式，部署页随之显示新模式 */
	@Test
	public void nodeScreensInEmbeddedMode() throws Exception {
		// node9 is stored with state start; the grid must still show it as stop.
		sql("INSERT INTO D2D_NODE (ID, NODENAME, NODEHOST, USERNAME, PASSWORD, NODETYPE, STATE) "
				+ "VALUES ('node9', 'n9', 'localhost', 'u', 'p', 'container', 'start')");
		run("/nodeInit.exc");
		assertEquals("/pages/node/nodeInit.jsp", response.getForwardedUrl());
		assertEquals("embedded", findValueAfterExecute("nodekey"));
		// nodeInit leaves nodelist unset; only currentNode_init fills it.
		assertNull(request.getAttribute("nodelist"));
		run("/currentNode_init.exc");
		// currentNode_init fills nodelist, here with one entry.
		assertEquals(1, ((List) request.getAttribute("nodelist")).size());
		String grid = run("/nodeList.exc");
		// Stored as start but shown as stop because no router answers, and the password column is
		// left out of the grid JSON.
		assertTrue(grid, grid.contains("\"id\":\"node9\"") && grid.contains("\"state\":\"stop\"") && !grid.contains("\"password\""));
		run("/noderouter.exc");
		assertEquals("/pages/node/noderouter.jsp", response.getForwardedUrl());
		assertEquals("d2dRouter", request.getAttribute("routerName"));
		assertEquals(RouterConfig.getInstance().routerBindAddress(), request.getAttribute("routerBindAddress"));
		// With the router not running there are no queues: zero rows and empty data.
		assertEquals("{pageInfo : {\"totalRowNum\":0},data : []}", run("/currentNode_noderouterinfo.exc"));
		// Switches the enabled deployment to outside; the last call switches back so later tests
		// in the class still see embedded.
		run("/deployment.exc", "deployment", "outside");
		assertEquals("/nodeInit.exc", response.getRedirectedUrl());
		assertEquals("outside", ModuleContextFactory.getDeploymentModule().getDeploymentByState("enable").getNodekey());
		run("/nodeInit.exc");
		assertEquals("outside", findValueAfterExecute("nodekey"));
		run("/deployment.exc", "deployment", "embedded");
	}

	/** J12：协议是否被使用/已启动；已启动的服务端(server/pull)与引用协议列表 */
	@Test
	public void protocolChecksAndStartedLists() throws Exception {
		try (TaskRows r = rows()) {
			// srv12 (server) and pull12 (pull) are inbound protocols and ref12 is a reference;
			// off12 is inserted directly with state stop and no service.
			r.protocol("svc12", "psin", "srv12", "tcp", "tcp", "server", "localhost", "1", null, "u", "p", null)
					.protocol("svc12b", "psin", "pull12", "file", "filelocal", "pull", null, null, null, null, null, null)
					.protocol("svc12", "psout", "ref12", "tcp", "tcp", "reference", "localhost", "2", null, "u", "p", null)
					.sql("INSERT INTO D2D_PROTOCOL (ID, CATEGORY, TYPE, STATE, WAY) VALUES ('off12', 'tcp', 'tcp', 'stop', 'server')");
		}
		// Used and started answer true for srv12 and false for off12.
		assertEquals("{\"state\":true}", run("/protocol_isProtocolUsed.exc", "id", "srv12"));
		assertEquals("{\"state\":false}", run("/protocol_isProtocolUsed.exc", "id", "off12"));
		assertEquals("{\"state\":true}", run("/protocol_isProtocolStart.exc", "id", "srv12"));
		assertEquals("{\"state\":false}", run("/protocol_isProtocolStart.exc", "id", "off12"));
		String servers = run("/sProtocolList.exc");
		assertTrue(servers, servers.contains("\"id\":\"srv12\"") && servers.contains("\"id\":\"pull12\""));
		// The server list holds started server and pull protocols only; stopped off12 and
		// reference ref12 are left out, as are passwords.
		assertFalse(servers, servers.contains("off12") || servers.contains("ref12") || servers.contains("\"password\""));
		String refs = run("/rProtocolList.exc");
		assertTrue(refs, refs.contains("\"id\":\"ref12\"") && refs.contains("totalRowNum\":1") && !refs.contains("\"password\""));
	}

	/** J9：业务服务(接出协议)与代理服务(接入协议 + 数据适配)配置、显示、接入服务列表、删除；无元数据的服务 undefine */
	@Test
	public void serviceAdaptersConfiguredShownAndDeleted() throws Exception {
		try (TaskRows r = rows()) {
			// Protocols inserted directly as started rows; meta gives both P9 and B9 CSV metadata,
			// which configuration needs.
			r.sql("INSERT INTO D2D_PROTOCOL (ID, CATEGORY, TYPE, STATE, WAY) VALUES ('pin9', 'file', 'filelocal', 'start', 'pull')",
					"INSERT INTO D2D_PROTOCOL (ID, CATEGORY, TYPE, STATE, WAY) VALUES ('pout9', 'file', 'filelocal', 'start', 'reference')")
					.meta("P9", "csv", "p9.xml", CSV_META).meta("B9", "csv", "b9.xml", CSV_META);
		}
		// 未登录：回登录页
		run("/sAdapter_proxyConfig.exc", "guidedata", "{serviceid:'P9',servicedecr:'',inpdata:{pid:'pin9',ptype:'psin'},"
				+ "requestAdapter:'null',targetsid:'B9',responseAdapter:'null'}");
		assertEquals("/login.jsp", response.getForwardedUrl());
		login("admin", "admin");
		// After login, a business service is configured from its outbound protocol.
		run("/sAdapter_businessConfig.exc", "guidedata", "{serviceid:'B9',servicedecr:'biz',outpdata:{pid:'pout9',ptype:'psout'}}");
		assertEquals("/pages/servmgt/sAdapterDone.jsp", response.getForwardedUrl());
		// servicedecr arrives URL-encoded and targetsid padded with spaces; the checks below show
		// proxy nine decoded and B9 trimmed.
		run("/sAdapter_proxyConfig.exc", "guidedata", "{serviceid:'P9',servicedecr:'proxy%20nine',inpdata:{pid:'pin9',ptype:'psin'},"
				+ "requestAdapter:'null',targetsid:' B9 ',responseAdapter:'null'}");
		assertEquals("proxy nine", ModuleContextFactory.getSerivceModule().getService("P9", "proxy").getDescr());
		run("/getSAdapter_proxyConfig.exc", "serviceid", "P9");
		assertEquals("/pages/servmgt/proxyConfigForm.jsp", response.getForwardedUrl());
		assertEquals("pin9", findValueAfterExecute("pinp.id"));
		assertEquals("B9", findValueAfterExecute("dataAdapters.targetServiceid"));
		run("/getSAdapter_businessConfig.exc", "serviceid", "B9");
		assertEquals("pout9", findValueAfterExecute("poutp.id"));
		assertTrue(run("/serviceList_servicePullList.exc").contains("\"sname\":\"P9\""));
		// A service without metadata gets the plain answer undefine instead of the done page.
		assertEquals("undefine", run("/sAdapter_businessConfig.exc", "guidedata", "{serviceid:'nometa',servicedecr:'x',outpdata:{pid:'pout9',ptype:'psout'}}"));
		// Delete answers Y and removes both the business service and its psout protocol adapter.
		assertEquals("Y", run("/sAdapter_deleteServiceid.exc", "deletedata", "[{sname:'B9'}]"));
		assertNull(ModuleContextFactory.getSerivceModule().getService("B9", "business"));
		assertNull(ModuleContextFactory.getProtocolAdapterModule().getProtocolAdapter("B9", "psout"));
	}

	/** J10：向导页；由向导字段建任务(周期 cron 由 ConfigTaskAction 生成并校验)；非法日期给出错误信息 */
	@Test
	public void taskGuideCreatesTaskOrReportsBadCron() throws Exception {
		try (TaskRows r = rows()) {
			r.protocol("P10", "psin", "pin10", "file", "filelocal", "pull", null, null, null, null, null, null)
					.protocol("B10", "psout", "pout10", "file", "filelocal", "reference", null, null, null, null, null, null)
					.adapter("P10", null, "B10");
		}
		login("admin", "admin");
		run("/guideInit.exc");
		// nowtime is the current time as HH:mm:ss.
		assertTrue(((String) findValueAfterExecute("nowtime")).matches("\\d\\d:\\d\\d:\\d\\d"));
		assertEquals("embedded", findValueAfterExecute("deploymenttype"));
		// %s slots are taskname, frequency and date; cyclevalue 5 with cyclename M means every
		// five minutes.
		String guide = "{serviceid:'P10',taskname:'%s',exchangemode:'copy',taskmodetype:'again',frequency:'%s',cyclevalue:'5',"
				+ "cyclename:'M',date:'%s',week:'',starttime:'2024-01-01 08:00:00',endtime:'2030-01-01 00:00:00',nodeid:''}";
		run("/configTask.exc", "guidedata", String.format(guide, "g10", "everyday", ""));
		assertEquals("任务创建成功！", findValueAfterExecute("message"));
		Task task = (Task) ModuleContextFactory.getTaskModule().getList("g10", null, null, null, 1, 10).get(0);
		// 0 0/5 * * * ? fires at second 0 of every fifth minute; a new task starts in state stop.
		assertEquals("0 0/5 * * * ?", task.getTaskCronTrigger());
		assertEquals("stop", task.getTaskState());
		// 周期 0：按开始时间每天执行
		run("/configTask.exc", "guidedata", String.format(guide, "g10z", "everyday", "").replace("cyclevalue:'5'", "cyclevalue:'0'"));
		assertEquals("00 00 08 * * ?", ((Task) ModuleContextFactory.getTaskModule().getList("g10z", null, null, null, 1, 10).get(0)).getTaskCronTrigger());
		// everymonth with day 32 gives an invalid expression: the message reports it and no task
		// bad10 is saved.
		run("/configTask.exc", "guidedata", String.format(guide, "bad10", "everymonth", "32"));
		assertEquals("任务表达式格式错误！", findValueAfterExecute("message"));
		assertEquals(0, ModuleContextFactory.getTaskModule().getListSize("bad10", null, null, null));
	}

	/** J13：转换列表；映射工具：取两服务元数据、保存映射规则与配置、读回配置 */
	@Test
	public void transformListAndMappingTool() throws Exception {
		try (TaskRows r = rows()) {
			r.meta("S13", "csv", "s13.xml", CSV_META).meta("T13", "csv", "t13.xml", CSV_META);
		}
		// The transform folder must exist under the install root before mapping files are saved
		// there.
		new File(tmp.getRoot(), "transform").mkdir();
		login("admin", "admin");
		run("/toolsAdd_toolsAddNew.exc");
		assertEquals("/pages/transform/toolsAddNew.jsp", response.getForwardedUrl());
		// One XML document whose root holds source and target metadata; each field gains an index
		// attribute by position, NAME being 2.
		String meta = run("/toolsAdd_getMetadataForMapping.exc", "sourceServiceId", "S13", "sourceMetaType", "request",
				"targetServiceId", "T13", "targetMetaType", "request");
		assertTrue(meta, meta.startsWith("<?xml") && meta.contains("<root><source><CSVMessages>") && meta.contains("<target><CSVMessages>"));
		assertTrue(meta, meta.contains("<field name=\"NAME\" type=\"VARCHAR\" index=\"2\">"));
		// mappingXml is written to transform/X13.xml, and configXml is kept and returned as given
		// by getConfigByServiceId.
		run("/toolsAdd_addMetadataForMapping.exc", "serviceId", "X13", "sourceServiceId", "S13", "targetServiceId", "T13", "mappingType", "csv2jdbc",
				"mappingXml", "<mappings/>", "configXml", "<config id=\"X13\"/>");
		assertEquals("<mappings/>", FileUtils.readFileToString(new File(tmp.getRoot(), "transform/X13.xml"), StandardCharsets.UTF_8));
		assertEquals("<config id=\"X13\"/>", run("/toolsAdd_getConfigByServiceId.exc", "serviceId", "X13"));
		String list = run("/transformlist.exc");
		assertTrue(list, list.contains("\"tranID\":\"X13\"") && list.contains("\"sourceID\":\"S13\"") && list.contains("\"publisher\":\"admin\""));
	}
}
