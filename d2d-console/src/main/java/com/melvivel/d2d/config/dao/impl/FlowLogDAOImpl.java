/*
 * Persists, pages through and aggregates rows of the D2D_FLOWLOG table using BaseDAO's JDBC
 * template. FlowLogMapper turns rows into FlowLog objects for single lookups and paged searches.
 * statisticsTraffic groups rows by a time part chosen at runtime, and TrafficMapper reads the
 * resulting count and label pairs into Traffic objects.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.FlowLogDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.FlowLog;
import com.melvivel.d2d.config.pojo.Traffic;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.config.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class FlowLogDAOImpl extends BaseDAO implements FlowLogDAO{
	private static final Log log = LogFactory.getLog( FlowLogDAOImpl.class);
	/**
	 * There is no empty-result handling here, so whatever queryForObject does on a missing or
	 * duplicate ID reaches the caller.
	 */
	@Override
	public FlowLog getFlowLogById(String id) {
		String sql = "SELECT * FROM D2D_FLOWLOG where id =?";
		Object[] params = new Object[]{id};
		
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.queryForObject(sql, params, new FlowLogMapper());
	}

	/**
	 * flowId is appended by StringUtil.sqlParser to both queries. The optional starttime and
	 * endtime bounds each add a placeholder to both queries and one entry to args, in that order,
	 * keeping the shared argument list aligned.
	 */
	@Override
	public Page findFlowLogByPage(Page p, Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder("select * from D2D_FLOWLOG where 1=1");
		StringBuilder count = new StringBuilder("select COUNT(ID) from D2D_FLOWLOG where 1=1");
		List<Object> args = new ArrayList<Object>();
		
		if(null !=parameterMap){
			StringUtil.sqlParser(sql, "flowId", "string" , "like", parameterMap);
			StringUtil.sqlParser(count, "flowId", "string" , "like", parameterMap);
			if(parameterMap.get("starttime") !=null && parameterMap.get("starttime").toString().length()>0){
				sql.append(" and datetime>=?");
				count.append(" and datetime>=?");
				args.add(parameterMap.get("starttime"));
			}
			if(parameterMap.get("endtime") !=null && parameterMap.get("endtime").toString().length()>0){
				sql.append(" and datetime<=?");
				count.append(" and datetime<=?");
				args.add(parameterMap.get("endtime"));
			}
		}
		
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		Page nPage = new Page();
		try {
			// The count query supplies the total over all matches; the data query then returns
			// only the window that starts at p's start and spans its page size.
			int totalSize = jt.queryForInt(count.toString(), args.toArray());
			nPage.setTotalSize(totalSize);
			List<FlowLog> flowLogList = jt.query(sql.toString(),args.toArray(),new FlowLogMapper(),p.getStart(),p.getPageSize());
			nPage.setObjList(flowLogList);
	 	} catch (EmptyResultDataAccessException e) {
			log.error(e);
		}
		return nPage;
	}

	/**
	 * Inserts nine columns from fl; params must follow the column list exactly, for example
	 * FLOWSTEP before STATE.
	 */
	@Override
	public int addFlowLog(FlowLog fl) {
		String sql = "INSERT INTO D2D_FLOWLOG (ID,FLOWID,SID,TOID,FLOWSTEP,STATE,DESCR,DATETIME,NODE)VALUES(?,?,?,?,?,?,?,?,?)";
		final Object params[] = new Object[]{fl.getId(),fl.getFlowId(),fl.getSid(),fl.getToid(),fl.getFlowStep(),
										fl.getState(),fl.getDescr(),fl.getDatetime(),fl.getNode()};
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}

	@Override
	public int delFlowLog(String id) {
		String sql = "DELETE FROM D2D_FLOWLOG WHERE ID =?";
		final Object params[] = new Object[]{id};
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}
	/**
	 * Picks the grouping expression by category, matched case-insensitively. Example: category
	 * month with both dates set gives SELECT count(*) as totalCount,MONTH(datetime) as itemName
	 * FROM D2D_FLOWLOG where (1=1) and datetime between ? and ? GROUP BY itemName ORDER BY
	 * itemName ASC, with the two dates as its arguments.
	 */
	@Override
	public List<Traffic> statisticsTraffic(String startDate, String endDate, String category) {
		List<Traffic> trafficList = null;
		StringBuilder sql = new StringBuilder("SELECT count(*) as totalCount,");
		
		if("year".equalsIgnoreCase(category)){
			sql.append("YEAR(datetime)");
		} else if("month".equalsIgnoreCase(category)){
			sql.append("MONTH(datetime)");
		} else if("day".equalsIgnoreCase(category)){
			sql.append("DAY_OF_MONTH(datetime)");
		} else if("hour".equalsIgnoreCase(category)){
			sql.append("HOUR(datetime) ");
		} else if("minute".equalsIgnoreCase(category)){
			sql.append("MINUTE(datetime)");
		}else if("second".equalsIgnoreCase(category)){
			sql.append("SECOND(datetime)");
		}
		sql.append(" as itemName FROM D2D_FLOWLOG where (1=1)");
		// The range is applied only when both bounds are non-empty; if either is missing, all rows
		// are counted.
		Object[] params = new Object[0];
		if(isDateZone(startDate,endDate)){
			sql.append(" and datetime between ? and ?");
			params = new Object[]{startDate, endDate};
		}
		sql.append(" GROUP BY itemName ORDER BY itemName ASC");
		
		// The method returns null, not an empty list, when the empty-result exception is caught.
		try {
			JdbcTemplateExtend jt = super.getJdbcTemplate();
			trafficList = jt.query(sql.toString(), params, new TrafficMapper());
		} catch (EmptyResultDataAccessException e) {
			log.error(e);
		}
		return trafficList;
	}
	
	/**
	 * True only when both strings are non-null and non-empty.
	 */
	private static boolean isDateZone(String startDate,String endDate){
		if(startDate!=null && startDate.length()>0 && endDate!=null && endDate.length()>0)
			return true;
		return false;
	}
	
	protected class FlowLogMapper implements RowMapper<FlowLog>{
		@Override
		public FlowLog mapRow(ResultSet rs, int rowNum) throws SQLException {
			FlowLog item = new FlowLog();
			item.setId(rs.getString("id"));
			item.setFlowId(rs.getString("flowid"));
			item.setSid(rs.getString("sid"));
			item.setToid(rs.getString("toid"));
			item.setState(rs.getString("state"));
			item.setDescr(rs.getString("descr"));
			item.setDatetime(rs.getString("datetime"));
			item.setFlowStep(rs.getString("flowStep"));
			item.setNode(rs.getString("node"));
			
			return item;
		}
	}
	/**
	 * Reads the ITEMNAME and TOTALCOUNT aliases produced by statisticsTraffic; the label is read
	 * as text whatever time part was grouped.
	 */
	protected class TrafficMapper implements RowMapper<Traffic>{
		@Override
		public Traffic mapRow(ResultSet rs, int rowNum) throws SQLException {
			Traffic t = new Traffic();
			t.setItemName(rs.getString("ITEMNAME"));
			t.setTotalCount(rs.getInt("TOTALCOUNT"));
			
			return t;
		}
	}
}
