/*
 * Holds one process-wide DataSource in an eagerly created singleton. setDataSource must be called
 * before getConnection hands out connections.
 */
package com.melvivel.d2d.config.dao;

import java.sql.Connection;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * 配置库数据源的持有者，D2dLauncher.startDbServer 启动后放入连接池
 */
public class DBConnectionContext {
	private static DBConnectionContext instance = new DBConnectionContext();

	private DataSource dataSource;

	private DBConnectionContext() {
	}

	public static DBConnectionContext getInstance() {
		return instance;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public Connection getConnection() {
		// Spring returns the connection bound to the current transaction if one is active, and
		// otherwise obtains a new one from the DataSource.
		return DataSourceUtils.getConnection(dataSource);
	}
}
