/*
 * Stores and reads management-log rows in D2D_MGTLOG through BaseDAO's JdbcTemplateExtend.
 * findMgtLogByPage builds a data query and a count query side by side from the same filters, so
 * one parameter list binds both. It then returns a new Page with the total and the requested
 * slice, newest first. Inserts take their ID from the SEQ_MGTLOG_ID sequence via SEQTools, and
 * every read goes through MgtLogMapper.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.MgtLogDAO;
import com.melvivel.d2d.config.dao.SEQTools;
import com.melvivel.d2d.config.pojo.MgtLog;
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

/**
 * <p>
 * 管理日志持久化类，实现 MgtLogDAO接口，完成日志查询、分页查询、添加和删除日志记录的方法。
 * <p>
 */
public class MgtLogDAOImpl extends BaseDAO implements MgtLogDAO {

	/**
	 * 用于记录日志
	 */
	private static final Log log = LogFactory.getLog(MgtLogDAOImpl.class);

	/**
	 * 方法功能:通过日志ID得到特定的日志信息
	 * 
	 * @param id
	 *            日志id
	 * @return MgtLog 日志记录
	 */
	public MgtLog getMgtLogById(String id) {
		String sql = "SELECT * FROM D2D_MGTLOG where id =?";
		Object[] params = new Object[] { id };
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		// Nothing is caught here, so an unknown id lets Spring's EmptyResultDataAccessException
		// reach the caller instead of returning null.
		return (MgtLog) jt.queryForObject(sql, params, new MgtLogMapper());
	}

	/**
	 * 方法功能:根据用户输入动态构造sql，从系统中检索特定的日志记录
	 * 
	 * @param parameterMap
	 *            用于帮助构造动态sql的变量索引，包括operator，action，startDate，endDate，都属于字符串类型
	 * @param p
	 *            页面的一些信息，如startRow，pageCount等等
	 * @return Page 返回符合条件的日志记录信息
	 */
	public Page findMgtLogByPage(Page p, Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder(
				"select * from D2D_MGTLOG where 1=1 ");
		StringBuilder countsql = new StringBuilder(
				"select COUNT(ID) FROM D2D_MGTLOG where 1=1");
		List<Object> args = new ArrayList<Object>();
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		Page nPage = new Page();
		if (parameterMap != null) {
			// StringUtil.sqlParser applies the operator and action filters to both builders in the
			// same order, so the two statements stay in step.
			StringUtil.sqlParser(sql, "operator", "string", "like",
					parameterMap);
			StringUtil.sqlParser(sql, "action", "string", "like", parameterMap);
			StringUtil.sqlParser(countsql, "operator", "string", "like",
					parameterMap);
			StringUtil.sqlParser(countsql, "action", "string", "like",
					parameterMap);
			// Dates are added to both queries and to args in the order startDate then endDate, so
			// the one args array binds the placeholders of either statement. A missing or empty
			// date adds no condition.
			if (parameterMap.get("startDate") != null
					&& parameterMap.get("startDate").toString().length() > 0) {
				sql.append(" and OPERATORTIME>=?");
				countsql.append(" and OPERATORTIME>=?");
				args.add(parameterMap.get("startDate"));
			}
			if (parameterMap.get("endDate") != null
					&& parameterMap.get("endDate").toString().length() > 0) {
				sql.append(" and OPERATORTIME<=?");
				countsql.append(" and OPERATORTIME<=?");
				args.add(parameterMap.get("endDate"));
			}
		}
		// Ordering is added only to the data query, after all filters; the count query does not
		// need it.
		sql.append(" order by OPERATORTIME desc");
		try {
			// The count runs first. If either query throws EmptyResultDataAccessException, it is
			// logged and nPage is returned with whatever was already set, possibly a total and no
			// list.
			int totalSize = jt.queryForInt(countsql.toString(), args.toArray());
			nPage.setTotalSize(totalSize);
			// Only p's start and page size are used; the result is the new nPage, not p.
			List mgtLogList = jt.query(sql.toString(),args.toArray(),new MgtLogMapper(), p
					.getStart(), p.getPageSize());
			nPage.setObjList(mgtLogList);
		} catch (EmptyResultDataAccessException e) {
			MgtLogDAOImpl.log.error(e);
		}
		return nPage;
	}

	/**
	 * 方法功能:把一条管理日志记录加入到D2D_MGTLOG表中
	 * 
	 * @param ml
	 *            MgtLog类对象
	 * @return int
	 */
	public int addMgtLog(MgtLog ml) {
		// The sequence value is written into ml before the insert, so the caller sees the assigned
		// ID.
		ml.setId(String.valueOf(new SEQTools().getNextValue("SEQ_MGTLOG_ID")));
		String sql = "INSERT INTO D2D_MGTLOG (ID ,OPERATORID,OPERATOR,OPERATORIP,OPERATORTIME,CATEGORY,ACTION)"
				+ "VALUES(?,?,?,?,?,?,?)";
		Object[] params = new Object[] { ml.getId(), ml.getOperatorId(),
				ml.getOperator(), ml.getOperatorIp(), ml.getOperatorTime(),
				ml.getCategory(), ml.getAction() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}
	
	/**
	 * 删除指定ID的日志
	 * @param id
	 * @return 删除的记录数
	 */
	public int delMgtLog(String id) {
		String sql = "DELETE FROM D2D_MGTLOG WHERE ID =?";
		Object[] params = new Object[] { id };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}

	/**
	 * <p>
	 * 内部类，用于定义从数据库中得到日志信息
	 * <p>
	 * 
	 */
	protected class MgtLogMapper implements RowMapper {
		public MgtLog mapRow(ResultSet rs, int rowNum) throws SQLException {
			MgtLog item = new MgtLog();
			item.setId(rs.getString("id"));
			item.setOperatorId(rs.getString("operatorId"));
			item.setOperator(rs.getString("operator"));
			item.setOperatorIp(rs.getString("operatorIp"));
			// category is read as an int. The lower-case column labels still match because JDBC
			// column-name lookup ignores case.
			item.setCategory(rs.getInt("category"));
			item.setOperatorTime(rs.getString("operatorTime"));
			item.setAction(rs.getString("action"));
			return item;
		}
	}
}
