/*
 * Reads and writes rows of the D2D_EXCCOMPEN table through the JDBC template supplied by BaseDAO,
 * including a binary DATA column handled as a BLOB. Single lookups and paged searches share
 * ExcCompenMapper, which turns each row into an ExcCompen and reads the BLOB fully into memory.
 * Inserting takes two statements: a plain INSERT of the scalar columns, then an UPDATE that writes
 * DATA for the same ID. The row must therefore exist before its bytes are stored.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.ExcCompenDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.config.util.StringUtil;

import java.io.IOException;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.AbstractLobCreatingPreparedStatementCallback;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobCreator;
import org.springframework.jdbc.support.lob.LobHandler;

public class ExcCompenDAOImpl extends BaseDAO implements ExcCompenDAO{
	private static final Log log = LogFactory.getLog( ExcCompenDAOImpl.class);
	/**
	 * Returns null rather than throwing when no row has the given ID, because the empty-result
	 * exception is caught and discarded.
	 */
	@Override
	public ExcCompen getExcCompenById(String id) {
		String sql = "SELECT * FROM D2D_EXCCOMPEN where ID =?";
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		ExcCompen excCompen = null;
		try {
			excCompen = jt.queryForObject(sql, new Object[]{id}, new ExcCompenMapper());
		}catch (EmptyResultDataAccessException e) {
		}
		
		return excCompen;
	}
	
	@Override
	public void updateState(String id, String state){
		String updatesql = "update D2D_EXCCOMPEN SET STATE=? where id=?";
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		jt.update(updatesql, new Object[]{state, id});
	}

	/**
	 * Writes the byte array into DATA through a LobCreator from DefaultLobHandler, binding the
	 * bytes to the first placeholder and the ID to the second; no row changes when the ID does not
	 * exist.
	 */
	@Override
	public void updateData(final String id, final byte[] data) {	
		String updatesql = "update D2D_EXCCOMPEN SET DATA=? where id=?";
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		
		LobHandler lobHandler = new DefaultLobHandler();
		templateExtend.execute(updatesql, new AbstractLobCreatingPreparedStatementCallback(lobHandler){
			protected void setValues(PreparedStatement preparedStatement,LobCreator lobCreator) throws SQLException, DataAccessException{
				lobCreator.setBlobAsBytes(preparedStatement,1,data);
				preparedStatement.setString(2, id);
			}
		});
	}
	
	/**
	 * Builds a data query and a count query side by side, appending each filter to both in the
	 * same order so that one argument list fits both.
	 */
	@Override
	public Page findExcCompenByPage(Page p,	Map<Object, Object> parameterMap) {
		final StringBuilder sql = new StringBuilder("SELECT * FROM D2D_EXCCOMPEN where 1=1");
		StringBuilder count = new StringBuilder("select COUNT(ID) from D2D_EXCCOMPEN where 1=1");
		List<Object> args = new ArrayList<Object>();
		
		if(null !=parameterMap){
			//id:模糊查询
			StringUtil.sqlParser(sql, "id", "string", "like", parameterMap);
			// StringUtil.sqlParser is not given the args list, so the id and sid filters never add
			// entries to it.
			StringUtil.sqlParser(sql, "sid", "string", "like", parameterMap);
			StringUtil.sqlParser(count, "id", "string", "like", parameterMap);
			StringUtil.sqlParser(count, "sid", "string", "like", parameterMap);
			//创建时间:时间段查询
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
			//状态:单值查询
			if((parameterMap.get("compenstae") !=null && !"".equals(String.valueOf(parameterMap.get("compenstae")))) ){
				sql.append(" and STATE=?");
				count.append(" and STATE=?");
				args.add(parameterMap.get("compenstae"));
			}
		}
		
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		Page nPage = new Page();
		try {
			// The total counts every match under the same filters, independent of the page window;
			// the rows themselves are fetched from p's start for p's page size.
			int totalSize = jt.queryForInt(count.toString(), args.toArray());
			nPage.setTotalSize(totalSize);
			List<ExcCompen> ecList = jt.query(sql.toString(),args.toArray(),new ExcCompenMapper(),p.getStart(),p.getPageSize());
			nPage.setObjList(ecList);
		} catch (EmptyResultDataAccessException e) {
			// If the empty-result exception occurs it is only logged, and the returned Page keeps
			// whatever was set before it, possibly without an object list.
			log.error(e);
		}
		return nPage;
	}

	/**
	 * Returns the row count of the INSERT only; the UPDATE that follows stores ec's data bytes in
	 * DATA keyed by ec's ID, and its count is not reported.
	 */
	@Override
	public int addExcCompen(final ExcCompen ec) {
		String insersql = "INSERT INTO D2D_EXCCOMPEN (ID,FLOWID,SID,TOID,FLOWSTEP,CODE,DESCR,STATE,DATETIME,NODE)VALUES(?,?,?,?,?,?,?,?,?,?)";
		final Object params[] = new Object[]{ec.getId(),ec.getFlowId(),ec.getSid(),ec.getToid(),ec.getFlowstep(),ec.getCode(),
											 ec.getDescr(),ec.getState(),ec.getDatetime(),ec.getNode()};
		String updatesql = "update D2D_EXCCOMPEN SET DATA=? where id=?";
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		int count = templateExtend.update(insersql,params);
		LobHandler lobHandler = new DefaultLobHandler();
		final byte[] data = ec.getData();
		templateExtend.execute(updatesql, new AbstractLobCreatingPreparedStatementCallback(lobHandler){
			protected void setValues(PreparedStatement preparedStatement,LobCreator lobCreator) throws SQLException, DataAccessException{
				lobCreator.setBlobAsBytes(preparedStatement,1,data);
				preparedStatement.setString(2, ec.getId());
			}
		});
		return count;
	}
	@Override
	public int delExcCompen(String ecid) {
		String sql = "DELETE FROM D2D_EXCCOMPEN WHERE ID =?";
		final Object params[] = new Object[]{ecid};
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}
	/**
	 * Builds one ExcCompen per row by copying each column by name into the matching setter.
	 */
	protected class ExcCompenMapper implements RowMapper<ExcCompen>{
		@Override
		public ExcCompen mapRow(ResultSet rs, int rowNum) throws SQLException {
			ExcCompen item = new ExcCompen();
			item.setId(rs.getString("id"));
			item.setFlowId(rs.getString("FLOWID"));
			item.setSid(rs.getString("SID"));
			item.setToid(rs.getString("TOID"));
			item.setFlowstep(rs.getString("FLOWSTEP"));
			item.setCode(rs.getString("CODE"));
			item.setDescr(rs.getString("DESCR"));
			
			// DATA is read fully into a byte array through IOUtils; a SQL NULL leaves the data
			// null, and an IOException is printed and also leaves it null instead of failing the
			// row.
			Blob blob = rs.getBlob("DATA");
			byte[] bytes = null;
			try {
				if (blob != null) bytes = IOUtils.toByteArray(blob.getBinaryStream());
			} catch (IOException e) {
				e.printStackTrace();
			}			
			item.setData(bytes);
			item.setState(rs.getString("STATE"));
			item.setDatetime(rs.getString("DATETIME"));
			item.setNode(rs.getString("NODE"));
			
			return item;
		}
	}
}
