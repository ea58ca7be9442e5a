/*
 * Keeps D2D_DEPLOYMENT rows, each with a node key, node name and state, and reads them back
 * through DeploymentMapper. insert takes an 8-digit random ID from BaseDAO.generateId. State
 * changes are addressed by NODEKEY rather than by ID, and lookup by state expects at most one row
 * per state value.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.DeploymentDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.Deployment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class DeploymentDAOImpl extends BaseDAO implements DeploymentDAO {

	private static final Log log = LogFactory.getLog(DeploymentDAOImpl.class);

	public List getList() {
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = "SELECT * FROM D2D_DEPLOYMENT";
		List list = null;
		try {
			// Returns every row with no paging; on EmptyResultDataAccessException the result stays
			// null.
			list = template.query(sql, new DeploymentMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return list;		
	}
	
	public Deployment getDeploymentByState(String state) {

		String sql = "SELECT * FROM D2D_DEPLOYMENT WHERE STATE =?" ;
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Deployment deployment = null;
		try {
			// Zero rows in that state give null; more than one row in the same state raises an
			// exception that is not caught.
			deployment = (Deployment) template.queryForObject(sql,
					new Object[] { state }, new DeploymentMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return deployment;
	}

	public int upateDeploymentState(String nodekey,String state) {
		
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = "UPDATE  D2D_DEPLOYMENT  SET STATE=? WHERE NODEKEY =?";
		// Sets the state on every row with this node key and returns how many changed;
		// String.valueOf makes a null key the text "null", which matches only a row stored that
		// way.
		return template.update(sql, new Object[] { String.valueOf(state), String.valueOf(nodekey) });
	}	

	public int insert(Deployment deployment) {
		String id = this.generateId("D2D_DEPLOYMENT","ID",BaseDAO.TYPE_INT,8);
		// The generated id is set on the caller's Deployment before the insert, so it is visible
		// to the caller afterwards.
		deployment.setId(id);
		String insersql = "INSERT INTO D2D_DEPLOYMENT (ID,NODEKEY,NODENAME,STATE) VALUES(?,?,?,?)";
		if (log.isDebugEnabled()) {
			log.debug("insersql:"+insersql);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Each value passes through String.valueOf, so a null node name or state is stored as
		// "null".
		return template.update(insersql, new Object[] {
				String.valueOf(deployment.getId()),
				String.valueOf(deployment.getNodekey()),
				String.valueOf(deployment.getNodeName()),
				String.valueOf(deployment.getState()) });
	}	

	

	protected class DeploymentMapper implements RowMapper {

		public Deployment mapRow(ResultSet rs, int rowNum) throws SQLException {
			Deployment item = new Deployment();
			item.setId(rs.getString("ID"));
			item.setNodekey(rs.getString("NODEKEY"));
			item.setNodeName(rs.getString("NODENAME"));
			item.setState(rs.getString("STATE"));
			return item;
		}
	}

	
}
