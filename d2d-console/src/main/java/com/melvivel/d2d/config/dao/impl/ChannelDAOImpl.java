/*
 * Reads and writes D2D_CHANNEL rows through a fresh BaseDAO template per call and maps each row to
 * a Channel with the inner ChannelMapper. addChannel takes an 8-digit random ID from generateId
 * before inserting. Each getList overload pairs with a getSize overload that builds the same
 * filter under COUNT(*), so callers can page with start and max against a matching total. Some
 * filters are bound as parameters; others are inlined as quoted literals after literal() doubles
 * quotes and backslashes.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.ChannelDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.Channel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class ChannelDAOImpl extends BaseDAO implements ChannelDAO {
	
	
	public int addChannel(Channel channel) {
		String id=this.generateId("D2D_CHANNEL","ID",BaseDAO.TYPE_INT,8);
		// The chosen id is written back onto the caller's Channel before the insert, so the caller
		// can read it afterwards.
		channel.setId(id);
		String insersql = "INSERT INTO D2D_CHANNEL (ID,CNAME,PUBLISHER,PUBLISHERTIME,DESCR) VALUES(?,?,?,?,?)";
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		// Returns the row count; String.valueOf stores a null name, publisher or description as
		// the text "null".
		return templateExtend.update(insersql, new Object[] {
				String.valueOf(channel.getId()),
				String.valueOf(channel.getName()),
				String.valueOf(channel.getPublisher()),
				String.valueOf(channel.getPublishertime()),
				String.valueOf(channel.getDescr()) });
	}
	
	public int updateChannel(Channel channel) {
		JdbcTemplateExtend templateExtend =super.getJdbcTemplate();
		// Only DESCR, PUBLISHER and PUBLISHERTIME change, and CNAME stays as stored; an ID that
		// matches no row gives a result of 0.
		String sql="UPDATE D2D_CHANNEL SET DESCR=?,PUBLISHER=?,PUBLISHERTIME=? WHERE ID=?";
		return templateExtend.update(sql, new Object[] {
				String.valueOf(channel.getDescr()),
				String.valueOf(channel.getPublisher()),
				String.valueOf(channel.getPublishertime()),
				String.valueOf(channel.getId()) });
	}	
	
	public List getList(int start, int max) {
		
		StringBuffer sqlbuff = new StringBuffer();

		sqlbuff.append(" select *  from D2D_CHANNEL");

		JdbcTemplateExtend template = super.getJdbcTemplate();

		List list = null;
		try {
			// start and max go to JdbcTemplateExtend's paging query; on
			// EmptyResultDataAccessException list stays null, so callers must accept null as well
			// as an empty list.
			list = template.query(String.valueOf(sqlbuff), new ChannelMapper(), start, max);
		} catch (EmptyResultDataAccessException e) {

		}
		return list;		
	}

	public int getSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();

		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select COUNT(*)  from D2D_CHANNEL");
		// Unfiltered total, matching the unfiltered getList(start, max).
		return template.queryForInt(String.valueOf(sqlbuff));
	}	
	
	public List getList(int start, int max, String starttime, String endTime){
		StringBuffer sqlbuff = new StringBuffer();

		sqlbuff.append(" select *  from D2D_CHANNEL ");

		sqlbuff.append(" where ");
		sqlbuff.append("PUBLISHERTIME ");
		sqlbuff.append(" BETWEEN ");
		// Both bounds are inlined; because literal returns null for null and StringBuffer appends
		// null as "null", a missing bound becomes the literal 'null'. BETWEEN includes both ends.
		sqlbuff.append("'").append(literal(starttime)).append("' ");
		sqlbuff.append(" and ");
		sqlbuff.append(" '").append(literal(endTime)).append("' ");

		JdbcTemplateExtend template = super.getJdbcTemplate();

		List list = null;
		try {
			list = template.query(String.valueOf(sqlbuff), new ChannelMapper(), start, max);
		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}	
	/**
	 * start and max play no part in the count. The bounds are bound parameters here, but
	 * String.valueOf turns a null bound into "null", the same text the inlined getList uses.
	 */
	public int getSize(int start, int max, String starttime, String endTime){
		JdbcTemplateExtend template = super.getJdbcTemplate();

		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select COUNT(*)  from D2D_CHANNEL");
		sqlbuff.append(" where ");
		sqlbuff.append("PUBLISHERTIME ");
		sqlbuff.append(" BETWEEN ");
		sqlbuff.append("? ");
		sqlbuff.append(" and ");
		sqlbuff.append(" ? ");
		return template.queryForInt(String.valueOf(sqlbuff),
				new Object[] { String.valueOf(starttime), String.valueOf(endTime) });
	}	
	
	   public List getList(int start,int max,String cid, String starttime, String endTime) {
			// Escaping happens up front; literal keeps null as null, so the null checks below
			// still see it.
			cid = literal(cid);
			starttime = literal(starttime);
			endTime = literal(endTime);
			StringBuffer sqlbuff = new StringBuffer();

			sqlbuff.append(" select *  from D2D_CHANNEL");
			// "1=1" lets every optional clause that follows begin with "and".
			sqlbuff.append(" where 1=1 ");
			// The ID filter applies only to a non-empty cid, and the time range only when both
			// bounds are non-empty. For example, cid "12" with an empty starttime gives "where 1=1
			// and ID='12'".
			if(!("".equals(cid))&&cid!=null)
			{
				sqlbuff.append(" and ID=");
				sqlbuff.append("'").append(cid).append("' ");
				if(!("".equals(starttime))&&starttime!=null&&!("".equals(endTime))&&endTime!=null)
				{
					sqlbuff.append(" and PUBLISHERTIME ");
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("'").append(starttime).append("' ");
					sqlbuff.append(" and ");
					sqlbuff.append(" '").append(endTime).append("' ");					
					
				}
				
			}else{
				// Without a cid the same range rule applies; with neither filter every row is
				// listed.
				if(!("".equals(starttime))&&starttime!=null&&!("".equals(endTime))&&endTime!=null)
				{
					sqlbuff.append(" and PUBLISHERTIME ");
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("'").append(starttime).append("' ");
					sqlbuff.append(" and ");
					sqlbuff.append(" '").append(endTime).append("' ");					
					
				}
			}

			JdbcTemplateExtend template = super.getJdbcTemplate();

			List list = null;
			try {
				list = template.query(String.valueOf(sqlbuff), new ChannelMapper(), start, max);
			} catch (EmptyResultDataAccessException e) {

			}
			return list;
		}

	   
		/**
		 * Builds the same where clause as the five-argument getList so the count matches its
		 * pages; start and max are not used.
		 */
		public int getSize(int start,int max,String cid,String starttime, String endTime) {
			cid = literal(cid);
			starttime = literal(starttime);
			endTime = literal(endTime);
			JdbcTemplateExtend template = super.getJdbcTemplate();

			StringBuffer sqlbuff = new StringBuffer();
			sqlbuff.append(" select COUNT(*)  from D2D_CHANNEL");
			sqlbuff.append(" where 1=1 ");
			if(!("".equals(cid))&&cid!=null)
			{
				sqlbuff.append(" and ID=");
				sqlbuff.append("'").append(cid).append("' ");
				if(!("".equals(starttime))&&starttime!=null&&!("".equals(endTime))&&endTime!=null)
				{
					sqlbuff.append(" and PUBLISHERTIME ");
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("'").append(starttime).append("' ");
					sqlbuff.append(" and ");
					sqlbuff.append(" '").append(endTime).append("' ");					
					
				}
				
			}else{
				if(!("".equals(starttime))&&starttime!=null&&!("".equals(endTime))&&endTime!=null)
				{
					sqlbuff.append(" and PUBLISHERTIME ");
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("'").append(starttime).append("' ");
					sqlbuff.append(" and ");
					sqlbuff.append(" '").append(endTime).append("' ");					
					
				}
			}
			
			return template.queryForInt(String.valueOf(sqlbuff));
		}
	/**
	 * Doubles each backslash and single quote, e.g. a'b\c becomes a''b\\c, so the value stays
	 * inside the quotes it is placed in.
	 */
	private static String literal(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	/**
	 * Reads NODE as well, a column addChannel never writes; a result set without any of the named
	 * columns makes getString throw SQLException.
	 */
	protected class ChannelMapper implements RowMapper {

		public Channel mapRow(ResultSet rs, int rowNum) throws SQLException {
			
			Channel item = new Channel();
			item.setId(rs.getString("ID"));
			item.setName(rs.getString("CNAME"));
			item.setPublisher(rs.getString("PUBLISHER"));
			item.setPublishertime(rs.getString("PUBLISHERTIME"));
			item.setDescr(rs.getString("DESCR"));
			item.setNode(rs.getString("NODE"));
		
			return item;
		}
	}
	public Channel getChannel(String channelId) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append("select * from D2D_CHANNEL");
		sqlbuff.append(" where ");
		sqlbuff.append(" ID = ? ");
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Channel channel=null;
		try {
			// Spring's queryForObject throws EmptyResultDataAccessException on zero rows, caught
			// here to return null. More than one row raises a different exception, which is not
			// caught.
			channel=(Channel) template.queryForObject(String.valueOf(sqlbuff),
					new Object[] { channelId }, new ChannelMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return channel;
	}
	/**
	 * Same lookup by CNAME; two channels with one name make this throw rather than pick one.
	 */
	public Channel getChannelByname(String channelsname) {
		
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append("select * from D2D_CHANNEL");
		sqlbuff.append(" where ");
		sqlbuff.append(" CNAME = ? ");
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Channel channel=null;
		try {
			channel=(Channel) template.queryForObject(String.valueOf(sqlbuff),
					new Object[] { channelsname }, new ChannelMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return channel;
	}

	

}
