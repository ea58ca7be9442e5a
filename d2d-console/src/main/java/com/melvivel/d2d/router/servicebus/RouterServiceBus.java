/*
 * Wraps one embedded ActiveMQ broker and one RouterClient behind a shared instance. start reads
 * every setting from RouterConfig, so RouterConfig.load must run first, as main does. It sets the
 * name, connector, a single-user authentication plugin and an AMQ store adapter, and only then
 * starts the broker. The queue and topic methods act only on a started broker: creation rebuilds
 * the destination array with one entry appended, and removal drops the first destination of the
 * matching kind whose name matches case-insensitively.
 */
package com.melvivel.d2d.router.servicebus;

import com.melvivel.d2d.router.client.RouterClient;
import com.melvivel.d2d.router.config.RouterConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.security.AuthenticationUser;
import org.apache.activemq.security.SimpleAuthenticationPlugin;
import org.apache.activemq.store.amq.AMQPersistenceAdapter;
import org.apache.activemq.util.MemoryPropertyEditor;

/**
 * 
 * <p>
 * <strong>类命名：</strong>RouterServiceBus.java
 * </p>
 * <p>描述：消息路由中心封装类</p>
 */
public class RouterServiceBus {

	/**
	 * Created eagerly when the class loads, so getInstance returns this object.
	 */
	private static RouterServiceBus serviceBus = new RouterServiceBus();
	/**
	 * 消息路由中心服务
	 */
	private BrokerService broker = null;
	/**
	 * 消息路由中心客户端
	 */
	private RouterClient routerClient = null;

	/**
	 * <strong>创建消息路由中心服务与客户端实例</strong>
	 */
	private RouterServiceBus() {
		// Both objects are created here, so getRouterClient returns the same client whether or not
		// start has run.
		broker = new BrokerService();
		routerClient = new RouterClient();
	}

	/**
	 * <strong>获取RouterServiceBus的单实例对象</strong>
	 * 
	 * @return 类实例对象
	 */
	public static RouterServiceBus getInstance() {
		if (serviceBus == null) {
			serviceBus = new RouterServiceBus();
		}
		return serviceBus;
	}

	/**
	 * <strong>启动消息路由中心服务</strong>
	 * @throws Exception 异常
	 */
	public void start() throws Exception {
		// Settings are read when start runs, so later edits to the file do not change a broker
		// that is already running.
		String routerName = RouterConfig.getInstance().routerName();
		String bindAddress = RouterConfig.getInstance().routerBindAddress();
		// 设置路由中心名称
		broker.setBrokerName(routerName);
		// 不使用关闭钩子
		broker.setUseShutdownHook(false);
		// 不开JMX远程连接器(默认在所有地址的固定端口1099上开RMI注册表)
		broker.getManagementContext().setCreateConnector(false);
		// 设置路由中心连接器
		broker.addConnector(bindAddress);
		// 获取连接路由中心用户信息
		String routerUsername = RouterConfig.getInstance().routerUsername();
		String routerPassword = RouterConfig.getInstance().routerPassword();
		String routerGroups = RouterConfig.getInstance().routerGroups();
		// A single user is registered with the configured name, password and group text, passed to
		// AuthenticationUser unchanged.
		AuthenticationUser authenticationUser = new AuthenticationUser(
				routerUsername, routerPassword, routerGroups);
		// 创建用户列表
		List list = new ArrayList();
		list.add(authenticationUser);
		// 安全验证配置
		SimpleAuthenticationPlugin simpleAuthenticationPlugin = new SimpleAuthenticationPlugin();
		simpleAuthenticationPlugin.setUsers(list);
		broker
				.setPlugins(new BrokerPlugin[] { simpleAuthenticationPlugin });
		// 消息持久化配置
		String msgStoreDirectory = RouterConfig.getInstance()
				.msgStoreDirectory();
		String msgStoremaxFileLength = RouterConfig.getInstance()
				.msgStoremaxFileLength();
		AMQPersistenceAdapter persistenceAdapter = new AMQPersistenceAdapter();
		// RouterConfig substitutes defaults for these two settings, so both values arrive
		// non-null.
		if (msgStoreDirectory != null) {
			persistenceAdapter.setDirectory(new File(msgStoreDirectory));
		}
		if (msgStoremaxFileLength != null) {
			// 可带单位(如默认值 32mb)
			MemoryPropertyEditor memoryPropertyEditor = new MemoryPropertyEditor();
			// MemoryPropertyEditor turns text with a unit into bytes: 32mb becomes 32 × 1024 ×
			// 1024 = 33554432. intValue then narrows the Long, so the size must stay below 2gb to
			// fit an int.
			memoryPropertyEditor.setAsText(msgStoremaxFileLength);
			persistenceAdapter.setMaxFileLength(((Long) memoryPropertyEditor
					.getValue()).intValue());
		}
		// 消息服务不采用持久化
		broker.setPersistent(false);
		// 设置上面所提到的消息文件持久化配置
		broker.setPersistenceAdapter(persistenceAdapter);
		// All settings above must be made before this call. Because the shutdown hook is off, stop
		// has to be called to shut the broker down.
		broker.start();
	}

	/**
	 * <strong>终止消息路由中心服务</strong>
	 * 
	 * @throws Exception 异常
	 */
	public void stop() throws Exception {
		if (broker != null) {
			broker.stop();
		}
	}

