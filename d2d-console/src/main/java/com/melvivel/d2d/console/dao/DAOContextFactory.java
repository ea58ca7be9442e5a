/*
 * Static factory for the console's DAOs. Each call builds a new implementation, so no state is
 * shared and every caller must set its own data source before use.
 */
package com.melvivel.d2d.console.dao;

import com.melvivel.d2d.console.dao.impl.TempTableDAOImpl;
import com.melvivel.d2d.console.dao.impl.TriggerDAOImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName: DAOContextFactory
 * @Description: 数据访问类统一工厂方法
 */
public class DAOContextFactory {
	private static final Log log = LogFactory.getLog(DAOContextFactory.class);

	public static TriggerDAO getTriggerDAO() {
		return new TriggerDAOImpl();
	}

	public static TempTableDAO getTempTableDAO() {
		return new TempTableDAOImpl();
	}
}
