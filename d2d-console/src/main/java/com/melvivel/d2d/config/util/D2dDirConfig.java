/*
 * Reads the install root once from a system property when the class loads, and builds the database
 * directory path from it.
 */
package com.melvivel.d2d.config.util;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class D2dDirConfig {
	private static final Log      log = LogFactory.getLog(D2dDirConfig.class);
	private static String configRootKey = "com.melvivel.install_path";
	public static String CONFIG_DB = "db";
	public static String root = null;
	
	static {
		root = System.getProperty(configRootKey);
		if (root == null) {
			if (log.isDebugEnabled()) {
				log.debug("未设置系统初始路径"+configRootKey);
			}
		} else {
			if (log.isDebugEnabled()) {
				log.debug("设置系统初始路径"+root);
			}
		}
	}
	
	public static String getConfigRoot() {
		return root;
	}
	
	public static String getDBPath() {
		// Reads root and CONFIG_DB on each call, so root "/opt/d2d" gives "/opt/d2d/db" on Unix;
		// with the property unset the result starts with "null".
		return root+File.separator+CONFIG_DB;
	}
	
}