	/**
	 * <strong>创建连接消息路由中心的任务队列</strong>
	 * 
	 * @param routerUsername 连接路由中心用户名称
	 * @param routerPassword 连接路由中心口令
	 * @param bindAddress 路由中心服务地址
	 * @param queueName 队列名称
	 * @throws JMSException Java消息服务异常
	 */
	public void createQueue(String routerUsername, String routerPassword,
			String bindAddress, String queueName) throws JMSException {
		// Does nothing unless the broker has been started.
		if (broker.isStarted()) {
			ActiveMQDestination[] destinations = broker.getDestinations();
			int length = 1;
			ActiveMQDestination[] activeMQDestinations;
			if (destinations != null) {
				// The new array is one longer than the current one. With two existing
				// destinations, length is 3, entries 0 and 1 are copied and the new queue goes at
				// index 2. No name check is made, so a repeated name is appended again.
				length = destinations.length + 1;
				activeMQDestinations = new ActiveMQDestination[length];
				// 保留已有目的地，新队列追加在末尾
				System.arraycopy(destinations, 0, activeMQDestinations, 0, destinations.length);
				activeMQDestinations[length - 1] = new ActiveMQQueue(
						queueName);
			} else {
				// With no current destinations, the array holds just the new queue.
				activeMQDestinations = new ActiveMQDestination[length];
				activeMQDestinations[length - 1] = new ActiveMQQueue(
						queueName);
			}
			broker.setDestinations(activeMQDestinations);
		}
	}

	/**
	 * <strong>创建任务队列订阅主题</strong>
	 * 
	 * @param routerUsername 连接路由中心用户名称
	 * @param routerPassword 连接路由中心口令
	 * @param bindAddress 路由中心服务地址
	 * @param topicName 主题名称
	 * @throws JMSException Java消息服务异常
	 */
	public void createTopic(String routerUsername, String routerPassword,
			String bindAddress, String topicName) throws JMSException {
		// Works like createQueue but appends an ActiveMQTopic, so a queue and a topic may share a
		// name.
		if (broker.isStarted()) {
			ActiveMQDestination[] destinations = broker.getDestinations();
			int length = 1;
			ActiveMQDestination[] activeMQDestinations;
			if (destinations != null) {
				length = destinations.length + 1;
				// 新增数组，保留已有目的地，新主题追加在末尾
				activeMQDestinations = new ActiveMQDestination[length];
				System.arraycopy(destinations, 0, activeMQDestinations, 0, destinations.length);
				activeMQDestinations[length - 1] = new ActiveMQTopic(
						topicName);
			} else {
				activeMQDestinations = new ActiveMQDestination[length];
				activeMQDestinations[length - 1] = new ActiveMQTopic(
						topicName);
			}
			broker.setDestinations(activeMQDestinations);
		}
	}

	/**
	 * <strong>删除队列</strong>
	 * 
	 * @param queuename 队列名称
	 * @throws Exception 异常
	 */
	public void removeQueue(String queuename) throws Exception {
		if (broker.isStarted()) {
			ActiveMQDestination[] activeMQDestinations = broker
					.getDestinations();
			if (activeMQDestinations == null) {
				return;
			}
			for (int i = 0; i < activeMQDestinations.length; i++) {
				ActiveMQDestination mqDestination = activeMQDestinations[i];
				// Names compare ignoring case, so orders matches a queue called ORDERS. A topic
				// with that name is skipped, and only the first matching queue is removed.
				if (mqDestination.getPhysicalName().equalsIgnoreCase(queuename)) {
					if (mqDestination.isQueue()) {
						broker.removeDestination(mqDestination);
						break;
					}
				}
			}
		}
	}

	/**
	 * <strong>删除队列任务订阅主题</strong>
	 * 
	 * @param topicName 主题名称
	 * @throws Exception 异常
	 */
	public void removeTopic(String topicName) throws Exception {
		if (broker.isStarted()) {
			ActiveMQDestination[] activeMQDestinations = broker
					.getDestinations();
			if (activeMQDestinations == null) {
				return;
			}
			for (int i = 0; i < activeMQDestinations.length; i++) {
				ActiveMQDestination mqDestination = activeMQDestinations[i];
				// Same search as removeQueue, limited to topics.
				if (mqDestination.getPhysicalName().equalsIgnoreCase(topicName)) {
					if (mqDestination.isTopic()) {
						broker.removeDestination(mqDestination);
						break;
					}
				}
			}
		}
	}

	/**
	 * <strong>获取路由中心队列与订阅主题清单</strong>
	 * 
	 * @return 路由中心队列与订阅主题清单
	 */
	public String[] getDestinations() {
		// Starts empty so callers get a zero-length array, never null, when the broker reports no
		// destinations.
		String[] strings = {};
		ActiveMQDestination[] activeMQDestinations = broker.getDestinations();
		if (activeMQDestinations != null && activeMQDestinations.length > 0) {
			strings = new String[activeMQDestinations.length];
			for (int i = 0; i < activeMQDestinations.length; i++) {
				ActiveMQDestination mqDestination = activeMQDestinations[i];
				strings[i] = mqDestination.getPhysicalName();
			}
		}
		return strings;
	}

	/**
	 * <strong>获取路由中心客户端实例</strong>
	 * 
	 * @return 路由中心客户端实例
	 */
	public RouterClient getRouterClient() {
		return routerClient;
	}
	
	/**
	 * 程序入口函数
	 * @param args 入口参数
	 */
	public static void main(String[] args){
		// Configuration must be loaded before start, since start reads every setting from
		// RouterConfig.
		RouterConfig.getInstance().load();
		try {
			RouterServiceBus.getInstance().start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
