/*
 * Shared JDBC base for the per-database info services, working on the protected conn that
 * setDBConnection must supply first. query is the core: it runs a prepared statement, builds
 * column info from the result metadata, copies rows into RowData and CellData, and wraps them with
 * the table's primary keys in a TableMessage. The MySQL, Oracle and SQL Server subclasses supply
 * trigger lookup and paging SQL, then call query with start 0 and limit 0. Failures are logged,
 * not thrown; callers get null, -1, false or a partly filled result instead.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.PkColumn;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.utils.SQLTypeUtils;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据库信息服务的公共JDBC实现, 方言相关的分页及触发器由子类实现
 */
public abstract class AbstractDBInfoService implements DBInfoService {
	private static final Log log = LogFactory.getLog(AbstractDBInfoService.class);

	/** 分页行号列, 不参与交换 */
	public static final String ROWNUM = "ROWNUMAAAAAABBBBBCCC";

	/**
	 * The SQL Server subclass compares this against "sqlserver2000" to choose its paging SQL.
	 */
	private String dbtype;

	/**
	 * Only stored and returned here; it stays utf-8 until setDBEncoding changes it.
	 */
	private String dbencoding = "utf-8";

	/**
	 * Null until setDBConnection is called. Every database call here except close uses it without
	 * a null check.
	 */
	protected Connection conn;

	public void setDBtype(String dbtype) {
		this.dbtype = dbtype;
	}

	public String getDBtype() {
		return dbtype;
	}

	public String getDBEncoding() {
		return dbencoding;
	}

	public void setDBEncoding(String encoding) {
		this.dbencoding = encoding;
	}

	public String getDBVersion() {
		try {
			return conn.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			log.error("获取数据库版本失败", e);
			return null;
		}
	}

	public void setDBConnection(Connection conn) {
		this.conn = conn;
	}

	public Connection getDBConnection() {
		return conn;
	}

