/*
 * Stores protocol adapter records in D2D_PROTOCOL_ADAPTER, each tied to a service id (SID) and a
 * type (PTYPE), through the inherited JDBC template. Lookup, update and count work by service id
 * and type. Single deletes use the generated ID column, and bulk deletes use service ids. Every
 * bound parameter passes through String.valueOf, so a null value is bound as the text "null"
 * rather than SQL NULL. Read methods build objects with ProtocolAdapterMapper.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.ProtocolAdapterDAO;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

/**
 * 功能描述：协议适配器管理dao实现
 * 
 */
public class ProtocolAdapterDAOImpl extends BaseDAO implements
		ProtocolAdapterDAO {

	private static final Log log = LogFactory
			.getLog(ProtocolAdapterDAOImpl.class);

	public ProtocolAdapterDAOImpl() {
		super();
	}

	/**
	 * 按服务id和类型获得协议适配器信息
	 */
	public ProtocolAdapter getProtocolAdapter(String serviceid, String type) {
		String sql = "SELECT *  FROM  D2D_PROTOCOL_ADAPTER WHERE SID=?"
				+ " and PTYPE=?";
		Object[] args = new Object[] { String.valueOf(serviceid), String.valueOf(type) };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		ProtocolAdapter protocolAdapter = null;
		// With no matching row, queryForObject throws EmptyResultDataAccessException, which is
		// caught so the method returns null. Two or more rows still throw, because that case
		// raises the wider IncorrectResultSizeDataAccessException.
		try {
			protocolAdapter = (ProtocolAdapter) template.queryForObject(sql,
					args, new ProtocolAdapterMapper());
		} catch (EmptyResultDataAccessException e) {
		}
		return protocolAdapter;
	}

	/**
	 * 插入协议适配器信息
	 */
	public int addProtocolAdapter(ProtocolAdapter protocolAdapter) {
		// The new ID comes from the inherited generateId for this table's ID column. It is written
		// back onto the passed object, so the caller holds the new id after the call.
		String id = generateId("D2D_PROTOCOL_ADAPTER", "ID", BaseDAO.TYPE_INT, 8);
		protocolAdapter.setId(id);
		String insersql = "INSERT INTO D2D_PROTOCOL_ADAPTER (ID,SID,PTYPE,PROTOCOLID,PUBLISHER,PUBLISHERTIME)"
				+ " VALUES(?,?,?,?,?,?);";
		Object[] params = new Object[] {
				String.valueOf(protocolAdapter.getId()),
				String.valueOf(protocolAdapter.getServiceid()),
				String.valueOf(protocolAdapter.getType()),
				String.valueOf(protocolAdapter.getProtocolid()),
				String.valueOf(protocolAdapter.getPublisher()),
				String.valueOf(protocolAdapter.getPublishertime()) };
		if (log.isDebugEnabled()) {
			log.debug("insersql:" + insersql);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(insersql, params);
	}

	/**
	 * 更新协议适配器信息
	 */
	public int updataProtocolAdapter(ProtocolAdapter protocolAdapter) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// The WHERE clause matches on the same SID and PTYPE values that the SET clause writes. As
		// a result only PROTOCOLID, PUBLISHER and PUBLISHERTIME change, on every row with that
		// service and type. The return value is the number of matched rows.
		String sql = "UPDATE D2D_PROTOCOL_ADAPTER SET" + " PTYPE=?"
				+ ",PROTOCOLID=?" + ",SID=?" + ",PUBLISHER=?"
				+ ",PUBLISHERTIME=?" + " WHERE SID=? and PTYPE=?";
		Object[] params = new Object[] {
				String.valueOf(protocolAdapter.getType()),
				String.valueOf(protocolAdapter.getProtocolid()),
				String.valueOf(protocolAdapter.getServiceid()),
				String.valueOf(protocolAdapter.getPublisher()),
				String.valueOf(protocolAdapter.getPublishertime()),
				String.valueOf(protocolAdapter.getServiceid()),
				String.valueOf(protocolAdapter.getType()) };
		if (log.isDebugEnabled()) {
			log.debug("sql:" + sql);
		}
		return template.update(sql, params);
	}

	/**
	 * 删除协议适配器信息
	 */
	public int deleteProtocolAdapter(String id) {
		// Returns the affected row count, so 0 means no adapter had that ID.
		String sql = "DELETE FROM D2D_PROTOCOL_ADAPTER  WHERE ID =?";
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, new Object[] { String.valueOf(id) });
	}

	/**
	 * 按服务 id批量删除协议适配器信息
	 */
	public void deleteProtocolAdapter(String[] serviceids) {
		String sql = "DELETE FROM D2D_PROTOCOL_ADAPTER  WHERE SID =?";
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		// Runs one delete per service id and discards the counts. An empty array deletes nothing,
		// and a null array throws NullPointerException.
		for (int i = 0; i < serviceids.length; i++) {
			String serviceid = serviceids[i];
			templateExtend.update(sql, new Object[] { String.valueOf(serviceid) });
		}
	}

	/**
	 * 按类型获得协议适配器
	 */
	public List getProtocolAdapters(String type, int start, int max) {

		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select *  from D2D_PROTOCOL_ADAPTER");
		sqlbuff.append(" where ");
		sqlbuff.append(" PTYPE =?");
		sqlbuff.append(" ");
		List list = null;
		try {
			// start and max go to JdbcTemplateExtend's paging overload of query. If that overload
			// throws EmptyResultDataAccessException, the method returns null instead of a list.
			list = template.query((String.valueOf(sqlbuff)),
					new Object[] { String.valueOf(type) }, new ProtocolAdapterMapper(), start, max);
		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}

	/**
	 * 获得所有协议适配器
	 */
	public List getProtocolAdapters() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select *  from D2D_PROTOCOL_ADAPTER");
		List list = null;
		try {
			// Loads every row without paging or filtering; returns null only if
			// EmptyResultDataAccessException is thrown.
			list = template.query((String.valueOf(sqlbuff)),
					new ProtocolAdapterMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}

	/**
	 * 按类型获得协议适配器数量
	 */
	public int getProtocolAdaptersSize(String type) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select COUNT(*)  from D2D_PROTOCOL_ADAPTER");
		sqlbuff.append(" where ");
		sqlbuff.append(" PTYPE =?");
		sqlbuff.append(" ");
		// Counts the same PTYPE rows that the paged getProtocolAdapters selects, giving the total
		// across all pages.
		return template.queryForInt(String.valueOf(sqlbuff),
				new Object[] { String.valueOf(type) });
	}

	/**
	 * Maps SID to serviceid and PTYPE to type; every column is read as a string, so nothing is
	 * parsed here.
	 */
	protected class ProtocolAdapterMapper implements RowMapper {
		public ProtocolAdapter mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			ProtocolAdapter item = new ProtocolAdapter();
			item.setId(rs.getString("ID"));
			item.setServiceid(rs.getString("SID"));
			item.setType(rs.getString("PTYPE"));
			item.setProtocolid(rs.getString("PROTOCOLID"));
			item.setPublisher(rs.getString("PUBLISHER"));
			item.setPublishertime(rs.getString("PUBLISHERTIME"));
			return item;
		}
	}
}
