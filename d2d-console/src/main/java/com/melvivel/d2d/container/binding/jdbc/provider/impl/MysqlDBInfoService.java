/*
 * MySQL dialect: pages by appending "limit ?, ?" to selectSQL and binding start and limit, so
 * start 20 and limit 10 return rows 21 to 30. query then reads every row returned.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;

/**
 * MySQL: limit 分页
 */
public class MysqlDBInfoService extends AbstractDBInfoService {

	@Override
	public boolean isTriggerExist(String triggerName) {
		String safeName = triggerName == null ? null : triggerName.replace("'", "''");
		// Single quotes are doubled so the name fits inside the quoted literal. The search is
		// limited to the current schema.
		return executeSqlForInt("select count(*) from information_schema.triggers where trigger_schema=database()"
				+ " and trigger_name='" + safeName + "'") > 0;
	}

	@Override
	public ProcessResult<TableMessage> executePageQuery(String table, int start, int limit, int totalsize,
			String Conditions, String orderby) {
		return query(table, getLimitSQLString(selectSQL(table, Conditions, orderby)), new Object[]{start, limit}, 0, 0);
	}

	@Override
	public boolean supportLimit() {
		return true;
	}

	@Override
	public String getLimitSQLString(String originalSQL) {
		return originalSQL + " limit ?, ?";
	}
}
