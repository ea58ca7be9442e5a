/*
 * Holds one shared set of router settings read from router.properties in the directory given by
 * D2dDirConfig.getConfigRoot(). Callers take the single instance, call load once, then read
 * settings through getters that each look up one fixed key. The two message store getters fall
 * back to defaults when their key is missing or blank. The other getters return the file's text,
 * or null when the key is absent.
 */
package com.melvivel.d2d.router.config;

import com.melvivel.d2d.config.util.D2dDirConfig;

import java.io.File;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;

/**
 * 
 * <p>
 * <strong>类命名：</strong>RouterConfig.java
 * </p>
 * <p>描述：STOMP服务配置文件管理类</p>
 */
public class RouterConfig {
	/**类单实例对象*/
	private static RouterConfig routerConfig = null;
	/**配置是否成功载入标识*/
	private boolean isload = false;
	/**STOMP服务器配置文件名称*/
	private String sysfilename = "router.properties";
	/**配置文件实例*/
	private PropertiesConfiguration config = null;


	/**
	 * <strong>获取类单实例对象</strong>
	 * 
	 * @return 类实例对象
	 */
	public static RouterConfig getInstance() {
		// The instance is created on the first call and reused afterwards, so one load serves
		// every caller.
		if (routerConfig == null) {
			routerConfig = new RouterConfig();
		}
		return routerConfig;
	}

	/**
	 * <strong>类构造函数</strong>
	 */
	private RouterConfig() {

	}

	/**
	 * <strong>载入STOMP服务器配置文件</strong>
	 */
	public void load() {
		String sysconfigpath = D2dDirConfig.getConfigRoot();
		try {
			// If the file cannot be read, the exception is printed, isload becomes false and
			// config keeps its previous value, which is null before any successful load.
			config = new PropertiesConfiguration(sysconfigpath + File.separator + sysfilename);
			// This strategy makes later getter calls pick up edits to the file without a restart.
			config.setReloadingStrategy(new FileChangedReloadingStrategy());
			isload = true;
		} catch (ConfigurationException e) {
			isload = false;
			e.printStackTrace();
		}
	}

	/**
	 * <strong>获取路由名称</strong>
	 * 
	 * @return 路由中心名称
	 */
	public String routerName() {
		// Every getter reads config directly, so load must have succeeded first; otherwise config
		// is null and the call throws NullPointerException.
		return config.getString("router.name");
	}

	/**
	 * <strong>获取路由中心服务地址</strong>
	 * 
	 * @return 路由中心服务地址
	 */
	public String routerBindAddress() {
		return config.getString("router.bindAddress");
	}

	/**
	 * <strong>获取路由中心连接服务用户名称</strong>
	 * 
	 * @return STOMP路由中心登录用户名
	 */
	public String routerUsername() {
		return config.getString("router.username");
	}

	/**
	 * <strong>获取路由中心连接服务登录密码</strong>
	 * 
	 * @return STOMP路由中心登录密码
	 */
	public String routerPassword() {
		return config.getString("router.password");
	}

	/**
	 * <strong>获取STOMP路由中心组名</strong>
	 * 
	 * @return STOMP路由中心组名
	 */
	public String routerGroups() {
		return config.getString("router.groups");
	}

	/**
	 * <strong>获取STOMP路由中心消费队列名称</strong>
	 * 
	 * @return STOMP路由中心消费队列名
	 */
	public String routerConsumerQueue() {
		return config.getString("router.consumer.queue.name");
	}

	public String routerProducerQueue() {
		return config.getString("router.producer.queue.name");
	}

	/**
	 * <strong>获取STOMP路由中心消费队列订阅主题</strong>
	 * 
	 * @return STOMP路由中心消费队列订阅主题
	 */
	public String routerTopic() {
		return config.getString("router.consumer.topic.name");
	}

	/**
	 * <strong>获取STOMP路由中心消息持久化目录</strong>
	 * 
	 * @return STOMP路由中心消息持久化目录
	 */
	public String msgStoreDirectory() {
		// The configured path is used only when the key exists and holds non-empty text. Otherwise
		// messages go to a msgdata folder under the config root.
		if(config.containsKey("router.message.store.directory")
				&&config.getString("router.message.store.directory")!=null
				&&!"".equals(config.getString("router.message.store.directory"))){
			return config.getString("router.message.store.directory");
		}else{
			return D2dDirConfig.getConfigRoot() + File.separator + "msgdata";
		}
	}

	/**
	 * <strong>获取STOMP路由中心消息持久化单个文件最大字节长度</strong>
	 * 
	 * @return STOMP路由中心消息持久化单个文件最大字节长度
	 */
	public String msgStoremaxFileLength() {
		// Same rule as the directory: a missing or empty key yields the text 32mb, which
		// RouterServiceBus turns into a byte count.
		if(config.containsKey("router.message.store.maxFileLength")
				&&config.getString("router.message.store.maxFileLength")!=null
				&&!"".equals(config.getString("router.message.store.maxFileLength")))
			return config.getString("router.message.store.maxFileLength");
		else
			return "32mb";
	}

}
