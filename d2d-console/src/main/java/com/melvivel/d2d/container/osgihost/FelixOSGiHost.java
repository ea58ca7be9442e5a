/*
 * start and stop own the single Felix reference that getBundleContext reads, so that method
 * returns null before start and after stop. start reports failures only in the log; a missing
 * declarative-services jar skips just that bundle, while the two built-in services are still
 * registered.
 */
package com.melvivel.d2d.container.osgihost;

import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.container.services.BaseService;
import com.melvivel.d2d.services.impl.Csv2JdbcTransformService;
import com.melvivel.d2d.services.impl.JdbcTransformService;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * 内嵌Felix OSGi容器: 缓存在安装目录下, 向服务包导出容器的包, 启动声明式服务(SCR),
 * 并注册平台自带的转换服务
 */
public class FelixOSGiHost implements OSGiHost {
	private static final Log log = LogFactory.getLog(FelixOSGiHost.class);

	/** 导出给服务包使用的容器包 */
	private static final String HOST_PACKAGES = "com.melvivel.d2d.container.services,"
			+ "com.melvivel.d2d.container.runtime,com.melvivel.d2d.container.config,"
			+ "com.melvivel.d2d.container.binding.jdbc.provider,com.melvivel.d2d.container.binding.file.provider.impl,"
			+ "com.melvivel.d2d.container.meta,com.melvivel.d2d.container.parser,com.melvivel.d2d.container.transform,"
			+ "com.melvivel.d2d.config,com.melvivel.d2d.config.pojo,com.melvivel.d2d.transform";

	/** 声明式服务所需的包(取其所在jar安装) */
	private static final String[] SCR_CLASSES = {"org.osgi.util.function.Function", "org.osgi.util.promise.Promise",
			"org.apache.felix.scr.impl.Activator"};

	private Felix felix;

	public void start() {
		Map<String, Object> config = new HashMap<String, Object>();
		config.put(Constants.FRAMEWORK_STORAGE, SysConfig.getInstance().getCachePath());
		// Makes the listed host packages visible to bundles through the system bundle, so service
		// bundles can import them without packaging their own copies.
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, HOST_PACKAGES);
		try {
			felix = new Felix(config);
			felix.start();
			BundleContext context = felix.getBundleContext();
			for (String name : SCR_CLASSES) {
				try {
					// Finds the jar or directory that loaded the class; if two listed classes
					// share one jar, installBundle returns the bundle already installed from that
					// location.
					String location = Class.forName(name).getProtectionDomain().getCodeSource().getLocation().toString();
					context.installBundle(location).start();
				} catch (Exception e) {
					// Logged and skipped so the remaining bundles and the service registration
					// still run.
					log.warn("声明式服务包安装失败:" + name, e);
				}
			}
			register(context, "jdbctransformService", new JdbcTransformService());
			register(context, "csv2JdbcTransformService", new Csv2JdbcTransformService());
			log.info("OSGi容器启动完成");
		} catch (Exception e) {
			log.error("OSGi容器启动失败", e);
		}
	}

	private void register(BundleContext context, String name, BaseService service) {
		Hashtable<String, Object> props = new Hashtable<String, Object>();
		// Both services go under the BaseService interface name, so a lookup by that interface
		// finds both and tells them apart by this property.
		props.put("component.name", name);
		context.registerService(BaseService.class.getName(), service, props);
	}

	public BundleContext getBundleContext() {
		return felix == null ? null : felix.getBundleContext();
	}

	public void stop() {
		if (felix != null) {
			try {
				felix.stop();
				// Waits at most 10000 ms (10 s) for the framework to finish stopping.
				felix.waitForStop(10000);
			} catch (Exception e) {
				log.error("OSGi容器停止失败", e);
			}
			// Cleared even after a failed stop, so a second stop call does nothing.
			felix = null;
		}
	}
}
