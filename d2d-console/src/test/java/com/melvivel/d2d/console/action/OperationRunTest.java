/*
 * Runs console operations against a fully started embedded container. Class setup writes one file
 * exchange into the config DB as rows, then starts OSGi, metadata, bindings, the transform
 * service, the scheduler and the flow, in that order. Tests drive actions through the base class's
 * run and check the response, forwarded or redirected URLs, the value stack, DB state polled with
 * TaskRows.awaitCount, or files written to the out folder. All three tests share the one
 * container, the out folder and the P11 setup; each uses its own task or compensation ids.
 */
package com.melvivel.d2d.console.action;

import static org.junit.Assert.*;

import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.container.TaskRows;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.osgihost.OSGiHost;
import com.melvivel.d2d.container.osgihost.OsgiHelper;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.util.ObjectHelper;
import com.opensymphony.xwork2.ActionProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.struts2.ServletActionContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * 内置模式(按控制台启动器启动 OSGi、元数据、捆绑、调度、流水)下的控制台运行操作，经 struts.xml：
 * J8 部署服务包，J11 任务管理，J17 异常补偿。
 */
public class OperationRunTest extends ConsoleTestCase<Object> {

	/**
	 * Target folder of business service B11: the task run writes items.csv here and the manual
	 * compensation writes redo.csv.
	 */
	private static File out;

	/**
	 * Config DB data source, kept for polling states with TaskRows.awaitCount.
	 */
	private static DataSource ds;

	/**
	 * Hides the base setup, so start() is called explicitly first.
	 */
	@BeforeClass
	public static void startConfigDb() throws Exception {
		start();
		File src = tmp.newFolder("src");
		out = tmp.newFolder("out");
		// Two CSV lines with no header row, matching isheader="false" in the P11 metadata; the
		// task test expects them copied unchanged.
		FileUtils.writeStringToFile(new File(src, "items.csv"), "1,a\n2,b\n", StandardCharsets.UTF_8);
		ds = DBConnectionContext.getInstance().getDataSource();
		// 代理服务 P11 从 src 拉取 csv，业务服务 B11 写到 out
		try (TaskRows r = TaskRows.after(tmp.getRoot(), ds)) {
			// These rows are in the DB before startOSGi and the start steps after the try block,
			// so the protocols, metadata, adapter and task t11 are there when those services
			// start.
			r.protocol("P11", "psin", "pin11", "file", "filelocal", "pull", null, null, null, null, null,
					"local#" + src.getAbsolutePath() + ",suffix#csv")
					.protocol("B11", "psout", "pout11", "file", "filelocal", "reference", null, null, null, null, null,
							"local#" + out.getAbsolutePath())
					.meta("P11", "csv", "p11.xml", "<CSVMessages><CSVMessage name=\"items.csv\" delimiter=\",\" isheader=\"false\">"
							+ "<header><field name=\"ID\"/><field name=\"NAME\"/></header></CSVMessage></CSVMessages>")
					.adapter("P11", null, "B11").task("t11", "P11", "copy", "anytime", null);
		}
		launcher.startOSGi();
		launcher.metaInfLoad();
		launcher.startBinding();
		launcher.startTransfromService();
		launcher.startJob();
		launcher.initFlow();
	}

	/** J8：部署页；上传服务包(读出其 SCR 组件)、部署(装入 OSGi 并登记服务)、服务列表；再上传同一包为 exist */
	@Test
	public void bundleUploadedDeployedAndListed() throws Exception {
		// Login first; afterwards each run shares the session holding the user.
		login("admin", "admin");
		run("/deployInit.exc", "stype", "base");
		assertEquals("/pages/servmgt/deployInit.jsp", response.getForwardedUrl());
		assertEquals("embedded", findValueAfterExecute("deploymenttype"));
		assertEquals("base", findValueAfterExecute("stype"));
		byte[] jar = bundleJar();
		String uploaded = upload(jar);
		// The upload answers with a JSON array; element 1 carries the components read from the
		// jar's Service-Component descriptor.
		JSONObject component = new JSONArray(uploaded).getJSONObject(1).getJSONArray("components").getJSONObject(0);
		assertEquals("opsEcho", component.getString("sname"));
		assertEquals("Echo service", component.getString("description"));
		// The raw upload JSON is sent back as sdata, the same text the page would post.
		run("/deploy.exc", "sdata", uploaded, "stype", "base");
		assertEquals("/serviceList.exc?stype=base", response.getRedirectedUrl());
		// Looked up by the symbolic name and version set in bundleJar's manifest; ACTIVE shows
		// deploy installed and started it.
		Bundle bundle = OsgiHelper.findBundle(OSGiHost.instance.getBundleContext(), "ops.echo", "1.0.0");
		assertEquals(Bundle.ACTIVE, bundle.getState());
		// Uploading the same jar again, once deployed, answers the plain string exist instead of
		// JSON.
		assertEquals("exist", upload(jar));
		String list = run("/serviceList_execute.exc");
		assertTrue(list, list.contains("\"sname\":\"opsEcho\"") && list.contains("\"stype\":\"base\"") && list.contains("\"publisher\":\"admin\""));
	}

