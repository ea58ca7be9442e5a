/*
 * DB2 flavour of the database info service, holding a type name and an encoding that defaults to
 * utf-8. Trigger lookups go through the inherited integer query helper, while version, row
 * limiting and paged queries get no DB2-specific handling.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;

public class DB2DBInfoService extends AbstractDBInfoService {

	private String dbtype;
	private String dbencoding = "utf-8";

	public void setDBtype(String dbtype) {
		this.dbtype = dbtype;
	}
	
	public String getDBtype() {
		return dbtype;
	}
	
	
	public String getDBEncoding(){
		return this.dbencoding;
	}

	public void setDBEncoding(String encoding) {
		this.dbencoding = encoding;
	}

	@Override
	public String getDBVersion() {
		return null;
	}

	@Override
	public boolean supportLimit() {
		return false;
	}

	@Override
	public String getLimitSQLString(String originalSQL) {
		return originalSQL;
	}

	@Override
	public boolean isTriggerExist(String triggerName) {
		// escape single quotes so the name cannot break out of the SQL literal
		String safeName = triggerName == null ? null : triggerName.replace("'", "''");
		String sql = "select count(*) from syscat.triggers where trigname ='"
				+ safeName + "'";
		// Any matching row count above zero means the trigger exists.
		int r = super.executeSqlForInt(sql);
		return r > 0;
	}

	@Override
	public ProcessResult<TableMessage> executePageQuery(String table,
			int start, int limit, int totalsize, String Conditions,
			String orderby) {
		return null;
	}

}
