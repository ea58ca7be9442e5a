/*
 * Reads and writes roles and their user links in the D2D_ROLE and D2D_USERROLE tables through the
 * shared JdbcTemplateExtend from BaseDAO. Rows come back as Role or User objects through the two
 * inner row mappers. The paged finders run a COUNT query first and then the row query, and build a
 * fresh Page holding the total and the rows. Lookups that find nothing give null, or a Page with
 * no rows set, because EmptyResultDataAccessException is caught rather than thrown.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.RoleDAO;
import com.melvivel.d2d.config.dao.SEQTools;
import com.melvivel.d2d.config.pojo.Role;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.config.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class RoleDAOImpl extends BaseDAO implements RoleDAO {

	private static final Log log = LogFactory.getLog(RoleDAOImpl.class);

	public Role getRoleById(String roleId) {
		String sql = "SELECT * FROM D2D_ROLE where roleId =? ";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		Role role = null;
		try {
			// queryForObject throws EmptyResultDataAccessException on zero rows, so a missing id
			// returns null. More than one matching row raises a different exception, which is not
			// caught here.
			role = (Role) jdbcTemplate.queryForObject(sql, new Object[] { roleId }, new RoleMapper());
		} catch (EmptyResultDataAccessException e) {
		}
		return role;
	}

	public Page findRoleByPage(Page p, Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder(
				"select * from D2D_ROLE where 1=1");
		StringBuilder count = new StringBuilder(
				"select COUNT(*) from D2D_ROLE where 1=1");
		// The same roleName arguments go to both builders, so the count and the row query filter
		// alike and the total matches the rows paged through.
		if (parameterMap != null) {
			StringUtil.sqlParser(sql, "roleName", "string", "like",
					parameterMap);
			StringUtil.sqlParser(count, "roleName", "string", "like",
					parameterMap);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Page nPage = new Page();
		try {
			// The count runs first. If either query throws the caught exception, the returned Page
			// keeps whatever was set before the failure.
			int totalSize = template.queryForInt(count.toString());
			nPage.setTotalSize(totalSize);
			List roleList = template.query(sql.toString(), new RoleMapper(), p
					.getStart(), p.getPageSize());
			nPage.setObjList(roleList);
		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}
		return nPage;
	}

	public List<Role> findRoles(Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder();
		sql.append(
				"select * from D2D_ROLE where 1=1")
					;
		List<Object> args = new ArrayList<Object>();
		// parameterMap must not be null. Without a userId every role is returned. With one, only
		// roles linked to that user in D2D_USERROLE are returned.
		if (parameterMap.get("userId") != null) {
			sql.append(" and roleId in (select roleId from D2D_USERROLE where userId=?)");
			args.add(parameterMap.get("userId"));
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List<Role> roleList = null;
		try {
			roleList = template.query(sql.toString(), args.toArray(), new RoleMapper());
		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}
		return roleList;
	}

	public List<Role> findResideRoles(Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder();
		sql.append(
				"select * from D2D_ROLE r,D2D_USERROLE ur where r.roleId=ur.roleId")
				;
		List<Object> args = new ArrayList<Object>();
		// Each role row is repeated once per link row. With no userId, a role held by three users
		// appears three times.
		if (parameterMap.get("userId") != null) {
			sql.append(" and ur.userId=?");
			args.add(parameterMap.get("userId"));
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		List<Role> roleList = null;
		try {
			roleList = template.query(sql.toString(), args.toArray(), new RoleMapper());
		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}
		return roleList;
	}

	public void forbiddenRole(String roleId) {
		// The row and its user links are kept. Only the state column changes to '0'.
		String sql = "UPDATE D2D_ROLE set state='0' where roleId=?";
		Object[] params = { roleId };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void saveRole(Role r) {
		// The new id comes from the SEQ_ROLE_ID sequence and is written back into r before the
		// insert, so the caller can read the stored id afterwards.
		SEQTools seqt = new SEQTools();
		r.setRoleId(String.valueOf(seqt
				.getNextValue("SEQ_ROLE_ID")));
		String sql = "INSERT INTO D2D_ROLE (roleid , roleName,remark,state)VALUES(?,?,?,?)";
		Object[] params = { r.getRoleId(), r.getRoleName(), r.getRemark(),
				r.getState() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void updateRole(Role r) {
		String sql = "update D2D_ROLE set state=?,rolename=?,remark=? where roleid=?";
		Object[] params = { r.getState(), r.getRoleName(), r.getRemark(),
				r.getRoleId() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void saveUserToRole(String userId, String roleId) {
		String sql = "INSERT INTO D2D_USERROLE (userid , roleid)VALUES(?,?)";
		Object[] params = { userId, roleId };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void removeUserFromRole(String userId, String roleId) {
		String sql = "DELETE FROM D2D_USERROLE WHERE ROLEID =? AND USERID = ?";
		// The values are ordered roleId then userId to match the placeholders in the SQL, not the
		// method's parameter order.
		Object[] params = { roleId, userId };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void removeUserFromRole(String userId) {
		String sql = "DELETE FROM D2D_USERROLE WHERE USERID = ?";
		Object[] params = { userId };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		template.update(sql, params);
	}

	public void removeRole(String roleId) {
		String rusql = "DELETE FROM D2D_USERROLE WHERE ROLEID =?";
		String rolesql = "DELETE FROM D2D_ROLE WHERE ROLEID =?";
		Object[] params = { roleId };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Link rows are deleted before the role row, so no user stays mapped to an id that no
		// longer exists.
		template.update(rusql, params);
		template.update(rolesql, params);
	}

	public Page findUserOfRoleByPage(Page p,
			Map<Object, Object> parameterMap) {
		StringBuilder sql = new StringBuilder();
		sql
				.append("SELECT * FROM D2D_USER u, D2D_USERROLE ur WHERE u.USERID =ur.USERID AND ur.ROLEID =?");
		StringBuilder totalSql = new StringBuilder();
		totalSql
				.append("select COUNT(*) FROM D2D_USER  u, D2D_USERROLE ur WHERE u.USERID =ur.USERID AND ur.ROLEID =?");
		// The single roleId argument serves both the count and the page query. A map without
		// roleId binds null, so neither query matches any row.
		Object[] args = { parameterMap.get("roleId") };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Page nPage = new Page();
		try {
			int totalSize = template.queryForInt(totalSql.toString(), args);
			nPage.setTotalSize(totalSize);
			List userList = template.query(String.valueOf(sql), args,
					new UserMapper(), p.getStart(), p.getPageSize());
			nPage.setObjList(userList);
		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}
		return nPage;
	}
	
	/**
	 * 角色数据绑定类
	 * 
	 */
	protected class RoleMapper implements RowMapper {
		/**
		 * getInt returns 0 for an SQL NULL state, so a null column and state 0 look the same on
		 * the Role.
		 */
		public Role mapRow(ResultSet rs, int rowNum) throws SQLException {
			Role item = new Role();
			item.setRoleId(rs.getString("roleId"));
			item.setRoleName(rs.getString("roleName"));
			item.setRemark(rs.getString("remark"));
			item.setState(rs.getInt("state"));
			return item;
		}
	}

	protected class UserMapper implements RowMapper {
		/**
		 * Rows come from a join of D2D_USER with D2D_USERROLE. Only user columns are read by
		 * label, and the link columns are ignored.
		 */
		public User mapRow(ResultSet rs, int rowNum) throws SQLException {
			User item = new User();
			item.setUserId(rs.getString("USERID"));
			item.setUserName(rs.getString("USERNAME"));
			item.setRealName(rs.getString("REALNAME"));
			item.setPassword(rs.getString("PASSWORD"));
			item.setIp(rs.getString("IP"));
			item.setPhoneNumber(rs.getString("PHONENUMBER"));
			item.setEmail(rs.getString("EMAIL"));
			item.setState(rs.getInt("STATE"));
			item.setCreateBy(rs.getString("createBy"));
			item.setCreateTime(rs.getString("createTime"));
			item.setLastUpdateTime(rs.getString("lastUpdateTime"));
			item.setLastUpdateBy(rs.getString("lastUpdateBy"));
			return item;
		}
	}
}
