/*
 * Switches the console's deployment mode to the node key submitted as deployment. execute marks
 * the currently enabled deployment as disabled, enables the new one through DeploymentModule, and
 * records the key in the DeploymentMode singleton that the other actions read. When the new mode
 * is not embedded, it also loads the router configuration, starts the router service bus, creates
 * the consumer queue and registers an AdminMessageListener on it.
 */
package com.melvivel.d2d.console.action.node;

import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Deployment;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.DeploymentModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.container.router.AdminMessageListener;
import com.melvivel.d2d.router.config.RouterBinding;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;

import javax.jms.JMSException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeploymentAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(DeploymentAction.class);

	private String deployment;

	@Override
	public String execute() throws Exception {

		DeploymentModule deploymentModule = ModuleContextFactory.getDeploymentModule();
		String nodekey = this.getDeployment();
		
		// 旧的部署模式变成去使能
		Deployment currentdeployment = deploymentModule.getDeploymentByState("enable");
		// The old entry is disabled before the new one is enabled. If the submitted key is the one
		// already enabled, the second call enables it again, so it still ends enabled.
		deploymentModule.changeDeployment(currentdeployment.getNodekey(), "disable");
		// 新的部署模式变成使能
		deploymentModule.changeDeployment(nodekey, "enable");
		if (log.isDebugEnabled()) {
			log.debug("部署模式更改：" + nodekey);
		}
		
		//将新的部署模式标识到内存中
		DeploymentMode.getInstance().setMode(nodekey);
		
		// The match ignores case, so any casing of the embedded key skips router start-up
		// entirely.
		if (!ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
			log.info("数据交换平台启动部署为集中模式");
			try {
				// 加载核心路由配置文件信息
				RouterConfig.getInstance().load();
				// 启动核心路由服务
				RouterServiceBus.getInstance().start();
				// 核心路由队列创建和监听
				String url = RouterConfig.getInstance().routerBindAddress();
				String username = RouterConfig.getInstance().routerUsername();
				String password = RouterConfig.getInstance().routerPassword();
				String sendQueueName = RouterConfig.getInstance().routerConsumerQueue();
				// A JMSException while creating or listening on the queue is printed and
				// swallowed, so the outer catch only logs failures from loading or starting. Both
				// paths still log completion and return SUCCESS.
				try {
					RouterServiceBus.getInstance().createQueue(username, password, url, sendQueueName);
					// The binding reuses the address, credentials and queue name used to create
					// the queue, so the listener consumes from that same queue.
					RouterBinding receiverouterBinding = new RouterBinding();
					receiverouterBinding.setUrl(url);
					receiverouterBinding.setUsername(username);
					receiverouterBinding.setPassword(password);
					receiverouterBinding.setQueuename(sendQueueName);
					RouterServiceBus.getInstance().getRouterClient().registerQueueListener(new AdminMessageListener(), receiverouterBinding);
				} catch (JMSException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				log.error("启动核心路由失败！", e);
			}
			
			log.info("数据交换平台中央管理中心启动完成...........");
		}
		return SUCCESS;
	}

	public String getDeployment() {
		return deployment;
	}

	public void setDeployment(String deployment) {
		this.deployment = deployment;
	}

}
