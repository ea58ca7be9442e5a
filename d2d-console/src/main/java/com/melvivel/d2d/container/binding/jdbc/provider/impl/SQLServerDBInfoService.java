/*
 * SQL Server dialect that picks its paging SQL from getDBtype. "sqlserver2000" gets a top query
 * with a not-in subquery; any other type gets row_number() ordered by orderby. Because
 * getLimitSQLString returns its input unchanged, paging happens only in executePageQuery.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.impl;

import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;

/**
 * SQL Server: 2005用row_number()分页, 2000用top分页; 均需排序列(orderby)
 */
public class SQLServerDBInfoService extends AbstractDBInfoService {

	@Override
	public boolean isTriggerExist(String triggerName) {
		String safeName = triggerName == null ? null : triggerName.replace("'", "''");
		return executeSqlForInt("select count(*) from sysobjects where xtype='TR' and name='" + safeName + "'") > 0;
	}

	@Override
	public ProcessResult<TableMessage> executePageQuery(String table, int start, int limit, int totalsize,
			String Conditions, String orderby) {
		String where = Conditions != null && Conditions.trim().length() > 0 ? " where " + Conditions : "";
		if ("sqlserver2000".equalsIgnoreCase(getDBtype())) {
			// Takes the top limit rows whose orderby value is not among the first start values, so
			// start 20 and limit 10 give rows 21 to 30. orderby is also selected as a column here,
			// so it must name a single column.
			String sql = "select top " + limit + " * from " + table + (where.length() > 0 ? where + " and " : " where ")
					+ orderby + " not in (select top " + start + " " + orderby + " from " + table + where
					+ " order by " + orderby + ") order by " + orderby;
			return query(table, sql, null, 0, 0);
		}
		String sql = "select * from (select row_.*, row_number() over(order by " + orderby + ") " + ROWNUM
				+ " from " + table + " row_" + where + ") page_ where " + ROWNUM + " between ? and ?";
		return query(table, sql, new Object[]{start + 1, start + limit}, 0, 0);
	}

	@Override
	public boolean supportLimit() {
		return false;
	}

	@Override
	public String getLimitSQLString(String originalSQL) {
		return originalSQL;
	}
}
