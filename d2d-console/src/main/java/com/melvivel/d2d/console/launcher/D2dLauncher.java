/*
 * Boots the data-exchange platform. start always builds the container launcher, loads its config
 * and starts its database server, then reads the deployment mode. If the mode equals the embedded
 * constant, ignoring case, it starts the container's OSGi, metadata, binding, transform, job and
 * flow services in that order. Any other mode starts the central router instead: router config,
 * service bus, a consumer queue and an AdminMessageListener on that queue. stop shuts down both
 * the container launcher and the router bus, whichever mode ran.
 */
package com.melvivel.d2d.console.launcher;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.container.router.AdminMessageListener;
import com.melvivel.d2d.router.config.RouterBinding;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;

import java.io.IOException;

import javax.jms.JMSException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>系统启动配置加载器</p>
 */
public class D2dLauncher {

    private static final Log log = LogFactory.getLog(D2dLauncher.class);

    /**
     * Created only in start; stop calls it directly, so stop must come after start.
     */
    private com.melvivel.d2d.container.launcher.D2dLauncher containerLauncher;

    /**
     * <p>系统启动配置加载方法
     * <br>如果是集中模式，则启动核心路由，如果是内置模式，则启动容器模块</p>
     */
    public void start() {
        if (log.isDebugEnabled()) {
            log.debug(" this.getClass().getClassLoader: " + this.getClass().getClassLoader());
        }
        containerLauncher = new com.melvivel.d2d.container.launcher.D2dLauncher();
        containerLauncher.loadconfig();
        containerLauncher.startDbServer();
        log.info("数据交换平台启动配置加载完成");
        // load replaces any mode set through setMode with the system config value, so the check
        // below follows the configuration.
        DeploymentMode.getInstance().load();
        // A null mode and any non-embedded value both go to the central branch, since
        // equalsIgnoreCase returns false for each.
        if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
            log.info("数据交换平台启动部署为内置模式");
            containerLauncher.startOSGi();
            containerLauncher.metaInfLoad();
            containerLauncher.startBinding();
            containerLauncher.startTransfromService();
            containerLauncher.startJob();
            containerLauncher.initFlow();
            log.info("数据交换平台启动完成...........");
        } else {
            log.info("数据交换平台启动部署为集中模式");
            try {
                // Config must load before the bus starts and before the address, credentials and
                // queue name are read below.
                RouterConfig.getInstance().load();
                RouterServiceBus.getInstance().start();
                String url = RouterConfig.getInstance().routerBindAddress();
                String username = RouterConfig.getInstance().routerUsername();
                String password = RouterConfig.getInstance().routerPassword();
                String sendQueueName = RouterConfig.getInstance().routerConsumerQueue();
                // A JMSException here is only printed. Failures caught below skip queue setup. In
                // both cases startup still logs completion.
                try {
                    RouterServiceBus.getInstance().createQueue(username, password, url, sendQueueName);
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
    }

    /**
     * <p>系统关闭方法</p>
     */
    public void stop() {
        containerLauncher.stop();
        try {
            RouterServiceBus.getInstance().stop();
        } catch (Exception e) {
            log.error("关闭核心路由失败！", e);
        }
    }

    public static void main(String[] args) {
        D2dLauncher d2dLauncher = new D2dLauncher();
        d2dLauncher.start();
        try {
            // Blocks until a byte is read or input ends; main never calls stop.
            System.in.read();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
