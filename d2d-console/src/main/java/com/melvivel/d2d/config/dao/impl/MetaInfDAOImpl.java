/*
 * Reads and writes metadata rows of the D2D_METAINF table through the JdbcTemplateExtend that
 * BaseDAO supplies. Each query method builds its SQL in a StringBuffer, adds a WHERE clause only
 * for the filters the caller passed, binds the values as ? parameters and turns each row into a
 * MetaInf with the shared MetaInfMapper. The paged list methods have count methods with matching
 * filter branches, so a caller can fetch one page and the total for the same filter. Writes are a
 * single insert with a generated ID, a single delete and a batch delete by ID.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.MetaInfDAO;
import com.melvivel.d2d.config.pojo.MetaInf;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.RowMapper;

/**
 * 元数据持久化
 */
public class MetaInfDAOImpl extends BaseDAO implements MetaInfDAO {

	/**
	 * 方法功能：传入serviceId，返回该服务所有的元数据
	 * @param serviceId
	 * @return MetaInf[]
	 */
	public MetaInf[] getMetaInfsBySid(String serviceId) {
		StringBuffer sqlbuff = new StringBuffer();
		// MetaInfMapper reads columns by name, so this explicit column list must keep every column
		// the mapper asks for.
		sqlbuff.append(" select ID,SERVICEID,SNAME,MTYPE,METATYPE,META,PUBLISHER,PUBLISHERTIME,DESCR from D2D_METAINF");
		sqlbuff.append(" where ");
		sqlbuff.append(" SERVICEID =?");
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List metaInfs = null;
		MetaInf[] metaInf = null;
		try {
			metaInfs = template.query(String.valueOf(sqlbuff), new Object[] { serviceId }, new MetaInfMapper());
			// metaInf stays null if the query returned null or threw the
			// EmptyResultDataAccessException that is swallowed below.
			if (metaInfs != null) {
				// The array length equals the row count, so an empty list gives an empty array
				// rather than null.
				metaInf = new MetaInf[metaInfs.size()];
				for (int i = 0; i < metaInfs.size(); i++) {
					metaInf[i] = (MetaInf) metaInfs.get(i);
				}
			}
		} catch (EmptyResultDataAccessException e) {
		}
		return metaInf;
	}	
	/**
	 * 方法功能：传入serviceId，返回该服务类型为target或same的元数据
	 * @param serviceId
	 * @return MetaInf
	 */
	public MetaInf getMetaInfBySidTarget(String serviceId) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select ID,SERVICEID,SNAME,MTYPE,METATYPE,META,PUBLISHER,PUBLISHERTIME,DESCR from D2D_METAINF");
		sqlbuff.append(" where ");
		sqlbuff.append(" SERVICEID =?");
		// Matches rows whose MTYPE is either target or same. queryForObject expects exactly one
		// row and only the no-row case is caught, which gives a null return; a service with two
		// such rows raises Spring's result-size exception to the caller.
		sqlbuff.append(" and (MTYPE ='target' or MTYPE ='same')");
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		MetaInf metaInf = null;
		try {
			metaInf = (MetaInf) template.queryForObject(String.valueOf(sqlbuff),
					new Object[] { serviceId }, new MetaInfMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return metaInf;
	}
	/**
	 * 方法功能：根据服务ID和类型获取metaInf信息
	 * @param serviceId(服务ID)
	 * @param type(类型sourc ; target )
	 * @return 根据类型和服务ID查询的元数据
	 */
	public MetaInf getMetaInfBySid(String serviceId,String type) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select ID,SERVICEID,SNAME,MTYPE,METATYPE,META,PUBLISHER,PUBLISHERTIME,DESCR from D2D_METAINF");
		List<Object> args = new ArrayList<Object>();
		// The filter depends on which arguments are present. For example, serviceId "S1" and type
		// "target" give " where SERVICEID =? and MTYPE =? " with args [S1, target], and each arg
		// is added in the same order as its placeholder.
		if(serviceId==null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId!=null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
			sqlbuff.append(" and  ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId==null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		MetaInf metaInf = null;
		try {
			// Zero matching rows gives null; when args is empty, no parameter is bound.
			metaInf = (MetaInf) template.queryForObject(String.valueOf(sqlbuff),
					args.toArray(), new MetaInfMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return metaInf;
	}
	/**
	 * 方法功能：从D2D_METAINF通过serviceid获取metainf的list信息<br>
	 * 
	 * @return MetaInf LIST结果集
	 */
	public List getMetaInfs(String serviceId) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff
				.append(" select *  from D2D_METAINF");
		sqlbuff.append(" where ");
		sqlbuff.append(" SERVICEID =? ");
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try {
			list = template.query(String.valueOf(sqlbuff),
					new Object[] { serviceId }, new MetaInfMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	/**
     * 方法功能：从D2D_METAINF表中获取所有的MetaInfbean信息<br>
     * 
     * @return MetaInfBean列表
     */
	public List getMetaInfs() {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff
				.append(" select *  from D2D_METAINF");		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try {
			// Reads the whole table with no filter or paging, so the list size grows with
			// D2D_METAINF.
			list = template.query(String.valueOf(sqlbuff),
					new MetaInfMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	/**
	 * 方法功能：通过id获取metaInf信息
	 * @param id，精确查找
	 * @return 根据id查询的元数据
	 */
	public MetaInf getMetaInfBySid(String id) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select ID,SERVICEID,SNAME,MTYPE,METATYPE,META,PUBLISHER,PUBLISHERTIME,DESCR from D2D_METAINF");
		sqlbuff.append(" where ");
		// Although it shares the name getMetaInfBySid with the two-argument overload, this one
		// filters on the ID column, not SERVICEID.
		sqlbuff.append(" ID =? ");
				
		JdbcTemplateExtend template = super.getJdbcTemplate();
		MetaInf metaInf = null;
		try {
			metaInf = (MetaInf) template.queryForObject(String.valueOf(sqlbuff),
					new Object[] { id }, new MetaInfMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return metaInf;
	}
	/**
	 * 方法功能:添加metainf信息到数据库的metainf表中
	 * @param MetaInf
	 * @return int
	 */
	public int addMetaInf(MetaInf metaInf) {
		// BaseDAO generates the ID before the insert and it is written back into metaInf, so the
		// caller can read the new ID from the object it passed in.
		String id = generateId("D2D_METAINF","ID",BaseDAO.TYPE_INT, 8);
		metaInf.setId(id);
		String insersql = "INSERT INTO D2D_METAINF (ID,SERVICEID,SNAME,MTYPE,METATYPE,META,PUBLISHER,PUBLISHERTIME,DESCR) VALUES("
			+"?,?,?,?,?,?,?,?,? "
                               +");";
		// The parameter order must follow the column list above: ID, SERVICEID, SNAME, MTYPE,
		// METATYPE, META, PUBLISHER, PUBLISHERTIME, DESCR.
		Object[] params = new Object[] { metaInf.getId(), metaInf.getServiceid(),
				metaInf.getName(), metaInf.getType(), metaInf.getMetatype(),
				metaInf.getMeta(), metaInf.getPublisher(),
				metaInf.getPublishertime(), metaInf.getDes() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Returns the JDBC update count, which is 1 when the row is inserted.
		return template.update(insersql, params);
		
	}
	/**
	 * 方法功能:根据id删除元数据
	 * @param id
	 * @return int
	 */
	public int deleteMetaInf(String id){
		String sql = "DELETE FROM D2D_METAINF WHERE ID=?";
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Returns the number of rows removed, which is 0 when no row has that ID.
		return template.update(sql, new Object[] { id });
	}
	
	/**
	 * 方法功能:根据id数组批量删除元数据
	 * @param ids
	 * @return int[]
	 */
	public int[] deleteMetaInf(final String[] ids){
		String sql = "DELETE FROM D2D_METAINF WHERE ID=?";
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		// Sends one DELETE per ID as a JDBC batch. Spring calls setValues with i from 0 to
		// getBatchSize()-1, so ids[i] binds each ID in array order and the returned array holds
		// one update count per ID. ids is final so the anonymous setter can read it.
		return templateExtend.batchUpdate(sql, new BatchPreparedStatementSetter() {
			public void setValues(PreparedStatement ps, int i) throws SQLException {
				ps.setString(1, ids[i]);
			}

			public int getBatchSize() {
				// An empty ids array gives a batch size of 0.
				return ids.length;
			}
		});
	}
	/**
     * 按服务ID和类型分页查找并返回记录
     * @param serviceId
     * @param type
     * @param start
     * @param max
     * @return list结果集
     */
	public List getMetaInfs(String serviceId,String type,int start, int max) {
		
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff
				.append(" select *  from D2D_METAINF");
		List<Object> args = new ArrayList<Object>();
		// Four cases: type alone, both, serviceId alone, or neither. The last adds no WHERE
		// clause, so every row is eligible for the page.
		if(serviceId==null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId!=null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
			sqlbuff.append(" and  ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
		}
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try{
		 // start and max go to JdbcTemplateExtend's paged query together with the bound args.
		 list = template.query(String.valueOf(sqlbuff), args.toArray(), new MetaInfMapper(), start, max);
		}catch (EmptyResultDataAccessException e) {
			
		}
		return list;	
		
	}
	/**
	 * 方法功能：按条件查询指定类型元数据信息表中的记录数<br>
	 * @param serviceId
	 * @param type
	 * @return indexNum int型
	 */ 
   public int getMetaInfSize(String serviceId,String type){
	   JdbcTemplateExtend template = super.getJdbcTemplate();
	   StringBuffer sqlbuff = new StringBuffer();
		sqlbuff
				.append(" select COUNT(*)  from D2D_METAINF");
		List<Object> args = new ArrayList<Object>();
		// These branches mirror the paged getMetaInfs(serviceId, type, start, max), so the count
		// and the pages describe the same set of rows. Keep them in step when changing either one.
		if(serviceId==null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId!=null&&type!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
			sqlbuff.append(" and  ");
			sqlbuff.append(" MTYPE =? ");
			args.add(type);
		}else if(serviceId!=null){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
		}			
		// COUNT(*) yields a single row even when nothing matches, which gives 0.
		return template.queryForInt(sqlbuff.toString(), args.toArray());
	}
    /**
     * 按服务ID和发布时间分页查找并返回记录
     * @param serviceId
     * @param starttime
     * @param endtime
     * @param start int
     * @param max int
     * @return list结果集
     */
    public List getMetaInfs(String serviceId,String starttime,String endtime,
        int start,int max) {
    	StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select *  from D2D_METAINF");
		List<Object> args = new ArrayList<Object>();
		// A serviceId that is null or "" counts as absent. A start or end time counts as absent if
		// it is null or blank after trim, and the time range is used only when both ends are
		// present. For example, serviceId "S1" with only starttime given falls to the third branch
		// and filters on SERVICEID alone; with no serviceId and one time, no WHERE clause is
		// added.
		if( ((serviceId==null||"".equals(serviceId))&&(starttime!=null&&(!starttime.trim().equals("")))&&(endtime!=null&&(!endtime.trim().equals(""))))){
			sqlbuff.append(" where ");
			sqlbuff.append("PUBLISHERTIME ");
			// BETWEEN includes both ends; the time strings are bound as given and compared with
			// PUBLISHERTIME by the database.
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			args.add(starttime);
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(endtime);
		}else if(serviceId!=null&&(!"".equals(serviceId))&&(starttime!=null&&(!starttime.trim().equals("")))&&(endtime!=null&&(!endtime.trim().equals("")))){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
			sqlbuff.append(" and  ");
			sqlbuff.append("PUBLISHERTIME ");
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			args.add(starttime);
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(endtime);
		}else if(serviceId!=null&&!"".equals(serviceId)){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
		}
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try{
		 list = template.query(String.valueOf(sqlbuff), args.toArray(), new MetaInfMapper(), start, max);
		}catch (EmptyResultDataAccessException e) {
			
		}
		return list;
    }
    
    /**
     * 方法功能：按服务ID和发布时间查询元数据信息表中的记录数<br>
     * @param serviceId
     * @param starttime
     * @param endtime
     * @return indexNum int型
     */ 
    public int getMetaInfSize(String serviceId,String starttime,String endtime) {
    	JdbcTemplateExtend template = super.getJdbcTemplate();
 	    StringBuffer sqlbuff = new StringBuffer();
 		sqlbuff.append(" select COUNT(*)   from D2D_METAINF");
 		List<Object> args = new ArrayList<Object>();
 		// Uses the same presence rules and branches as the paged time-range getMetaInfs, so this
 		// count matches its pages.
 		if( ((serviceId==null||"".equals(serviceId))&&(starttime!=null&&(!starttime.trim().equals("")))&&(endtime!=null&&(!endtime.trim().equals(""))))){
			sqlbuff.append(" where ");
			sqlbuff.append("PUBLISHERTIME ");
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			args.add(starttime);
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(endtime);
		}else if(serviceId!=null&&(!"".equals(serviceId))&&(starttime!=null&&(!starttime.trim().equals("")))&&(endtime!=null&&(!endtime.trim().equals("")))){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
			sqlbuff.append(" and  ");
			sqlbuff.append("PUBLISHERTIME ");
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			args.add(starttime);
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(endtime);
		}else if(serviceId!=null&&!"".equals(serviceId)){
			sqlbuff.append(" where ");
			sqlbuff.append(" SERVICEID =? ");
			args.add(serviceId);
		}
 		return template.queryForInt(sqlbuff.toString(), args.toArray());
    }
    
    /**
     * 分页查找所有元数据记录
     * @param start int
     * @param max int
     * @return list结果集
     */
    public List getMetaInfs(int start,int max) {
    	StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" select *  from D2D_METAINF");
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try{
		 // Unfiltered paging over the whole table; the matching total comes from getMetaInfSize().
		 list = template.query(String.valueOf(sqlbuff), new MetaInfMapper(), start, max);
		}catch (EmptyResultDataAccessException e) {
			
		}
		return list;
    }
    
    /**
     * 方法功能：查询元数据信息表中的总记录数<br>
     * @return indexNum int型
     */ 
    public int getMetaInfSize( ) {
    	JdbcTemplateExtend template = super.getJdbcTemplate();
 	    StringBuffer sqlbuff = new StringBuffer();
 		sqlbuff.append(" select COUNT(*)  from D2D_METAINF");
 		return template.queryForInt(sqlbuff.toString());
    }
	/**
	 * <p>
	 * 内部类，用于定义返回数据对象类型。
	 * <p>
	 */
	protected class MetaInfMapper implements RowMapper {
		/**
		 * Builds one MetaInf per row, reading each column by name, so column order in the SELECT
		 * does not matter. SNAME fills name, MTYPE fills type and DESCR fills des.
		 */
		public MetaInf mapRow(ResultSet rs, int rowNum) throws SQLException {
			MetaInf item = new MetaInf();
			item.setId(rs.getString("ID"));
			item.setName(rs.getString("SNAME"));
			item.setMeta(rs.getString("META"));
			item.setType(rs.getString("MTYPE"));
			item.setMetatype(rs.getString("METATYPE"));
			item.setDes(rs.getString("DESCR"));
			item.setPublisher(rs.getString("PUBLISHER"));
			item.setPublishertime(rs.getString("PUBLISHERTIME"));
			item.setServiceid(rs.getString("SERVICEID"));
			return item;
		}
	}

}
