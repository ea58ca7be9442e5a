/*
 * Maintains rows of the D2D_FUNCTION table, which link entries by PARENTID and order them by SORT,
 * through BaseDAO's JDBC template. FunctionMapper is shared by the lookups. sortFunction reorders
 * a node by selecting a sibling under the same parent and swapping the two SORT values with
 * single-row updates.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.FunctionDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.UserRole;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class FunctionDAOImpl extends BaseDAO implements FunctionDAO{


	private static final Log log = LogFactory.getLog(FunctionDAOImpl.class);
	
	
	/**
	 * The numeric id is appended to the SQL text; a missing row yields null after the empty-result
	 * exception is logged at debug level.
	 */
	@Override
	public Function getFunction(int id) {
		String sql = "select * from D2D_FUNCTION where functionid="+id;
		
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		
		Function f = null;
	
		try {
			f =jdbcTemplate.queryForObject(sql, new FunctionMapper());

		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}
		
		return f;
	}

	/**
	 * Writes ten columns in the listed order; TITLESTYLE, which FunctionMapper reads, is not part
	 * of the insert.
	 */
	@Override
	public int saveFunction(Function f) {
		String sql="INSERT INTO D2D_FUNCTION(FUNCTIONID, PARENTID, NAME, URL, TITLE, TARGET,SORT,ICON,OPEN,ICONOPEN)VALUES(?,?,?,?,?,?,?,?,?,?)";
		final Object params[]=new Object[]{
											f.getFunctionId(),
											f.getParentId(),
											f.getName(),
											f.getUrl(),
											f.getTitle(),
											f.getTarget(),
											f.getSort(),
											f.getIcon(),
											f.getOpen(),
											f.getIconOpen()
											};
		JdbcTemplateExtend template=super.getJdbcTemplate();
		return template.update(sql, params);
	}

	@Override
	public int deleteFunction(Function f) {
		String sql="delete FROM D2D_FUNCTION where functionid=?";
		final Object[] params=new Object[]{f.getFunctionId()};
		JdbcTemplateExtend template=super.getJdbcTemplate();
		return template.update(sql,params);
	}

	/**
	 * The parameter map is not used; every row is returned, ordered by FUNCTIONID and then by SORT
	 * descending.
	 */
	@Override
	public List<Function> findFunction(Map<Object, Object> parameterMap) {

		String sql = "SELECT * FROM D2D_FUNCTION order by FUNCTIONID ASC,SORT DESC";
		
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		
		return jdbcTemplate.query(sql, new FunctionMapper());
	}
	
	/**
	 * PARENTID and FUNCTIONID are read as strings and parsed with Integer.parseInt, so a NULL or
	 * non-numeric value throws NumberFormatException for that row.
	 */
	protected class FunctionMapper implements RowMapper<Function> {
		
		@Override
		public Function mapRow(ResultSet rs, int rowNum) throws SQLException {
			Function item = new Function();
			
			item.setName(rs.getString("NAME"));
			item.setUrl(rs.getString("URL"));
			item.setTitle(rs.getString("TITLE"));
			item.setParentId(Integer.parseInt(rs.getString("PARENTID")));
			item.setFunctionId(Integer.parseInt(rs.getString("FUNCTIONID")));
			item.setIcon(rs.getString("ICON"));
			item.setOpen(rs.getInt("OPEN"));
			item.setIconOpen(rs.getString("ICONOPEN"));
			item.setTarget(rs.getString("TARGET"));
			item.setSort(rs.getInt("SORT"));
			item.setTitleStyle(rs.getString("TITLESTYLE"));
			
			return item;
		}
	}
	/**
	 * Updates seven columns by functionid; OPEN and ICONOPEN keep their stored values.
	 */
	@Override
	public int updateFunction(Function f) {
		String sql="update D2D_FUNCTION set PARENTID=?, NAME=?, URL=?, TITLE=?, TARGET=?,SORT=?,ICON=? where functionid=?";
		final Object[] params = new Object[]{
				f.getParentId(),
				f.getName(),
				f.getUrl(),
				f.getTitle(),
				f.getTarget(),
				f.getSort(),
				f.getIcon(),
				f.getFunctionId()
			};
		JdbcTemplateExtend template = super.getJdbcTemplate();
		 return template.update(sql,params);
	}
	/**
	 * DOWN selects same-parent rows whose sort equals the largest sort not above the current one,
	 * and UP selects the smallest not below it; both bounds are inclusive. The status is FAIL only
	 * for a direction other than UP or DOWN; exceptions from the lookup or the updates are caught,
	 * and the result stays SUCCESS.
	 */
	@Override
	public String sortFunction(Function fun, String moveDirection) {

		int currentNodeSort = fun.getSort();
		int currentNodeId = fun.getFunctionId();
		int currentNodePid = fun.getParentId();
		
		String getNodeSql = null;
		String status = "SUCCESS";
		try {
			if("DOWN".equals(moveDirection)){
				
				getNodeSql = "from D2D_FUNCTION tr where tr.sort in (select max(tr1.sort) from D2D_FUNCTION tr1 where tr1.pid =? and tr1.sort <=? ) and tr.pid =? ";
			}else if("UP".equals(moveDirection)){
				getNodeSql = "from D2D_FUNCTION tr where tr.sort in (select min(tr1.sort) from D2D_FUNCTION tr1 where tr1.pid =? and tr1.sort >=?  ) and tr.pid =? ";
			}else{
				status = "FAIL";
				return status;
			}
			
			
			JdbcTemplateExtend jt = super.getJdbcTemplate();
			final Object params[] = new Object[]{currentNodePid,currentNodeSort,currentNodePid};
			List<Function> fList = jt.query(getNodeSql,params, new FunctionMapper());
			    
			
			for (Function fl : fList) {
				// The swap takes two updates: the current node gets the sibling's sort, then the
				// sibling gets the current node's sort, saved before the loop.
				updateBySelectiveKey(currentNodeId, fl.getSort());
				updateBySelectiveKey(fl.getFunctionId(), currentNodeSort);
		}
		} catch (Exception e) {					
		}
		return status;
	}
		/**
		 * Sets the sort of the row whose id column equals the given id.
		 */
		private void updateBySelectiveKey(int id, int sort) throws SQLException{
		String sql = "update D2D_FUNCTION set sort=? where id=?";
		final Object params[] = new Object[]{sort,id};
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
		
	}
	
		
		/**
		 * Maps the roleId and userId columns into a UserRole.
		 */
		protected class UserRoleMapper implements RowMapper<UserRole> {

		public UserRole mapRow(ResultSet rs, int rowNum) throws SQLException {
			UserRole item = new UserRole();
			
			item.setRoleId(rs.getString("roleId"));
			item.setUserId(rs.getString("userId"));
			
			return item;
		}
		}
}
