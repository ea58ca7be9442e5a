/*
 * Ties the platform lifecycle to the web application: context start builds and starts a
 * D2dLauncher, and context shutdown stops it and then waits.
 */
package com.melvivel.d2d.console.launcher;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * <u>WEB</u><u>容器启动</u>
 */
public class WebLauncher implements ServletContextListener {

    D2dLauncher d2dLauncher = null;

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        d2dLauncher = new D2dLauncher();
        d2dLauncher.start();
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        d2dLauncher.stop();
        try {
            // Waits 2000 ms after stop returns; an interrupt is printed and ends the wait early.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
