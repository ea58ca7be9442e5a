/*
 * Boots a data-exchange node and shuts it down. start loads system and router configuration, then
 * starts an embedded H2 TCP server whose connection pool is handed to DBConnectionContext. It then
 * starts OSGi, loads metadata, installs protocol bindings, registers transforms, starts the
 * scheduler and initialises recording. Finally it registers the node and an admin listener with
 * the core router. The server and pool stay in fields of the instance start ran on; stop releases
 * them along with OSGi and the scheduler.
 */
package com.melvivel.d2d.container.launcher;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.config.dao.ProtocolAdapterDAO;
import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.dao.TransformDAO;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.config.pojo.Transform;
import com.melvivel.d2d.config.util.D2dDirConfig;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.osgihost.OSGiHost;
import com.melvivel.d2d.container.recording.RecordingFactory;
import com.melvivel.d2d.container.router.AdminMessageListener;
import com.melvivel.d2d.container.scheduler.SchedulerManager;
import com.melvivel.d2d.container.transform.TransformServceConf;
import com.melvivel.d2d.router.RouterConstant;
import com.melvivel.d2d.router.config.RouterBinding;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.d2d.util.ObjectHelper;

import java.util.List;

import javax.jms.JMSException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.Server;

public class D2dLauncher {
	private static final Log log = LogFactory.getLog(D2dLauncher.class);

	private JdbcConnectionPool connectionPool;

	private Server server;

	public void start() {
		if(log.isDebugEnabled()) {
			log.debug(" this.getClass().getClassLoader: " + this.getClass().getClassLoader());
		}	

		// Configuration loads first because the database, node and router settings below are all
		// read from SysConfig and RouterConfig.
		loadconfig();

		startDbServer();

		log.info("数据交换平台启动配置加载完成");

		// A second instance runs the remaining steps, which only use singletons; its server and
		// pool fields stay null, so stop belongs on the instance that ran start.
		D2dLauncher cd2dLauncher = new D2dLauncher();

		cd2dLauncher.startOSGi();

		cd2dLauncher.metaInfLoad();

		cd2dLauncher.startBinding();

		cd2dLauncher.startTransfromService();

		cd2dLauncher.startJob();

		cd2dLauncher.initFlow();

		registerRouter();

		log.info("数据交换平台子节点启动完成...........");
	}

	public void loadconfig(){
		SysConfig sysConfig = SysConfig.getInstance();
		sysConfig.load();		
		RouterConfig routerConfig = RouterConfig.getInstance();
		routerConfig.load();
	}	

	public void stop() {
		try {
			// A failure disposing the pool is printed and ignored, so the server, OSGi and
			// scheduler are still stopped.
			if (connectionPool != null) {
				connectionPool.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (server != null) {
			server.stop();
			server = null;
		}
		stopOSGi();
		SchedulerManager.getInstance().stop();
	}

	public void startDbServer() {
		try {
			SysConfig sysConfig = SysConfig.getInstance();
			String user = sysConfig.getParameter("d2dconfig.connection.username");
			String passwd = sysConfig.getParameter("d2dconfig.connection.password");
			String port = sysConfig.getParameter("d2dconfig.connection.port");
			String name = sysConfig.getParameter("d2dconfig.connection.name");
			String url = "jdbc:h2:tcp://localhost:" + port + "/"+D2dDirConfig.getDBPath()+"/" + name;
			String parameter=sysConfig.getParameter("d2dconfig.connection.parameter");
			String urls=url;
			if(null!=parameter)
				urls=url+";"+parameter;
			if(log.isDebugEnabled()){
				log.debug("configdb url:" + urls);
			}

			String[] serverArgs = { "-tcpPort", port };
			if (null != serverArgs) {
				// The TCP server starts before the pool is created, so the pool's localhost tcp
				// URL has a listener to reach; the pool is capped at 100 connections.
				server = Server.createTcpServer(serverArgs);
				server.start();
				connectionPool = JdbcConnectionPool.create(urls, user, passwd);
				connectionPool.setMaxConnections(100);
				DBConnectionContext.getInstance().setDataSource(connectionPool);
				if(log.isDebugEnabled()){	
					log.debug("this.server+isRunning:" + this.server.isRunning(false));
				}
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so start continues without a database server
			// or pool.
			e.printStackTrace();
		}

	}

	public void startBinding() {
		ProtocolDAO protocolDAO = DAOContextFactory.getProtocolDAO();
		ProtocolAdapterDAO protocolAdapterDAO = DAOContextFactory.getProtocolAdapterDAO();
		BindingManager bindingManager = BindingManager.getInstance();
		List protocolAdapters = protocolAdapterDAO.getProtocolAdapters();
		// Each adapter installs the protocol found by its protocol id under the adapter's service
		// id.
		if (null != protocolAdapters && !protocolAdapters.isEmpty()) {
			for (int i = 0; i < protocolAdapters.size(); i++) {
				ProtocolAdapter protocolAdapter = (ProtocolAdapter) protocolAdapters.get(i);
				Protocol protocol = protocolDAO.getProtocolById(protocolAdapter.getProtocolid());
				bindingManager.install(protocol, protocolAdapter.getServiceid());
			}
		}
	}

	public void initFlow() {
		RecordingFactory.getInstance().init();
	}

	public void startTransfromService() {
		TransformDAO transformDAO = DAOContextFactory.getTransformDAO();

		// Registers each transform's id with its type; a null list registers nothing.
		List list = transformDAO.getAllTransform();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Transform transform = (Transform) list.get(i);
				TransformServceConf.getInstance().add(transform.getId(), transform.getType());
			}
		}
	}

	public void startJob() {
		SchedulerManager.getInstance().start();

		TaskDAO taskDAO = DAOContextFactory.getTaskDAO();

		// Tasks still marked running are set to stopped at startup, and the state is rechecked
		// case-insensitively before each update.
		List list = taskDAO.getTaskRun(ExChangeConstant.TASK_STATE_RUNNING);
		if (null != list && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				Task task = (Task) list.get(i);
				if (ExChangeConstant.TASK_STATE_RUNNING.equalsIgnoreCase(task.getTaskState())) {
					taskDAO.updateTaskStateById(task.getId(), ExChangeConstant.TASK_STATE_STOP);
				}
			}
		}
	}

