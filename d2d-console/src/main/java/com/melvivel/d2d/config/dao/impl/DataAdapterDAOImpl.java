/*
 * Stores D2D_DATA_ADAPTER rows keyed jointly by SID and ATYPE, each holding a request adapter, a
 * response adapter and a target service. Single-row reads, updates and deletes match on both
 * columns. The listing by type pages through JdbcTemplateExtend with the type inlined after
 * escaping, while its count binds the type as a parameter. Writes turn every field into text with
 * String.valueOf, so an absent adapter is stored as "null", and DataAdapterMapper turns that text
 * back into null when reading.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.DataAdapterDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.DataAdapter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class DataAdapterDAOImpl extends BaseDAO implements DataAdapterDAO {

	/**
	 * SQL text is logged only when debug is enabled.
	 */
	private static final Log log = LogFactory.getLog(DataAdapterDAOImpl.class);
	public DataAdapter getDataAdapter(String serviceid,String type) {
		String sql = "SELECT *  FROM  D2D_DATA_ADAPTER WHERE SID=? and ATYPE=?";
		JdbcTemplateExtend template = super.getJdbcTemplate();
		DataAdapter dataAdapter = null;
		try {
			// Zero rows for the pair give null; more than one row for the same SID and ATYPE
			// raises an exception that is not caught.
			dataAdapter = (DataAdapter) template.queryForObject(sql,
					new Object[] { serviceid, type }, new DataAdapterMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return dataAdapter;
	}	
	
	public int addDataAdapter(DataAdapter dataAdapter) {
		// No key is generated here; the caller's SID and ATYPE are written as given.
		String insersql = "INSERT INTO D2D_DATA_ADAPTER (SID,ATYPE,REQUEST_ADAPTER,TARGET_SERVICE,RESPONSE_ADAPTER,PUBLISHER,PUBLISHERTIME) VALUES(?,?,?,?,?,?,?)";
		if (log.isDebugEnabled()) {
			log.debug("insersql:"+insersql);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(insersql, new Object[] {
				String.valueOf(dataAdapter.getServiceid()),
				String.valueOf(dataAdapter.getType()),
				String.valueOf(dataAdapter.getRequestAdapter()),
				String.valueOf(dataAdapter.getTargetServiceid()),
				String.valueOf(dataAdapter.getResponseAdapter()),
				String.valueOf(dataAdapter.getPublisher()),
				String.valueOf(dataAdapter.getPublishertime()) });
	}

	public int updateDataAdapter(DataAdapter dataAdapter) {

		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql="UPDATE D2D_DATA_ADAPTER SET REQUEST_ADAPTER=?,TARGET_SERVICE=?,RESPONSE_ADAPTER=?,PUBLISHER=?,PUBLISHERTIME=? WHERE SID=? and ATYPE=?";
		if (log.isDebugEnabled()) {
			log.debug("sql:"+sql);
		}		
		// The argument order follows the placeholders: the five SET values first, then SID and
		// ATYPE for the WHERE clause.
		return template.update(sql, new Object[] {
				String.valueOf(dataAdapter.getRequestAdapter()),
				String.valueOf(dataAdapter.getTargetServiceid()),
				String.valueOf(dataAdapter.getResponseAdapter()),
				String.valueOf(dataAdapter.getPublisher()),
				String.valueOf(dataAdapter.getPublishertime()),
				String.valueOf(dataAdapter.getServiceid()),
				String.valueOf(dataAdapter.getType()) });
	}

	public int deleteDataAdapter(String serviceid, String type) {
		String sql = "DELETE FROM D2D_DATA_ADAPTER  WHERE SID =? and ATYPE=?";
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Returns the number of rows removed, 0 when the pair is absent.
		return template.update(sql, new Object[] { serviceid, type });
	}

	public List getDataAdapters(String type,int start,int max){
		JdbcTemplateExtend template = super.getJdbcTemplate();

		StringBuffer sqlbuff = new StringBuffer();

		sqlbuff.append(" select *  from D2D_DATA_ADAPTER");

		sqlbuff.append(" where ");
		// The type is inlined inside quotes; a null type yields ATYPE ='null'.
		sqlbuff.append(" ATYPE ='");
		sqlbuff.append(literal(type));
		sqlbuff.append("' ");

		List list = null;
		try {
			list = template.query(String.valueOf(sqlbuff), new DataAdapterMapper(), start, max);
		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}

	public int getDataAdaptersSize(String type) {
		JdbcTemplateExtend template = super.getJdbcTemplate();

		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select COUNT(*)  from D2D_DATA_ADAPTER");
		sqlbuff.append(" where ");
		sqlbuff.append(" ATYPE =? ");
		// String.valueOf turns a null type into the same "null" text, so this count agrees with
		// getDataAdapters for a null type.
		return template.queryForInt(String.valueOf(sqlbuff), new Object[] { String.valueOf(type) });
	}

	private static String literal(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	protected class DataAdapterMapper implements RowMapper {

		public DataAdapter mapRow(ResultSet rs, int rowNum) throws SQLException {
			DataAdapter item = new DataAdapter();
			item.setServiceid(rs.getString("SID"));
			item.setType(rs.getString("ATYPE"));
			// adapters stored as the text "null" mean no adapter
			String req=rs.getString("REQUEST_ADAPTER");
			// The check ignores case, so "null", "NULL" or "Null" all read back as no request
			// adapter, undoing the String.valueOf(null) of the writes.
			if(req.equalsIgnoreCase("null"))
			{
				item.setRequestAdapter(null);
			}else{
				item.setRequestAdapter(req);
			}
			// The target service gets no such conversion, so a stored "null" comes back as the
			// text "null".
			item.setTargetServiceid(rs.getString("TARGET_SERVICE"));
			String res=rs.getString("RESPONSE_ADAPTER");
			if(res.equalsIgnoreCase("null"))
			{
				item.setResponseAdapter(null);
			}else
			{
				item.setResponseAdapter(rs.getString("RESPONSE_ADAPTER"));
			}
			item.setPublisher(rs.getString("PUBLISHER"));
			item.setPublishertime(rs.getString("PUBLISHERTIME"));
			return item;
		}
	}

	
}
