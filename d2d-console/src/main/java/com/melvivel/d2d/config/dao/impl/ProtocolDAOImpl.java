/*
 * Reads and writes rows of the D2D_PROTOCOL table through a JdbcTemplateExtend fetched from
 * BaseDAO on every call, plus one lookup in D2D_PROTOCOL_ADAPTER. Readers build SQL text, bind
 * arguments by position and turn each row into a Protocol through the inner ProtocolMapper. Paged
 * readers pass start and max to the template's paging overloads, and most have a count method that
 * builds the same WHERE clause. Many readers catch EmptyResultDataAccessException and return null,
 * false or zero instead. Writers call update and return the count of rows it reports as changed.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.config.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class ProtocolDAOImpl extends BaseDAO implements ProtocolDAO {

	private static final Log log = LogFactory.getLog(ProtocolDAOImpl.class); 

	
    public Protocol getProtocolById(String id) {
		String sql = "SELECT * FROM D2D_PROTOCOL where ID =? ";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		Protocol protocol = null;
		try {
			// If the template throws EmptyResultDataAccessException because no row has this ID,
			// the error is logged and protocol stays null, so callers must handle a null result.
			protocol = (Protocol) jdbcTemplate.queryForObject(sql, new Object[] { id },
					new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
            if (log.isErrorEnabled()) {
				log.error(e);
			}
		}
		return protocol;
    }
    
    public Page findProtocolByPage(Page p, Map<Object, Object> parameterMap) {
		// Starting both queries with "where 1=1" lets later filters be appended to either builder
		// without checking whether a condition came first.
		StringBuilder sql = new StringBuilder("select * from D2D_PROTOCOL where 1=1");
		StringBuilder count = new StringBuilder("select COUNT(ID) from D2D_PROTOCOL where 1=1");
		
		if (parameterMap != null) {
			// The category filter is added here to the row query only. The other filters depend on
			// which category name the map holds, compared without regard to case.
			StringUtil.sqlParser(sql, "category", "string", "=", parameterMap);
			
			// String.valueOf turns a missing category into the text "null", which matches no
			// branch, so only the category call above applies. For example, "JDBC" takes this
			// branch and adds desc, state and type to both builders, while the other seven names
			// add only desc and state.
			if("jdbc".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				StringUtil.sqlParser(sql, "type", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
				StringUtil.sqlParser(count, "type", "string", "=", parameterMap);
			
			}else if("ftp".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}else if("file".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}else if("jms".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}else if("ws".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}else if("ejb".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}else if("http".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			} else if("tcp".equalsIgnoreCase(String.valueOf(parameterMap.get("category")))) {
				StringUtil.sqlParser(sql, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(sql, "state", "string", "=", parameterMap);
				
				StringUtil.sqlParser(count, "desc", "string", "like", parameterMap);
				StringUtil.sqlParser(count, "state", "string", "=", parameterMap);
			
			}
		}
		
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		Page nPage = new Page();
		try {
			// The total is counted before the page is fetched, so the Page carries the full match
			// count alongside one slice of rows.
			int totalSize = jt.queryForInt(count.toString());
			nPage.setTotalSize(totalSize);
			
			// The page starts at p.getStart() and holds at most p.getPageSize() rows. The result
			// goes into the new nPage, and p itself is left unchanged.
			List protocolList = jt.query(sql.toString(), new ProtocolMapper(), 
									p.getStart(), p.getPageSize());
			nPage.setObjList(protocolList);
		} catch (EmptyResultDataAccessException e) {
			if (log.isErrorEnabled()) {
				log.error(e);
			}
		}
		
		return nPage;
	}
	
	public List<Protocol> findProtocolByState() {
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		// Only rows whose STATE is exactly 'start' are returned. The state value is fixed in the
		// SQL text and is not a parameter.
		String sql = "select * from D2D_PROTOCOL where STATE='start'";
		List<Protocol>  protocolList = null;
		try {
			protocolList = jt.query(sql, new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			if (log.isErrorEnabled()) {
				log.error(e);
			}
		}
		
		return protocolList;
	}
	
	public int saveProtocol(Protocol p) {
		// There are sixteen placeholders, and params below must list its values in the same column
		// order.
		final String sql = "INSERT INTO D2D_PROTOCOL(ID, CATEGORY, TYPE, DESC, NAME, HOST, PORT, USER, PASSWORD, MODE, CHARSET, NODE, USERID, STATE, WAY, PROPERTIES) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		final Object[] params = { p.getId(), p.getCategory(), p.getType(), p.getDesc(), p.getName(),
								  p.getHost(), p.getPort(), p.getUser(), p.getPassword(), p.getMode(),
								  p.getCharset(), p.getNode(), p.getUserId(), p.getState(),
								  p.getWay(), p.getProperties()};
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.update(sql, params);		
	}
	
	public int updateProtocol(Protocol p) {
		String sql = "update D2D_PROTOCOL set CATEGORY=?, TYPE=?, DESC=?, NAME=?, HOST=?," +
					     "PORT=?,USER=?,PASSWORD=?,MODE=?,CHARSET=?,NODE=? ,USERID=?," +
					     "STATE=?,WAY=?,PROPERTIES=? where ID=?";
		// ID comes last because it binds the WHERE placeholder that follows the fifteen SET
		// columns.
		Object[] params = { p.getCategory(), p.getType(), p.getDesc(), p.getName(),
							p.getHost(), p.getPort(), p.getUser(), p.getPassword(), p.getMode(),
							p.getCharset(), p.getNode(), p.getUserId(), p.getState(),
							p.getWay(), p.getProperties(), p.getId()};      
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.update(sql, params);
		
	}
	
	/**
	 * This overload changes only STATE and returns the number of rows updated, which is 0 when no
	 * row has the id.
	 */
	public int updateProtocol(String id, String state) {
		String sql = "update D2D_PROTOCOL set STATE=? where ID=?";
		Object[] params = { state, id };
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.update(sql, params);
	}
	
	public int delProtocol(String id) {
		String sql = "DELETE from D2D_PROTOCOL where ID=?";
		Object[] params = { id };
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.update(sql, params);
		
	}
	
	/**
	 * Returns true when at least one D2D_PROTOCOL_ADAPTER row has this id in PROTOCOLID. An empty
	 * list or an EmptyResultDataAccessException gives false.
	 */
	public boolean isUsed(String id) {
		String sql = "SELECT * FROM D2D_PROTOCOL_ADAPTER where PROTOCOLID =? ";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		List plist = null;
		try {
			plist = jdbcTemplate.queryForList(sql, new Object[] { id });
			if(plist == null || plist.isEmpty()) {
				return false;
			}
		} catch (EmptyResultDataAccessException e) {
            if (log.isErrorEnabled()) {
				log.error(e);
			}
            return false;
		}
		return true;
    }
	
	public List getListByUserId(String userID, int start ,int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL " +
				" WHERE USERID=?";
		List list=null;
		try {
			// Paged by start and max. An EmptyResultDataAccessException is ignored, so list stays
			// null.
			list=template.query(sql,new Object[] { userID },new ProtocolMapper(),start ,max);
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	
	/*根据IP地址查询*/
	public Protocol getDataSource(String host,String port,String type,String name) {
		Protocol protocol=null;
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL " +
				" WHERE HOST=? and PORT=? and TYPE=? and NAME=?";
		try {
			 protocol=(Protocol)template.queryForObject(sql,new Object[] { host, port, type, name },new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return protocol;
	}

	/**
	 * Same lookup as getProtocolById, but a missing row gives null with nothing logged.
	 */
	public Protocol getDataSourceById(String id) {
		Protocol protocol=null;
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL " +
				" WHERE ID=?";
		try {
			 protocol=(Protocol)template.queryForObject(sql,new Object[] { id },new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return protocol;
	}

	
	public List getListByType(String[] types, int start, int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql= " SELECT * FROM D2D_PROTOCOL " +
				" WHERE ";
		StringBuffer sqlbuffer=new StringBuffer();
		sqlbuffer.append(sql);
		// One "TYPE=?" is added per element of types, joined with OR. The last one is followed by
		// ";". For two types the clause reads "WHERE TYPE=? OR TYPE=?;".
		for(int i=0;i<types.length;i++){
			if (i==types.length-1){
				sqlbuffer.append("TYPE=?;");
			}else{
				sqlbuffer.append("TYPE=? OR ");
			}
		}
		// The types array itself serves as the bind arguments, so element i fills the i-th
		// placeholder.
		return template.query(String.valueOf(sqlbuffer),types,new ProtocolMapper(), start , max);
	}
	
	/**
	 * Lists rows of the given types while leaving out the row with this id.
	 */
	public List getListExcludeIdByType(String id,String[] types, int start, int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql=" SELECT * FROM D2D_PROTOCOL " +
				" WHERE ID !=";
		StringBuffer sqlbuffer=new StringBuffer();
		sqlbuffer.append(sql);
		// The parentheses keep the OR chain together, so the ID exclusion applies to every type.
		// Without them, "ID != ? and TYPE=? OR TYPE=?" would match a second-type row even when its
		// ID equals id.
		sqlbuffer.append("? and (");
		List<Object> args = new ArrayList<Object>();
		args.add(id);
		// The bind order is id first, then each type, which matches the placeholder order in the
		// built text: "ID !=? and (TYPE=? OR TYPE=?);" for two types.
		args.addAll(Arrays.asList(types));
		for(int i=0;i<types.length;i++){
			if (i==types.length-1){
				sqlbuffer.append("TYPE=?);");
			}else{
				sqlbuffer.append("TYPE=? OR ");
			}
		}
		return template.query(String.valueOf(sqlbuffer),args.toArray(),new ProtocolMapper(), start , max);
	}
	
	/**
	 * Counts rows with the same clause and arguments as the paged method above, so the two stay in
	 * step for paging.
	 */
	public int getListExcludeIdByType(String id,String[] types) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql=" SELECT COUNT(*) FROM D2D_PROTOCOL " +
				" WHERE ID !=";
		StringBuffer sqlbuffer=new StringBuffer();
		sqlbuffer.append(sql);
		sqlbuffer.append("? and (");
		List<Object> args = new ArrayList<Object>();
		args.add(id);
		args.addAll(Arrays.asList(types));
		for(int i=0;i<types.length;i++){
			if (i==types.length-1){
				sqlbuffer.append("TYPE=?);");
			}else{
				sqlbuffer.append("TYPE=? OR ");
			}
		}
		return template.queryForInt(String.valueOf(sqlbuffer),args.toArray());
	}
	
	/**
	 * Counts rows with the same OR chain that getListByType builds, with types bound in order.
	 */
	public int getListSizeByType(String[] types) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql= " SELECT COUNT(*) FROM D2D_PROTOCOL " +
				" WHERE ";
		StringBuffer sqlbuffer=new StringBuffer();
		sqlbuffer.append(sql);
		for(int i=0;i<types.length;i++){
			if (i==types.length-1){
				sqlbuffer.append("TYPE=?;");
			}else{
				sqlbuffer.append("TYPE=? OR ");
			}
		}
		return template.queryForInt(String.valueOf(sqlbuffer),types);
	}
	
	public List getListByNode(String node, int start ,int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL " +
				" WHERE NODE=?";
		List list=null;
		try {
			// This call uses the overload without start and max, so every row with this NODE is
			// returned whatever those arguments hold.
			list=template.query(sql,new Object[] { node },new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	
	public List getListByUserIdAndNode(String userID,String node, int start ,int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL " +
				" WHERE NODE=? AND USERID=?";
		List list=null;
		try {
			// The arguments bind NODE first and then USERID, which follows placeholder order. Like
			// getListByNode, this call does not pass start and max.
			list=template.query(sql,new Object[] { node, userID },new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	

	public List getList() {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL ";
		List list=null;
		try {
			// Returns every row in the table. An EmptyResultDataAccessException leaves list null.
			list=template.query(sql,new ProtocolMapper());
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	
	public int getListSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT COUNT(*) FROM D2D_PROTOCOL ");
		return template.queryForInt(sql.toString());
	}
	
	public List getList(int start , int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_PROTOCOL ";
		List list=null;
		try {
			list=template.query(sql,new ProtocolMapper(),start ,max);
		} catch (EmptyResultDataAccessException e) {
			
		}
		return list;
	}
	
	public int getListSize(String condition) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT COUNT(*) FROM D2D_PROTOCOL");
		// condition is appended as raw SQL text after "where", with no binding. When it is null or
		// empty, the whole table is counted.
		if (condition != null && condition.length() > 0) sql.append(" where ").append(condition);
		return template.queryForInt(sql.toString());
	}
	
	public List getList(String condition, int start , int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		// Builds the same optional raw WHERE text as getListSize(String), so the count and the
		// page describe the same rows.
		String sql="SELECT * FROM D2D_PROTOCOL"+(condition != null && condition.length() > 0 ? " where  "+condition : "");
		List list=null;
		try {
			list=template.query(sql,new ProtocolMapper(),start ,max);
		} catch (EmptyResultDataAccessException e) {
		}
		return list;
	}
	
	/**
	 * Counts rows whose WAY equals any element of ways and whose STATE is 'start'. The filter uses
	 * the fixed text 'start' rather than the state argument. Null ways skips the query and returns
	 * 0.
	 */
	public int getListSize(String[] ways,String state) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		int rows = 0;
		StringBuffer condition = null;
		if(ways != null){
			condition = new StringBuffer();
			// Builds one "WAY=?" per element, joined with " or ". For three ways this gives "WAY=?
			// or WAY=? or WAY=?".
			for(int i=0; i< ways.length; i++){
				if(i==0){
					condition.append("WAY=?");
				}else if(i>0){
					condition.append(" or ");
					condition.append("WAY=?");
				}
			}
			// Wrapping the OR chain in parentheses makes the STATE test apply to every
			// alternative, not just the last one.
			condition = new StringBuffer("(").append(condition).append(") and STATE ='start'");
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT COUNT(*) FROM D2D_PROTOCOL where  ").append(condition);
			if(log.isDebugEnabled()){
				log.debug("sql=="+sql);
			}
			try {
				// The ways array supplies the bind values in order. If the template throws
				// EmptyResultDataAccessException, rows stays 0.
				rows = template.queryForInt(sql.toString(), ways);
			} catch (EmptyResultDataAccessException e) {
				return rows;
			}
		}
		return rows;
		
	}
	
	/**
	 * Paged counterpart of getListSize(String[], String) that builds the identical clause. Null
	 * ways returns null without querying.
	 */
	public List getList(String[] ways,String state, int start , int max) {
		JdbcTemplateExtend template=super.getJdbcTemplate();
		List rows = null;
		StringBuffer condition = null;
		if(ways != null){
			condition = new StringBuffer();
			for(int i=0; i< ways.length; i++){
				if(i==0){
					condition.append("WAY=?");
				}else if(i>0){
					condition.append(" or ");
					condition.append("WAY=?");
				}
			}
			condition = new StringBuffer("(").append(condition).append(") and STATE ='start'");
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM D2D_PROTOCOL where  ").append(condition);
			if(log.isDebugEnabled()){
				log.debug("sql=="+sql);
			}
			try {
				// Binds ways in order and applies start and max. An EmptyResultDataAccessException
				// returns the still-null rows.
				rows = template.query(sql.toString(),ways,new ProtocolMapper(),start ,max);
			} catch (EmptyResultDataAccessException e) {
				return rows;
			}
		}
		return rows;
		
	}
	
	/**
	 * Turns one result row into a Protocol by reading each column by name as a string, including
	 * PORT. Every query above selects "*", so these sixteen column names must exist in
	 * D2D_PROTOCOL.
	 */
	protected class ProtocolMapper implements RowMapper {
		public Protocol mapRow(ResultSet rs, int rowNum) throws SQLException {
			Protocol item = new Protocol();
			item.setId(rs.getString("ID"));
			item.setCategory(rs.getString("CATEGORY"));
			item.setType(rs.getString("TYPE"));
			item.setDesc(rs.getString("DESC"));
			item.setName(rs.getString("NAME"));
			item.setHost(rs.getString("HOST"));
			item.setPort(rs.getString("PORT"));
			item.setUser(rs.getString("USER"));
			item.setPassword(rs.getString("PASSWORD"));
			item.setMode(rs.getString("MODE"));
			item.setCharset(rs.getString("CHARSET"));
			item.setNode(rs.getString("NODE"));
			item.setUserId(rs.getString("USERID"));
			item.setWay(rs.getString("WAY"));
			item.setState(rs.getString("STATE"));
			item.setProperties(rs.getString("PROPERTIES"));
			return item;
		}
	}
	
}
