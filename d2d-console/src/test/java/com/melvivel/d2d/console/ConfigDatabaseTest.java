/*
 * Runs the console's modules and DAOs against a real H2 config database created once per class in
 * a temporary folder. The class rule supplies the folder, then startConfigDb prepares it, loads
 * the configuration and starts the database server. Every test shares that one database, so rows
 * inserted by one test stay visible to the others. The tests therefore use distinct ids, names and
 * filter values, and some delete what they insert, so exact counts hold in any test order. Several
 * use values containing apostrophes to check that lookups, listings and deletes match them
 * exactly.
 */
package com.melvivel.d2d.console;

import static org.junit.Assert.*;

import com.melvivel.d2d.InstallRoot;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.TransformDAO;
import com.melvivel.d2d.config.pojo.Channel;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.pojo.FlowLog;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.config.pojo.Transform;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.MetaInfModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolModule;
import com.melvivel.d2d.console.util.MD5Util;
import com.melvivel.d2d.console.module.SerivceModule;
import com.melvivel.d2d.console.util.Tree;
import com.melvivel.d2d.container.launcher.D2dLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.sasl.AuthenticationException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 配置库：按 README 准备安装目录(设置文件 + RunScript 建库)，经 D2dLauncher.loadconfig/startDbServer 启动，
 * 再通过 ModuleContextFactory 走登录、菜单和各列表查询。
 */
