/*
 * Reads and writes node rows in D2D_NODE through BaseDAO's JdbcTemplateExtend, mapping each row to
 * a Node with NodeMapper. insertNode works as insert-or-update. It assigns an ID when one is
 * missing, looks the node up by that ID with getNodeByid, and then either inserts a new row or
 * updates the existing one.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.NodeDAO;
import com.melvivel.d2d.config.pojo.Node;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class NodeDAOImpl extends BaseDAO implements NodeDAO {
	/**
	 * 用于记录日志
	 */
	private static final Log log = LogFactory.getLog(NodeDAOImpl.class);
	
	/**
	 * Returns every node; the result is null only if the query throws
	 * EmptyResultDataAccessException.
	 */
	public List getList() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_NODE";
		List list=null;
		try {
	    list = template.query(sql, new NodeMapper());
		} catch (EmptyResultDataAccessException e) {
		}
		return list;
	}

	/**
	 * <p>
	 * 内部类，用于定义从数据库中得到节点信息
	 * <p>
	 * 
	 */
	protected class NodeMapper implements RowMapper {
		/**
		 * Reads columns by name; NODENAME, NODEHOST and USERNAME fill name, host and user.
		 */
		public Node mapRow(ResultSet rs, int rowNum) throws SQLException {
			Node item = new Node();
			item.setId(rs.getString("ID"));
			item.setName(rs.getString("NODENAME"));
			item.setHost(rs.getString("NODEHOST"));
			item.setUser(rs.getString("USERNAME"));
			item.setPassword(rs.getString("PASSWORD"));
			item.setNodetype(rs.getString("NODETYPE"));
			item.setState(rs.getString("STATE"));
			item.setProperties(rs.getString("PROPERTIES"));
			return item;
		}
	}

	@Override
	public Node getNodeByid(String nodeId) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql="SELECT * FROM D2D_NODE WHERE ID=?";
		Node node=null;
		try {
			// Zero rows gives null, which insertNode uses to choose between insert and update.
			node = (Node) template.queryForObject(sql, new Object[] { nodeId }, new NodeMapper());
		} catch (EmptyResultDataAccessException e) {
		}
		return node;
	}

	@Override
	public int insertNode(Node node) {
		// A caller-supplied ID is kept, so passing an existing ID updates that node rather than
		// adding one.
		if(node.getId()==null)//如果node没id，自动生成
		{
			String id = generateId("D2D_NODE","ID",BaseDAO.TYPE_INT, 8);
			node.setId(id);
		}
		Node existingNode = getNodeByid(node.getId());
		if(existingNode==null)
		{
			String insersql = "INSERT INTO D2D_NODE (ID,NODENAME,NODEHOST,USERNAME,PASSWORD,NODETYPE,STATE,PROPERTIES,DESCR) VALUES("
				+"?,?,?,?,?,?,?,?,?"
                               +");";
			Object[] insertParams = new Object[] { node.getId(), node.getName(),
					node.getHost(), node.getUser(), node.getPassword(),
					node.getNodetype(), node.getState(), node.getProperties(),
					node.getDescr() };
			// The SQL string is built before this check but is only logged at debug level.
			if (log.isDebugEnabled()) {
				log.debug("insersql:" + insersql);
			}
			JdbcTemplateExtend template = super.getJdbcTemplate();
			return template.update(insersql, insertParams);
		}else
		{
			// Every column except ID is set from node, so a null field in node stores NULL over
			// the existing value.
			String sql="update D2D_NODE set NODENAME=?, NODEHOST=?, USERNAME=?, PASSWORD=?, NODETYPE=?,STATE=?,PROPERTIES=? ,DESCR=?"
				+ "where ID=?" ;
			Object[] params = new Object[] { node.getName(), node.getHost(),
					node.getUser(), node.getPassword(), node.getNodetype(),node.getState(), node.getProperties(), node.getDescr(), node.getId()};
			JdbcTemplateExtend template = super.getJdbcTemplate();
			// Both branches return the JDBC update count.
			return template.update(sql, params);
		}
	}

}
