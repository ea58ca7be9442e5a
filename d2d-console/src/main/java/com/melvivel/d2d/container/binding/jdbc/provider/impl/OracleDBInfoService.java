/*
 * Oracle dialect: wraps selectSQL in two rownum subqueries. It binds start plus limit as the
 * inclusive upper bound and start as the exclusive lower bound, so start 20 and limit 10 return
 * rows 21 to 30. The row number column comes last, and query sets its exist flag to false.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;

/**
 * Oracle: rownum 分页, 行号列 ROWNUMAAAAAABBBBBCCC 放在最后且不参与交换
 */
public class OracleDBInfoService extends AbstractDBInfoService {

	@Override
	public boolean isTriggerExist(String triggerName) {
		String safeName = triggerName == null ? null : triggerName.replace("'", "''");
		// Doubles single quotes and upper-cases the name; only triggers owned by the current user
		// are searched.
		return executeSqlForInt("select count(*) from user_triggers where trigger_name='"
				+ (safeName == null ? null : safeName.toUpperCase()) + "'") > 0;
	}

	@Override
	public ProcessResult<TableMessage> executePageQuery(String table, int start, int limit, int totalsize,
			String Conditions, String orderby) {
		return query(table, getLimitSQLString(selectSQL(table, Conditions, orderby)),
				new Object[]{start + limit, start}, 0, 0);
	}

	@Override
	public boolean supportLimit() {
		return true;
	}

	@Override
	public String getLimitSQLString(String originalSQL) {
		return "select * from ( select row_.*, rownum " + ROWNUM + " from ( " + originalSQL
				+ " ) row_ where rownum <= ?) where " + ROWNUM + " > ?";
	}
}