	/** J11：任务列表、查看、启动(调度器执行交换 src -> out)、停止、删除；运行中的任务不删 */
	@Test
	public void taskListedViewedStartedStoppedDeleted() throws Exception {
		login("admin", "admin");
		assertTrue(run("/taskList.exc").contains("\"id\":\"t11\""));
		run("/taskview.exc", "id", "t11");
		assertEquals("/pages/task/taskview.jsp", response.getForwardedUrl());
		assertEquals("P11", findValueAfterExecute("task.serviceid"));
		// The start answer is the fixed JSON shown; the exchange runs later on the scheduler, so
		// the state is polled until t11 reaches complete.
		assertEquals("{\"task\":\"stop\"}", run("/startup_starttask.exc", "startdata", "[{id:'t11'}]"));
		assertEquals(1, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_TASK WHERE ID='t11' AND TASKSTATE='complete'", 1));
		// The pull-copy exchange has written items.csv into out with the same content as the
		// source.
		assertEquals("1,a\n2,b\n", FileUtils.readFileToString(new File(out, "items.csv"), StandardCharsets.UTF_8));
		assertEquals("{\"task\":\"\"}", run("/startup_stopTask.exc", "stopdata", "[{id:'t11'}]"));
		assertEquals(1, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_TASK WHERE ID='t11' AND TASKSTATE='pause'", 1));
		assertEquals("{\"task\":\"\"}", run("/deleteTask.exc", "deletedata", "[{id:'t11'}]"));
		// After a successful delete the module no longer returns the task.
		assertNull(ModuleContextFactory.getTaskModule().getTask("t11"));
		// A second task set straight to run in the DB, to check that deleting a running task is
		// refused.
		try (TaskRows r = TaskRows.after(tmp.getRoot(), ds)) {
			r.task("t11r", "P11", "copy", "anytime", null).sql("UPDATE D2D_TASK SET TASKSTATE='run' WHERE ID='t11r'");
		}
		// The refusal comes back in the task field as the id followed by a message, and the task
		// remains in the module.
		String kept = new JSONObject(run("/deleteTask.exc", "deletedata", "[{id:'t11r'}]")).getString("task");
		assertTrue(kept, kept.contains("t11r,已经启动"));
		assertNotNull(ModuleContextFactory.getTaskModule().getTask("t11r"));
	}

	/** J17：补偿列表、详情(表格/文本)、改存储的数据、手工补偿(ReversalManager 写到 out)、放弃、删除 */
	@Test
	public void excCompenListedShownUpdatedRerunAndDeleted() throws Exception {
		// A CsvMessage payload with headers, so the show action renders it as a table; ec17t below
		// stores a plain string shown as text.
		CsvMessage csv = new CsvMessage(Arrays.asList(new String[] { "1", "a" }, new String[] { "2", "b" }));
		csv.setHeaders(new String[] { "ID", "NAME" });
		csv.setDelimiter(",");
		addExcCompen("ec17", csv);
		addExcCompen("ec17t", "plain text");
		login("admin", "admin");
		String list = run("/excCompen_listExcCompen.exc", "sid", "P11");
		// Two records exist for P11 at this point (ec17 and ec17t); ec17q is added later.
		assertTrue(list, list.contains("\"id\":\"ec17\"") && list.contains("totalRowNum\":2"));
		run("/excCompen_showExcCompen.exc", "id", "ec17");
		assertEquals("/pages/exccompen/showExcCompen.jsp", response.getForwardedUrl());
		// The fields script lists the CSV headers plus a trailing rownum column.
		assertEquals("fields :[{name:'ID'},{name:'NAME'},{name:'rownum'}]", request.getAttribute("fields").toString());
		CsvMessage quoted = new CsvMessage(Arrays.asList(new String[][] { { "1" } }));
		quoted.setHeaders(new String[] { "O'Brien" });
		// A header containing an apostrophe, to check that the quote is escaped with a backslash
		// in the fields script.
		addExcCompen("ec17q", quoted);
		run("/excCompen_showExcCompen.exc", "id", "ec17q");
		assertEquals("fields :[{name:'O\\'Brien'},{name:'rownum'}]", request.getAttribute("fields").toString());
		run("/excCompen_showExcCompen.exc", "id", "ec17t");
		// For a non-CSV payload the fields attribute holds the text itself.
		assertEquals("plain text", request.getAttribute("fields"));
		// Grid request for page 1 of size 10; the closing brace is added per call so
		// updatedRecords can be appended before it.
		String page = "{pageInfo:{totalRowNum:0,startRowNum:1,endRowNum:10,pageSize:10},columnInfo:[]";
		// The row at index 1 is the second CSV line and carries rownum 1, so rownum counts from 0.
		JSONObject row = new JSONObject(run("/excCompen_showData.exc", "id", "ec17", "_gt_json", page + "}")).getJSONArray("data").getJSONObject(1);
		assertEquals("b", row.getString("NAME"));
		assertEquals(1, row.getInt("rownum"));
		run("/excCompen_updatePageExcompen.exc", "id", "ec17", "_gt_json", page + ",updatedRecords:[{rownum:'1',ID:'2',NAME:'B'}]}");
		run("/excCompen_updateExcompen.exc", "id", "ec17t", "data", "fixed text");
		run("/excCompen_showExcCompen.exc", "id", "ec17t");
		assertEquals("fixed text", request.getAttribute("fields"));
		// Editing the stored data moves the record to state seting.
		assertEquals("seting", ModuleContextFactory.getExcCompenModule().getExcCompenById("ec17t").getState());
		// status true reruns the stored message: the answer is state S, and the DB state turns to
		// already once the rerun has finished, hence the polling.
		assertEquals("{\"state\":\"S\"}", run("/excCompen_excuteManualExcompen.exc", "id", "ec17", "status", "true"));
		assertEquals(1, TaskRows.awaitCount(ds, "SELECT COUNT(*) FROM D2D_EXCCOMPEN WHERE ID='ec17' AND STATE='already'", 1));
		assertEquals("1,a\n2,B\n", FileUtils.readFileToString(new File(out, "redo.csv"), StandardCharsets.UTF_8));
		// status false discards the record instead of rerunning it.
		run("/excCompen_excuteManualExcompen.exc", "id", "ec17t", "status", "false");
		assertEquals("discard", ModuleContextFactory.getExcCompenModule().getExcCompenById("ec17t").getState());
		// ids is a comma-separated list; all three records are deleted in one call.
		run("/excCompen_doDelExcCompen.exc", "ids", "ec17,ec17t,ec17q");
		assertEquals("/excCompen_showListExcCompen.exc", response.getRedirectedUrl());
		assertNull(ModuleContextFactory.getExcCompenModule().getExcCompenById("ec17"));
	}

	/** 交换失败时存下的补偿记录：源服务 P11，资源 redo.csv，数据为 data */
	private static void addExcCompen(String id, Object data) {
		// The MessageContext is serialized by ObjectHelper into the record's data; the rerun in
		// the test is expected to write its resource name, redo.csv, into out.
		MessageContext mc = new MessageContext();
		mc.getHeader().setSourceId("P11");
		mc.getHeader().setResoucename("redo.csv");
		mc.getData().add(data);
		ExcCompen ec = new ExcCompen();
		ec.setId(id);
		ec.setSid("P11");
		// no is the starting state, before any edit, rerun or discard.
		ec.setState("no");
		ec.setDatetime("2024-01-01 00:00:00");
		ec.setData(ObjectHelper.objectToByteArray(mc));
		ModuleContextFactory.getExcCompenModule().addExcCompen(ec);
	}

	/** 服务包：清单(Bundle-SymbolicName, Service-Component)和组件描述 */
	private static byte[] bundleJar() throws Exception {
		Manifest mf = new Manifest();
		Attributes a = mf.getMainAttributes();
		a.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		a.putValue("Bundle-ManifestVersion", "2");
		a.putValue("Bundle-SymbolicName", "ops.echo");
		a.putValue("Bundle-Version", "1.0.0");
		// Points at the entry written below; the upload reads the component name and
		// service.description from it.
		a.putValue("Service-Component", "OSGI-INF/echo.xml");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JarOutputStream jar = new JarOutputStream(bytes, mf)) {
			jar.putNextEntry(new ZipEntry("OSGI-INF/echo.xml"));
			// The implementation class is java.lang.Object, so the jar needs no class files of its
			// own.
			jar.write(("<component name=\"opsEcho\"><implementation class=\"java.lang.Object\"/>"
					+ "<property name=\"service.description\" value=\"Echo service\"/></component>").getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	/** 以 multipart(resume_file) 上传，请求如过滤器那样包成 MultiPartRequestWrapper */
	private String upload(byte[] jar) throws Exception {
		// Builds the request by hand rather than through run, because the body must be multipart.
		nextRequest();
		request.setMethod("POST");
		// The boundary XyZ must match the delimiters written into the body below.
		request.setContentType("multipart/form-data; boundary=XyZ");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"resume_file\"; filename=\"echo.jar\"\r\n"
				+ "Content-Type: application/java-archive\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(jar);
		body.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
		request.setContent(body.toByteArray());
		// The request is replaced after getActionProxy so the action sees the dispatcher-wrapped
		// multipart request, which exposes resume_file as under the filter.
		ActionProxy proxy = getActionProxy("/uploadBundle.exc");
		ServletActionContext.setRequest(dispatcher.wrapRequest(request, servletContext));
		proxy.execute();
		// The raw body: JSON array text after a first upload, exist for a repeat.
		return response.getContentAsString();
	}
}