public class ConfigDatabaseTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static D2dLauncher launcher;

	@BeforeClass
	public static void startConfigDb() throws Exception {
		// prepare runs before the launcher is created, so the install path property is already set
		// when the configuration is loaded.
		InstallRoot.prepare(tmp.getRoot());
		launcher = new D2dLauncher();
		launcher.loadconfig();
		launcher.startDbServer();
	}

	@AfterClass
	public static void stopConfigDb() {
		try {
			// Only the database server was started, so any Throwable from stop is swallowed to
			// keep teardown from failing the class.
			launcher.stop();
		} catch (Throwable e) {
			// OSGi 未启动
		}
	}

	@Test
	public void adminLogsInWithRightPassword() throws Exception {
		// The admin account must already exist in the freshly built database, with user id 1.
		User user = ModuleContextFactory.getUserModule().isUser("admin", "admin");
		assertEquals("1", user.getUserId());
	}

	@Test(expected = AuthenticationException.class)
	public void wrongPasswordIsRefused() throws Exception {
		// A wrong password must raise AuthenticationException rather than return null.
		ModuleContextFactory.getUserModule().isUser("admin", "wrong");
	}

	@Test
	public void adminMenuTreeFromSeedRowsAndBundle() throws Exception {
		User admin = ModuleContextFactory.getUserModule().isUser("admin", "admin");
		// The third argument names an entry that must be left out of the built tree, which the
		// assertFalse below checks.
		String tree = Tree.buildFunctionTree(admin, "", "noderouter.exc");
		assertTrue(tree, tree.contains("d.add(101,100,'Deployment mode','nodeInit.exc','Deployment mode','mainFrame'"));
		assertTrue(tree, tree.contains("'Change password','changePwd_showChangePwd.exc'"));
		assertFalse(tree, tree.contains("noderouter.exc"));
		// Splitting on d.add( yields one more piece than there are calls, so subtracting 1 counts
		// 21 menu entries.
		assertEquals(21, tree.split("d\\.add\\(").length - 1);
	}

	@Test
	public void flowLogIsReadBackById() {
		FlowLog fl = new FlowLog();
		fl.setId("fl1");
		fl.setFlowId("flow1");
		fl.setFlowStep("request");
		fl.setDatetime("2024-01-02 03:04:05");
		ModuleContextFactory.getFlowLogModule().addFlowLog(fl);
		FlowLog read = ModuleContextFactory.getFlowLogModule().getFlowLogById("fl1");
		assertEquals("flow1", read.getFlowId());
		assertEquals("request", read.getFlowStep());
		FlowLog other = new FlowLog();
		other.setId("fl2");
		other.setFlowId("flow2");
		other.setDatetime("2024-01-02 03:04:05");
		// A second log with another flow id checks the flowId filter: of fl1 and fl2, only fl1 has
		// flow1 after the start time, giving one row and a total of 1.
		ModuleContextFactory.getFlowLogModule().addFlowLog(other);
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("flowId", "flow1");
		params.put("starttime", "2024-01-01 00:00:00");
		Page page = new Page();
		page.setPageSize(10);
		Page p = ModuleContextFactory.getFlowLogModule().findFlowLogByPage(page, params);
		assertEquals(1, p.getObjList().size());
		assertEquals(1, p.getTotalSize());
	}

	@Test
	public void excCompenListFiltersSidAndTimeInListAndCount() {
		// ec1 is the only row matching both svcA and January, since ec2 has another sid and ec3
		// falls in March; so list and count must both give 1, and ec1's two data bytes must come
		// back intact.
		addExcCompen("ec1", "svcA", "2024-01-01 10:00:00", new byte[] { 1, 2 });
		addExcCompen("ec2", "svcB", "2024-01-01 11:00:00", null);
		addExcCompen("ec3", "svcA", "2024-03-01 10:00:00", null);
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("sid", "svcA");
		params.put("starttime", "2024-01-01 00:00:00");
		params.put("endtime", "2024-01-31 23:59:59");
		// compenstae set to no matches the state that addExcCompen gives every row.
		params.put("compenstae", "no");
		Page page = new Page();
		page.setStart(1);
		page.setPageSize(10);
		Page p = ModuleContextFactory.getExcCompenModule().findExcCompenByPage(page, params);
		assertEquals(1, p.getTotalSize());
		assertEquals("ec1", ((ExcCompen) p.getObjList().get(0)).getId());
		assertArrayEquals(new byte[] { 1, 2 }, ((ExcCompen) p.getObjList().get(0)).getData());
	}

	@Test
	public void excCompenWithoutDataIsRead() {
		// A row stored with null data must read back with null data.
		addExcCompen("ec9", "svcC", "2024-02-01 10:00:00", null);
		ExcCompen ec = ModuleContextFactory.getExcCompenModule().getExcCompenById("ec9");
		assertEquals("svcC", ec.getSid());
		assertNull(ec.getData());
	}

	@Test
	public void metaInfOfServiceIdWithApostropheIsFound() {
		MetaInf m = new MetaInf();
		m.setServiceid("O'Brien");
		m.setType("request");
		m.setPublishertime("2024-01-01 00:00:00");
		MetaInfModule mm = ModuleContextFactory.getMetaInfModule();
		mm.addMetaInf(m);
		// Each lookup form, by sid and type, paged and by time range, is checked with the
		// apostrophe in the service id.
		assertEquals(m.getId(), mm.getMetaInfBySid("O'Brien", "request").getId());
		assertEquals(1, mm.getMetaInfs("O'Brien", "request", 1, 10).size());
		assertEquals(1, mm.getMetaInfSize("O'Brien", "request"));
		assertEquals(1, mm.getMetaInfs("O'Brien", "2024-01-01 00:00:00", "2024-12-31 23:59:59", 1, 10).size());
		assertEquals(1, mm.getMetaInfSize("O'Brien", "2024-01-01 00:00:00", "2024-12-31 23:59:59"));
	}

	@Test
	public void rolesOfUserAreFound() {
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("userId", "1");
		List<Role> roles = ModuleContextFactory.getRoleModule().findRoles(params);
		// User 1 must belong to exactly one role, named admin.
		assertEquals(1, roles.size());
		assertEquals("admin", roles.get(0).getRoleName());
	}

	@Test
	public void userWithApostropheIsFoundByNameIdAndRoles() throws Exception {
		User u = new User();
		u.setUserId("o'brien");
		u.setUserName("O'Brien");
		// The stored password is the MD5 hex of the plain one, while isUser below takes the user
		// name and the plain password.
		u.setPassword(MD5Util.md5Hex("pw"));
		ModuleContextFactory.getUserModule().saveUser(u);
		ModuleContextFactory.getRoleModule().saveUserToRole("o'brien", "1");
		assertEquals("o'brien", ModuleContextFactory.getUserModule().isUser("O'Brien", "pw").getUserId());
		assertEquals("O'Brien", ModuleContextFactory.getUserModule().getUserByUserId("o'brien").getUserName());
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("userId", "o'brien");
		assertEquals(1, ModuleContextFactory.getRoleModule().findRoles(params).size());
		// After saveUserToRole the user must show up in both findRoles and findResideRoles.
		assertEquals(1, ModuleContextFactory.getRoleModule().findResideRoles(params).size());
	}

	@Test
	public void taskListFiltersOnlyGivenFields() {
		Task t = new Task();
		t.setTaskName("copyA");
		t.setTaskState("stop");
		t.setTaskMode("onece");
		t.setExchangeMode("copy");
		DAOContextFactory.getTaskDAO().insert(t);
		// Empty strings and nulls for the other filters both mean no filter; the unfiltered count
		// of 1 relies on the apostrophe task test deleting its own task.
		assertEquals(1, ModuleContextFactory.getTaskModule().getListSize("copyA", "", "", ""));
		List list = ModuleContextFactory.getTaskModule().getList("copyA", null, null, null, 1, 10);
		assertEquals("copyA", ((Task) list.get(0)).getTaskName());
		assertEquals(1, ModuleContextFactory.getTaskModule().getListSize(null, null, null, null));
	}

	@Test
	public void taskNamedWithApostropheIsStoredFoundAndDeleted() {
		Task t = new Task();
		t.setTaskName("Bob's copy");
		t.setTaskState("stop");
		DAOContextFactory.getTaskDAO().insert(t);
		assertEquals(1, ModuleContextFactory.getTaskModule().getListSize("Bob's copy", "stop", null, null));
		List list = ModuleContextFactory.getTaskModule().getList("Bob's copy", "stop", null, null, 1, 10);
		assertEquals(t.getId(), ((Task) list.get(0)).getId());
		// Deleting by id makes getTask return null, which keeps the unfiltered task count in the
		// other task test at 1.
		ModuleContextFactory.getTaskModule().deleteTasks(new String[] { t.getId() });
		assertNull(ModuleContextFactory.getTaskModule().getTask(t.getId()));
	}

	@Test
	public void serviceNamedWithApostropheIsFoundListedAndDeleted() {
		Service s = new Service();
		s.setName("O'Brien");
		s.setType("base");
		s.setPublisherTime("2024-01-01 10:00:00");
		DAOContextFactory.getServiceDAO().insert(s);
		SerivceModule m = ModuleContextFactory.getSerivceModule();
		assertEquals(s.getId(), m.getServiceydId("O'Brien").getId());
		assertEquals(s.getId(), m.getService("O'Brien", "base").getId());
		assertEquals(1, m.getList("O'Brien", "base", "2024-01-01 00:00:00", "2024-01-31 23:59:59", 1, 10).size());
		assertEquals(1, m.getListSize("O'Brien", "base", "2024-01-01 00:00:00", "2024-01-31 23:59:59"));
		// delete is given service names here, not ids, and afterwards the name lookup returns
		// null.
		m.delete(new String[] { "O'Brien" });
		assertNull(m.getServiceydId("O'Brien"));
	}

	@Test
	public void transformOfServiceWithApostropheIsSavedFoundAndDeleted() {
		Transform t = new Transform();
		// The transform id doubles as the service id, so getTransformBySid finds it by the value
		// set here.
		t.setId("O'Neil");
		t.setType("csv2jdbc");
		t.setTran("<config/>");
		t.setPublishertime("2024-01-01 10:00:00");
		t.setDescr("Bob's map");
		TransformDAO dao = DAOContextFactory.getTransformDAO();
		dao.addTransform(t);
		assertEquals("<config/>", dao.getTransformBySid("O'Neil").getTran());
		assertEquals("Bob's map", dao.getTransformBySid("O'Neil").getDescr());
		assertEquals(1, dao.getTransform("O'Neil", "2024-01-01 00:00:00", "2024-01-31 23:59:59", 1, 10).size());
		// getTransformSize takes the same paging arguments as getTransform and must still count 1.
		assertEquals(1, dao.getTransformSize("O'Neil", "2024-01-01 00:00:00", "2024-01-31 23:59:59", 1, 10));
		dao.deleteTransforms(new String[] { "O'Neil" });
		assertNull(dao.getTransformBySid("O'Neil"));
	}

	@Test
	public void protocolAndChannelListsWithoutFilters() {
		Protocol p = new Protocol();
		p.setId("p1");
		p.setType("mysql");
		DAOContextFactory.getProtocolDAO().saveProtocol(p);
		// Empty filters list all protocols; the count stays 1 because the other protocol test
		// deletes pu1.
		assertEquals(1, ModuleContextFactory.getProtocolModule().getListSize("", ""));
		assertEquals(1, ModuleContextFactory.getProtocolModule().getList("", "", 1, 10).size());
		Channel c = new Channel();
		c.setName("ch1");
		c.setPublishertime("2024-01-01 00:00:00");
		ModuleContextFactory.getChannelModule().addChannel(c);
		assertEquals(1, ModuleContextFactory.getChannelModule().getList(1, 10, "", "", "").size());
		// getSize with the channel's own id as the third argument also counts 1.
		assertEquals(1, ModuleContextFactory.getChannelModule().getSize(1, 10, c.getId(), "", ""));
	}

	@Test
	public void protocolListsByUserNodeAndOtherType() {
		Protocol p = new Protocol();
		p.setId("pu1");
		p.setType("oracle");
		p.setUserId("u1");
		p.setNode("n1");
		DAOContextFactory.getProtocolDAO().saveProtocol(p);
		ProtocolModule m = ModuleContextFactory.getProtocolModule();
		assertEquals(1, m.getListByUserId("u1", 1, 10).size());
		assertEquals(1, m.getListByNode("n1", 1, 10).size());
		assertEquals(1, m.getListByUserIdAndNode("u1", "n1", 1, 10).size());
		// 除去 pu1 本身，无其他 sybase/oracle 协议
		assertEquals(0, m.getListExcludeIdByType("pu1", new String[] { "sybase", "oracle" }));
		// Deleting pu1 keeps the unfiltered protocol count in
		// protocolAndChannelListsWithoutFilters at 1.
		DAOContextFactory.getProtocolDAO().delProtocol("pu1");
	}

	/**
	 * Builds and stores one ExcCompen; data may be null, for the rows stored without data.
	 */
	private static void addExcCompen(String id, String sid, String time, byte[] data) {
		ExcCompen ec = new ExcCompen();
		ec.setId(id);
		ec.setSid(sid);
		ec.setDatetime(time);
		ec.setState("no");
		ec.setData(data);
		ModuleContextFactory.getExcCompenModule().addExcCompen(ec);
	}
}
