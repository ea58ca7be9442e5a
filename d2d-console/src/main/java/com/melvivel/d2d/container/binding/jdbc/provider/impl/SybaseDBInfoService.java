/*
 * Provides the Sybase variant of the database-info service by overriding the base class's hooks.
 * Each override either ignores its argument or returns null or false, without any database access.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;

public class SybaseDBInfoService extends AbstractDBInfoService {
	/**
	 * The given type is discarded, so getDBtype still returns null afterwards.
	 */
	@Override
	public void setDBtype(String dbtype) {
	}

	@Override
	public String getDBtype() {
		return null;
	}

	@Override
	public String getDBVersion() {
		return null;
	}

	@Override
	public String getDBEncoding() {
		return null;
	}

	@Override
	public void setDBEncoding(String encoding) {
	}

	@Override
	public boolean isTriggerExist(String triggerName) {
		return false;
	}

	/**
	 * Returns null for every table, range and condition, so no page result is ever produced.
	 */
	@Override
	public ProcessResult<TableMessage> executePageQuery(String table, int start, int limit, int totalsize,
			String Conditions, String orderby) {
		return null;
	}

	@Override
	public boolean supportLimit() {
		return false;
	}

	@Override
	public String getLimitSQLString(String originalSQL) {
		return null;
	}

}
