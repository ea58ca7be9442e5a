/*
 * Stores and queries service records in D2D_SERVICE through BaseDAO's JdbcTemplateExtend, mapping
 * each row to a Service with the inner ServiceMapper. Listing methods take a start and max that
 * are passed on to the template, and each has a matching count method: getList with getSize or
 * getListSize, and getPsIn with getPsInSize. These pairs build the same FROM and WHERE, so the
 * total matches the rows paged through. Lookups by name read the SERVICENAME column, not ID. Empty
 * results give null or an empty list instead of an exception.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.ServiceDAO;
import com.melvivel.d2d.config.pojo.Service;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class ServiceDAOImpl extends BaseDAO implements ServiceDAO {

	private static final Log log = LogFactory.getLog(ServiceDAOImpl.class);

	public int insert(Service service) {
		// The id is taken from BaseDAO.generateId for the ID column of D2D_SERVICE and set on the
		// service before the insert, so the caller sees it. The method returns the affected row
		// count.
		String id = super.generateId("D2D_SERVICE", "ID", BaseDAO.TYPE_INT, 8);
		service.setId(id);
		String sql = "INSERT INTO D2D_SERVICE "
				+ "( ID , SERVICENAME , SERVICETPYE , STATE , VERSION , PUBLISHER ,"
				+ " PUBLISHERTIME , BUNDLE , BUNDLEURL , NODE,DESCR )"
				+ "VALUES(?,?,?,?,?,?,?,?,?,?,?)";
		Object[] params = { service.getId(), service.getName(),
				service.getType(), service.getState(), service.getVersion(),
				service.getPublisher(), service.getPublisherTime(),
				service.getBundleName(), service.getBundleUlr(),
				service.getNode(), service.getDescr() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}

	public Service getServiceydId(String serviceid) {
		Service service=null;
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// The WHERE uses SERVICENAME even though the parameter is called serviceid. query is used
		// instead of queryForObject, so duplicates don't throw; the first row wins and no row
		// gives null.
		String sql = "SELECT * FROM D2D_SERVICE WHERE SERVICENAME=?";
		try {
			List list = template.query(sql, new Object[] { serviceid }, new ServiceMapper());
			if(!list.isEmpty()){
				service = (Service) list.get(0);
			}
		} catch (EmptyResultDataAccessException e) {
			
		}		
		return service;
	}
	
	public Service getService(String serviceid ,String servicetype) {
		Service service=null;
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// This matches on both name and type. It returns the first matching row, or null if none
		// match.
		String sql = "SELECT * FROM D2D_SERVICE WHERE SERVICENAME=? and SERVICETPYE=?";
		try {
			List list = template.query(sql, new Object[] { serviceid, servicetype }, new ServiceMapper());
			if(!list.isEmpty()){
				service = (Service) list.get(0);
			}
		} catch (EmptyResultDataAccessException e) {
			
		}		
		return service;
	}

	public int updateById(Service service) {
		// Every column is overwritten from the Service, so unset fields become null in the row.
		// The id only selects the row.
		String sql = "UPDATE D2D_SERVICE SET SERVICENAME=?,SERVICETPYE=?"
				+ ",STATE=?,VERSION=?,PUBLISHER=?,PUBLISHERTIME=?"
				+ ",BUNDLE=?,BUNDLEURL=?,NODE=?,DESCR=?"
				+ " WHERE ID=?";
		Object[] params = { service.getName(), service.getType(),
				service.getState(), service.getVersion(),
				service.getPublisher(), service.getPublisherTime(),
				service.getBundleName(), service.getBundleUlr(),
				service.getNode(), service.getDescr(), service.getId() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);
	}

	public void delete(String[] serviceids) {		
		String sql = "DELETE FROM D2D_SERVICE  WHERE SERVICENAME =?";
		List<Object[]> args = new ArrayList<Object[]>();
		// One argument array is built per name, and all of them run as a single batch of the same
		// DELETE. An empty array adds no rows to the batch.
		for (int i = 0; i < serviceids.length; i++) {
			String serviceid = serviceids[i];
			if (log.isDebugEnabled()) {
				log.debug(sql + " " + serviceid);
			}
			args.add(new Object[] { serviceid });
		}
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		templateExtend.batchUpdate(sql, args);
	}

	/**
	 * Returns every service for the given start and max, with no filter. getSize gives the
	 * matching total.
	 */
	public List getList(int start, int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = "SELECT * FROM D2D_SERVICE";		
		List list =null;
		try {
			 list = template.query(sql, new ServiceMapper(),start,max);
		}catch (EmptyResultDataAccessException e) {
		}
		return list;
	}

	public int getSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT COUNT(*) FROM D2D_SERVICE";		
		return template.queryForInt(sql);
	}

	public List getList(String sname, String stype, String starttime,
			String endTime, int start, int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT * FROM D2D_SERVICE ");
		// && binds tighter than ||, so WHERE is added when the name is non-blank, or the type is
		// non-blank, or both times are non-blank. A start time without an end time adds no WHERE
		// and no range.
		if (sname != null && !sname.trim().equals("") || stype != null
				&& !stype.trim().equals("") || starttime != null
				&& !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append(" WHERE ");
		}
		if (sname != null && !sname.trim().equals("")) {
			sql.append("SERVICENAME=? ");
			args.add(sname);
		}
		// " and " goes in only when both name and type are present. With only the type, it follows
		// WHERE directly.
		if (sname != null && !sname.trim().equals("") && stype != null
				&& !stype.trim().equals("")) {
			sql.append(" and ");
			sql.append("SERVICETPYE=? ");
			args.add(stype);
		} else if (stype != null && !stype.trim().equals("")) {
			sql.append("SERVICETPYE=? ");
			args.add(stype);
		}

		// The range is joined with " and " only when a name or type clause comes before it. For
		// example, name "a" with both times gives "SERVICENAME=?  and PUBLISHERTIME  BETWEEN ? and
		// ?" with the arguments [a, start, end].
		if ((sname != null && !sname.trim().equals("") || stype != null
				&& !stype.trim().equals("")) && starttime != null
				&& !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append(" and ");
		}
		if (starttime != null && !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append("PUBLISHERTIME ");
			sql.append(" BETWEEN ");
			sql.append("? ");
			sql.append(" and ");
			sql.append(" ? ");
			args.add(starttime);
			args.add(endTime);
		}
		List list = null;
		try {
			list = template.query(String.valueOf(sql), args.toArray(), new ServiceMapper(),
					start, max);

		} catch (EmptyResultDataAccessException e) {
		}

		return list;
	}

	public List getList(String stype, int start, int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT * FROM D2D_SERVICE ");
		// A blank or null type leaves the query unfiltered.
		if (stype != null && !stype.trim().equals("")) {
			sql.append("WHERE SERVICETPYE=? ");
			args.add(stype);
		}

		List list = null;
		try {
			list = template.query(String.valueOf(sql), args.toArray(), new ServiceMapper(),
					start, max);

		} catch (EmptyResultDataAccessException e) {
		}

		return list;

	}

	/**
	 * This builds the same WHERE as the filtered getList, so the count matches that listing. Here
	 * the name/type " and " and the type clause are added separately, which gives the same SQL.
	 */
	public int getListSize(String sname, String stype, String starttime,
			String endTime) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT COUNT(*) FROM D2D_SERVICE ");
		if (sname != null && !sname.trim().equals("") || stype != null
				&& !stype.trim().equals("") || starttime != null
				&& !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append(" WHERE ");
		}
		if (sname != null && !sname.trim().equals("")) {
			sql.append("SERVICENAME=? ");
			args.add(sname);
		}
		if (sname != null && !sname.trim().equals("") && stype != null
				&& !stype.trim().equals("")) {
			sql.append(" and ");
		}

		if (stype != null && !stype.trim().equals("") ) {
			sql.append("SERVICETPYE=? ");
			args.add(stype);
		}
		if ((sname != null && !sname.trim().equals("") || stype != null
				&& !stype.trim().equals("")) && starttime != null
				&& !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append(" and ");
		}

		if (starttime != null && !starttime.trim().equals("") && endTime != null
				&& !endTime.trim().equals("")) {
			sql.append("PUBLISHERTIME ");
			sql.append(" BETWEEN ");
			sql.append("? ");
			sql.append(" and ");
			sql.append(" ? ");
			args.add(starttime);
			args.add(endTime);
		}

		return template.queryForInt(String.valueOf(sql), args.toArray());

	}

	/**
	 * Counts with the same optional type filter as getList(stype, start, max).
	 */
	public int getListSize(String stype) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT COUNT(*) FROM D2D_SERVICE ");

		if (stype != null && !stype.trim().equals("")) {
			sql.append("WHERE SERVICETPYE=? ");
			args.add(stype);
		}

		return template.queryForInt(String.valueOf(sql), args.toArray());

	}
	
	public List getPsIn(int start, int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff =new StringBuffer();
		// Only SRV columns are selected, so ServiceMapper finds its labels. A service appears once
		// for each 'psin' adapter whose SID equals its name and whose PROTOCOLID matches a
		// protocol row.
		sqlbuff.append("SELECT SRV.ID, SRV.SERVICENAME,SRV.VERSION ,SRV.DESCR ,SRV.SERVICETPYE ,SRV.PUBLISHER ,SRV.STATE ,SRV.PUBLISHERTIME," );
        sqlbuff.append("SRV.BUNDLE, SRV.BUNDLEURL,SRV.NODE ");
        sqlbuff.append(" FROM D2D_PROTOCOL_ADAPTER AS PA, D2D_PROTOCOL AS P ," +
        		"D2D_SERVICE AS SRV ");
        sqlbuff.append("WHERE PA.PTYPE='psin' AND P.ID=PA.PROTOCOLID " +
        		" AND SRV.SERVICENAME =PA.SID");
		List list =null;
		try {
			 list = template.query(String.valueOf(sqlbuff), new ServiceMapper(),start,max);
		}catch (EmptyResultDataAccessException e) {
		}
		return list;
	
	}
	
	public int getPsInSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff =new StringBuffer();
		// This uses the same join and filter as getPsIn, so duplicate service rows are counted
		// too.
		sqlbuff
				.append(" select COUNT(*) FROM D2D_PROTOCOL_ADAPTER AS PA, D2D_PROTOCOL AS P ," +
						"D2D_SERVICE AS SRV ");
		sqlbuff
				.append("WHERE PA.PTYPE='psin' AND P.ID=PA.PROTOCOLID " +
						" AND SRV.SERVICENAME =PA.SID");
		return template.queryForInt(String.valueOf(sqlbuff));
	}

	/**
	 * 结果集Mapper
	 */
	protected class ServiceMapper implements RowMapper {

		public Service mapRow(ResultSet rs, int rowNum) throws SQLException {
			Service item = new Service();
			
			// Each column is read as a string, and a null leaves that Service field at whatever a
			// new Service holds. STATE is read as text here, unlike the int state in the role
			// mapper.
			String id=rs.getString("ID");
			if(id!=null){
				item.setId(id);
			}

			String SERVICENAME=rs.getString("SERVICENAME");
			if(SERVICENAME!=null){
				item.setName(SERVICENAME);
			}
		
			String SERVICETPYE=rs.getString("SERVICETPYE");
			if(SERVICETPYE!=null){
				item.setType(SERVICETPYE);
			}
			String PUBLISHER=rs.getString("PUBLISHER");
			if(PUBLISHER!=null){
				item.setPublisher(PUBLISHER);
			}
			String STATE=rs.getString("STATE");
			if(STATE!=null){
				item.setState(STATE);
			}
			String PUBLISHERTIME=rs.getString("PUBLISHERTIME");
			if(PUBLISHERTIME!=null){
				item.setPublisherTime(PUBLISHERTIME);
			}
			
			String VERSION=rs.getString("VERSION");
			if(VERSION!=null){
				item.setVersion(VERSION);
			}
			String BUNDLE=rs.getString("BUNDLE");
			if(BUNDLE!=null){
				item.setBundleName(BUNDLE);
			}
			String BUNDLEURL =rs.getString("BUNDLEURL");
			if(BUNDLEURL!=null){
				item.setBundleUlr(BUNDLEURL);
			}
			String DESCR =rs.getString("DESCR");
			if(DESCR!=null){
				item.setDescr(DESCR);
			}
			
			String NODE =rs.getString("NODE");
			if(NODE!=null){
				item.setNode(NODE);
			}

			
			return item;
		}
	}
}