	/**
	 * Skips a null or already closed connection; a failure to close is logged, not thrown.
	 */
	public void close() {
		try {
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (SQLException e) {
			log.error("关闭数据库连接失败", e);
		}
	}

	public String getCurrentCatalog() {
		try {
			return conn.getCatalog();
		} catch (SQLException e) {
			log.error("获取当前catalog失败", e);
			return null;
		}
	}

	public abstract boolean isTriggerExist(String triggerName);

	public abstract ProcessResult<TableMessage> executePageQuery(String table, int start, int limit,
			int totalsize, String Conditions, String orderby);

	public abstract boolean supportLimit();

	public abstract String getLimitSQLString(String originalSQL);

	/**
	 * select * from table [where] [order by]
	 */
	protected String selectSQL(String table, String Conditions, String orderby) {
		// Null or blank parts are dropped, so ("t", "a=1", " ") gives "select * from t where a=1".
		// The other parts are appended as raw SQL text.
		String sql = "select * from " + table;
		if (Conditions != null && Conditions.trim().length() > 0) {
			sql += " where " + Conditions;
		}
		if (orderby != null && orderby.trim().length() > 0) {
			sql += " order by " + orderby;
		}
		return sql;
	}

	/**
	 * 执行查询并装配成表消息, 跳过前start行, limit<=0不限条数; table不为空时取其主键
	 */
	protected ProcessResult<TableMessage> query(String table, String sql, Object[] params, int start, int limit) {
		if (log.isDebugEnabled()) {
			log.debug("查询SQL:" + sql);
		}
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = prepare(sql, params);
			rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			List<TableColumnInfo> columns = new ArrayList<TableColumnInfo>();
			// JDBC columns are 1-based. Labels are read instead of names, so aliases such as the
			// row number column come through.
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String name = md.getColumnLabel(i);
				// Precision becomes the size, and exist is false only for the row number column.
				TableColumnInfo column = new TableColumnInfo(name, md.getColumnType(i), md.getPrecision(i),
						!ROWNUM.equalsIgnoreCase(name));
				column.setTypeName(md.getColumnTypeName(i));
				column.setDigits(md.getScale(i));
				columns.add(column);
			}
			List<RowData> rows = new ArrayList<RowData>();
			// Moves the cursor past the first start rows without reading them. It stops early when
			// rows run out, so a start past the end gives an empty page.
			for (int n = 0; n < start && rs.next(); n++) {
			}
			// A limit of 0 or less reads every remaining row. Otherwise the loop stops once the
			// page holds limit rows; for example, start 2 and limit 3 over 10 rows keep rows 3 to
			// 5.
			while ((limit <= 0 || rows.size() < limit) && rs.next()) {
				RowData row = new RowData();
				row.setResourcename(table);
				for (int i = 0; i < columns.size(); i++) {
					TableColumnInfo column = columns.get(i);
					CellData cellData = new CellData();
					cellData.setName(column.getName());
					cellData.setType(column.getType());
					// The column index is 0-based, and the row index is the row's position in this
					// page, taken before the row is added.
					cellData.setColumnIndex(i);
					cellData.setRowindex(rows.size());
					//大字段转为可序列化的Blob/Clob
					if (SQLTypeUtils.isBlobType(column.getType())) {
						byte[] bytes = rs.getBytes(i + 1);
						cellData.setValue(bytes == null ? null : new SerialBlob(bytes));
					} else if (SQLTypeUtils.isClobType(column.getType())) {
						String str = rs.getString(i + 1);
						cellData.setValue(str == null ? null : new SerialClob(str.toCharArray()));
					} else {
						cellData.setValue(rs.getObject(i + 1));
					}
					row.addCell(cellData);
				}
				rows.add(row);
			}
			// Keys are looked up only when a table is given, so executeQuery passes null and gets
			// none. An empty key string also becomes null.
			String pk = table == null ? null : getPrimaryKeys(getCurrentCatalog(), table).getData();
			TableMessage tableMessage = new TableMessage(pk == null || pk.length() == 0 ? null : pk, columns);
			tableMessage.setData(new TableDataInfo(rows.size(), rows));
			return new ProcessResult<TableMessage>(tableMessage);
		} catch (SQLException e) {
			log.error("查询失败:" + sql, e);
			return null;
		} finally {
			close(rs, ps);
		}
	}

	/**
	 * A free query with no table name, so its rows carry no resource name and the message carries
	 * no keys.
	 */
	public ProcessResult<TableMessage> executeQuery(String sql, int start, int limit, Object[] params) {
		return query(null, sql, params, start, limit);
	}

	/**
	 * Counts through executeSqlForInt, so a failure gives -1.
	 */
	public long totalRowsBySQL(String table, String Conditions) {
		return executeSqlForInt("select count(*) from " + table
				+ (Conditions != null && Conditions.trim().length() > 0 ? " where " + Conditions : ""));
	}

	public void updateBLob(String table, List<PkColumn> pks, String column, byte[] value) {
		updateLob(table, pks, column, value);
	}

	public void updateCLob(String table, List<PkColumn> pks, String column, String value) {
		updateLob(table, pks, column, value);
	}

	/**
	 * The value is bound first, then one ? per key. For keys id and ver this builds "update T set
	 * C=? where id=? and ver=?" with params [value, idValue, verValue]. The update count is
	 * discarded.
	 */
	private void updateLob(String table, List<PkColumn> pks, String column, Object value) {
		StringBuffer sql = new StringBuffer("update " + table + " set " + column + "=? where ");
		Object[] params = new Object[pks.size() + 1];
		params[0] = value;
		for (int i = 0; i < pks.size(); i++) {
			sql.append(i > 0 ? " and " : "").append(pks.get(i).getPk()).append("=?");
			params[i + 1] = pks.get(i).getPkValue();
		}
		executeUpdate(sql.toString(), params);
	}

	public boolean isTablexExist(String table) {
		ResultSet rs = null;
		try {
			// Tries the name as given, then in upper case and lower case, and stops at the first
			// spelling that finds a table.
			String[] names = {table, table.toUpperCase(), table.toLowerCase()};
			for (int i = 0; i < names.length && rs == null; i++) {
				rs = conn.getMetaData().getTables(getCurrentCatalog(), null, names[i], null);
				// A result with no row is closed and set to null, so the loop tries the next
				// spelling and the finally block does not close it again.
				if (!rs.next()) {
					rs.close();
					rs = null;
				}
			}
			return rs != null;
		} catch (SQLException e) {
			log.error("查询表是否存在失败:" + table, e);
		} finally {
			close(rs, null);
		}
		return false;
	}

	/**
	 * Joins COLUMN_NAME values in metadata order with commas, for example "id,ver". With no keys,
	 * or a failure part way, it returns an empty or partial string, never null.
	 */
	public ProcessResult<String> getPrimaryKeys(String catalog, String table) {
		StringBuffer pks = new StringBuffer();
		ResultSet rs = null;
		try {
			rs = conn.getMetaData().getPrimaryKeys(catalog, null, table);
			while (rs.next()) {
				pks.append(pks.length() > 0 ? "," : "").append(rs.getString("COLUMN_NAME"));
			}
		} catch (SQLException e) {
			log.error("获取主键失败:" + table, e);
		} finally {
			close(rs, null);
		}
		return new ProcessResult<String>(pks.toString());
	}

	/**
	 * Builds one TableColumnInfo per metadata row, each with exist true; on failure it returns the
	 * columns read so far.
	 */
	public ProcessResult<List<TableColumnInfo>> getTableColumnInfo(String catalog, String table) {
		List<TableColumnInfo> columns = new ArrayList<TableColumnInfo>();
		ResultSet rs = null;
		try {
			rs = conn.getMetaData().getColumns(catalog, null, table, null);
			while (rs.next()) {
				TableColumnInfo column = new TableColumnInfo(rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"),
						rs.getInt("COLUMN_SIZE"), true);
				column.setTypeName(rs.getString("TYPE_NAME"));
				column.setDigits(rs.getInt("DECIMAL_DIGITS"));
				columns.add(column);
			}
		} catch (SQLException e) {
			log.error("获取列信息失败:" + table, e);
		} finally {
			close(rs, null);
		}
		return new ProcessResult<List<TableColumnInfo>>(columns);
	}

	/**
	 * Runs a statement without parameters; true means no SQLException was raised, not that any
	 * rows changed.
	 */
	public boolean executeSql(String sql) {
		Statement st = null;
		try {
			st = conn.createStatement();
			st.execute(sql);
			return true;
		} catch (SQLException e) {
			log.error("执行失败:" + sql, e);
			return false;
		} finally {
			close(null, st);
		}
	}

	public int executeUpdate(String sql, Object[] params) {
		PreparedStatement ps = null;
		try {
			ps = prepare(sql, params);
			return ps.executeUpdate();
		} catch (SQLException e) {
			log.error("执行失败:" + sql, e);
			return -1;
		} finally {
			close(null, ps);
		}
	}

	/**
	 * 执行返回单个整数的查询, 失败返回-1
	 */
	public int executeSqlForInt(String sql) {
		Statement st = null;
		ResultSet rs = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			// Only the first column of the first row is read, and an empty result gives 0. Callers
			// that test > 0 therefore treat both a failure and no row as false.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			log.error("执行失败:" + sql, e);
			return -1;
		} finally {
			close(rs, st);
		}
	}

	/**
	 * Binds params in order to the 1-based markers with setObject; a null params array binds
	 * nothing.
	 */
	private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/**
	 * Either argument may be null; the result set is closed before its statement.
	 */
	private void close(ResultSet rs, Statement st) {
		try {
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
		} catch (SQLException e) {
			log.error("关闭失败", e);
		}
	}
}
