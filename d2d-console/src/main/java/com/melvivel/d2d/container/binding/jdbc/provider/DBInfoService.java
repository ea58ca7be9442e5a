/*
 * Contract for working with one database connection: paged and free queries returning TableMessage
 * results, row counts, LOB updates, table, trigger and key metadata, and raw statement execution.
 * AbstractDBInfoService does the shared JDBC work and leaves paging and trigger lookup to
 * per-database subclasses. A connection must be set before any query method is called.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import java.sql.Connection;
import java.util.List;

/**
 * 数据库信息服务: 分页查询、元数据及执行
 */
public interface DBInfoService {

	public void setDBtype(String dbtype);

	public String getDBtype();

	public String getDBVersion();

	public String getDBEncoding();

	public void setDBEncoding(String encoding);

	public void setDBConnection(Connection conn);

	public Connection getDBConnection();

	public void close();

	public String getCurrentCatalog();

	/**
	 * 分页查询表数据, start从0开始
	 */
	public ProcessResult<TableMessage> executePageQuery(String table, int start, int limit, int totalsize,
			String Conditions, String orderby);

	/**
	 * In AbstractDBInfoService, the first start rows are skipped and limit caps the rest, with a
	 * limit of 0 or less meaning no cap; params bind in order to the ? marks.
	 */
	public ProcessResult<TableMessage> executeQuery(String sql, int start, int limit, Object[] params);

	public long totalRowsBySQL(String table, String Conditions);

	public void updateBLob(String table, List<PkColumn> pks, String column, byte[] value);

	public void updateCLob(String table, List<PkColumn> pks, String column, String value);

	public boolean isTriggerExist(String triggerName);

	public boolean isTablexExist(String table);

	/**
	 * 主键列名, 多个以逗号分隔
	 */
	public ProcessResult<String> getPrimaryKeys(String catalog, String table);

	public ProcessResult<List<TableColumnInfo>> getTableColumnInfo(String catalog, String table);

	public boolean executeSql(String sql);

	public int executeUpdate(String sql, Object[] params);

	public boolean supportLimit();

	public String getLimitSQLString(String originalSQL);
}
