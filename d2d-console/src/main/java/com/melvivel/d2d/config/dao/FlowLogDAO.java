/*
 * Declares flow-log access: fetch, add and delete by id, paged search through a Page and parameter
 * map, and traffic statistics over a start and end date for a category, returned as Traffic rows.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.FlowLog;
import com.melvivel.d2d.config.pojo.Traffic;
import com.melvivel.d2d.config.util.Page;

import java.util.List;
import java.util.Map;

public interface FlowLogDAO {
	public FlowLog getFlowLogById(String id);

	public Page findFlowLogByPage(Page page, Map<Object, Object> params);

	public int addFlowLog(FlowLog flowLog);

	public int delFlowLog(String id);

	public List<Traffic> statisticsTraffic(String startDate, String endDate,
			String category);
}