	public void metaInfLoad() {
		MetaInfManager.getInstance().load();
	}

	public void startOSGi() {
		OSGiHost host = OSGiHost.instance;
		host.start();
	}

	public void stopOSGi() {
		OSGiHost host = OSGiHost.instance;
		host.stop();
	}

	private void registerRouter() {
		log.info("向核心路由注册节点");
		registNode();
		log.info("向核心路由注册节点完成"); 	
		log.info("向核心路由注册监听节点");
		registerListenerRouter();
		log.info("向核心路由注册监听完成");
	}

	private void registNode() {

		// Node identity, credentials, type and URL come from SysConfig, and the node is serialized
		// into an ADMIN message with the RigistNode command.
		Node node = new Node();
		String nodeid = SysConfig.getInstance().getNodeId();
		String nodeName = SysConfig.getInstance().getNodeName();
		String nodeUserName = SysConfig.getInstance().getNodeUserName();
		String nodePassword = SysConfig.getInstance().getNodePassword();
		String nodeType = SysConfig.getInstance().getNodeType();
		String url = SysConfig.getInstance().getNodeUrl();
		node.setId(nodeid);
		node.setName(nodeName);
		node.setHost(url);
		node.setUser(nodeUserName);
		node.setPassword(nodePassword);
		node.setNodetype(nodeType);

		RouterMessage routerMessage = new RouterMessage();
		routerMessage.setCommand(Command.RigistNode.name());
		routerMessage.setMsgType(RouterConstant.JMS_TYPE.ADMIN.name());
		routerMessage.setPostdata(ObjectHelper.objectToByteArray(node));

		String queuename = RouterConfig.getInstance().routerConsumerQueue();

		try {
			// The message is sent one-way to the router's consumer queue under the node id; a
			// JMSException is only printed, so startup still finishes.
			RouterServiceBus.getInstance().getRouterClient().oneWayAdminMessage(routerMessage, queuename, nodeid);
		} catch (JMSException e) {
			e.printStackTrace();
		}

	}

	private void registerListenerRouter() {

		String nodeId = SysConfig.getInstance().getNodeId();
		String url = RouterConfig.getInstance().routerBindAddress();
		String username = RouterConfig.getInstance().routerUsername();
		String password = RouterConfig.getInstance().routerPassword();
		String receiveQueueName = RouterConfig.getInstance().routerProducerQueue();

		RouterBinding receiverouterBinding = new RouterBinding();
		receiverouterBinding.setUrl(url);
		receiverouterBinding.setUsername(username);
		receiverouterBinding.setPassword(password);
		receiverouterBinding.setQueuename(receiveQueueName);
		// The selector limits this listener to messages for this node: node id N01 gives
		// NODE_ID='N01'. Matching messages on the router's producer queue go to
		// AdminMessageListener.
		receiverouterBinding.setSelector("NODE_ID='" + nodeId + "'");

		RouterServiceBus.getInstance().getRouterClient().registerQueueListener(new AdminMessageListener(), receiverouterBinding);


	}

	public static void main(String[] args) {
		// Starts the node without arranging any stop.
		D2dLauncher d2dLauncher = new D2dLauncher();
		d2dLauncher.start();
	}
}
