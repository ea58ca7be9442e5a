/*
 * Process-wide cache of SQLTemplates by key, held in a static ConcurrentHashMap shared by all
 * threads; get returns null for an unknown key.
 */
package com.melvivel.d2d.console.util;

import com.melvivel.d2d.config.pojo.SQLTemplates;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Sql Template Cache Helper
 */
public class SqlTemplateCacheUtil {
	/**
	 *  Sql template properties cache
	 */
	private static ConcurrentHashMap<String, SQLTemplates> sqltemp = new ConcurrentHashMap<String, SQLTemplates>();
	
	public static SQLTemplates get(String key) {
		return sqltemp.get(key);
	}
	
	/**
	 * Replaces any earlier entry for the same key; ConcurrentHashMap throws NullPointerException
	 * on a null key or value.
	 */
	public static void put(String key, SQLTemplates sqlTemplates) {
		sqltemp.put(key, sqlTemplates);
	}
	
	
}
