/*
 * Reads and writes user accounts in the D2D_USER table, mapping rows to User objects with the
 * inner UserMapper. Lookups by name or by id return null when no row matches. The paged search
 * runs a count query and a row query built from the same filter, so the returned page carries both
 * the total and its slice. Insert, update, state change and delete each run one statement and
 * return the number of rows it changed.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.UserDAO;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.config.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class UserDAOImpl extends BaseDAO implements UserDAO {

	private static final Log log = LogFactory.getLog(UserDAOImpl.class);


	/**
	 * Looks up a user by user name.
	 *
	 * @param userName the user name
	 * @return the user, or null if none exists
	 */

	public User showUserByUserName(String userName) {

		String sql = "SELECT * FROM D2D_USER where USERNAME =? ";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		User user = null;
		try {
			// Only a missing row is turned into null; if more than one user has the name,
			// queryForObject throws.
			user = (User) jdbcTemplate.queryForObject(sql, new Object[] { userName }, new UserMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return user;
	}

	/**
	 * Looks up a user by user id.
	 *
	 * @param userId the user id
	 * @return the user, or null if none exists
	 */
	public User getUserByUserId(String userId) {
		String sql = "SELECT * FROM D2D_USER where USERID =? ";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		User user = null;
		try {
			// As with the lookup by name, only the no-row case yields null.
			user = (User) jdbcTemplate.queryForObject(sql, new Object[] { userId }, new UserMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return user;
	}

	/**
	 * Returns one page of users, optionally filtered by user name.
	 *
	 * @param page the requested page
	 * @param parameterMap the filter values
	 * @return a new page with the total size and the users
	 */
	public Page findUserByPage(Page page, Map<Object, Object> parameterMap) {

		// The row query and the count query start alike and get the same sqlParser call, so the
		// total counts the same rows the filter selects.
		StringBuilder sql = new StringBuilder("select * from D2D_USER where 1=1");
		StringBuilder count = new StringBuilder(
				"select COUNT(USERID) from D2D_USER where 1=1");

		if (parameterMap != null) {

			// No bind values are passed to either query below, so any filter sqlParser adds has to
			// be complete SQL text.
			StringUtil.sqlParser(sql, "userName", "string", "like",
					parameterMap);
			StringUtil.sqlParser(count, "userName", "string",
					"like", parameterMap);

		}

		JdbcTemplateExtend template = super.getJdbcTemplate();
		// A new Page is built and returned; the passed page only supplies the start and the page
		// size.
		Page nPage = new Page();
		try {
			// The total is set before the rows are fetched, so if the row query throws
			// EmptyResultDataAccessException the page keeps its total but gets no list.
			int totalSize = template.queryForInt(count.toString());

			nPage.setTotalSize(totalSize);
			List userList = template.query(sql.toString(), new UserMapper(),
					page.getStart(), page.getPageSize());
			nPage.setObjList(userList);

		} catch (EmptyResultDataAccessException e) {
			log.debug(e);
		}


		return nPage;
	}

	/*
	 * Deletes the user with the given id.
	 */
	public int deleteUser(String id) {

		String sql = "DELETE from D2D_USER where userId=?";

		Object[] params = new Object[] { id };
		JdbcTemplateExtend template = super.getJdbcTemplate();

		return template.update(sql, params);
	}

	/**
	 * Writes only the state column for the user's id and returns 0 when no user has that id.
	 */
	public int forbiddenUser(User u) {

		String sql = "update D2D_USER set state=? where userid=?";
		Object[] params = new Object[] { u.getState(), u.getUserId() };
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		return jt.update(sql, params);

	}

	public int saveUser(User u) {

		// Twelve columns pair up by position with the twelve params, so both lists must change
		// together.
		String sql = "INSERT INTO D2D_USER (userId,userName,realName,password,Ip,"
				+ "email,phoneNumber,state,createTime,createBy,lastUpdateTime,lastUpdateBy)"
				+ "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
		Object[] params = new Object[] { u.getUserId(), u.getUserName(),
				u.getRealName(), u.getPassword(), u.getIp(), u.getEmail(),
				u.getPhoneNumber(), u.getState(), u.getCreateTime(),
				u.getCreateBy(), u.getLastUpdateTime(), u.getLastUpdateBy() };
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, params);

	}

	public int updateUser(User u) {

		// userName, Ip, createTime and createBy are not updated, so they keep the values saveUser
		// wrote.
		String sql = "update D2D_USER set realname=?,password=?,email=?,"
				+ "phoneNumber=?,state=?,lastUpdateTime=?,lastUpdateBy=? where userid=?";

		Object[] params = new Object[] { u.getRealName(), u.getPassword(),
				u.getEmail(), u.getPhoneNumber(), u.getState(),
				u.getLastUpdateTime(), u.getLastUpdateBy(), u.getUserId() };

		JdbcTemplateExtend template = super.getJdbcTemplate();

		return template.update(sql, params);
	}

	// maps a D2D_USER row to a User
	protected class UserMapper implements RowMapper {

		/**
		 * state is read with getInt, so a SQL NULL in that column becomes 0.
		 */
		@Override
		public User mapRow(ResultSet rs, int rowNum) throws SQLException {

			User item = new User();
			item.setUserId(rs.getString("USERID"));

			item.setUserName(rs.getString("USERNAME"));
			item.setRealName(rs.getString("REALNAME"));
			item.setPassword(rs.getString("PASSWORD"));
			item.setIp(rs.getString("IP"));
			item.setPhoneNumber(rs.getString("PHONENUMBER"));
			item.setEmail(rs.getString("EMAIL"));
			item.setState(rs.getInt("state"));
			item.setCreateBy(rs.getString("createBy"));
			item.setCreateTime(rs.getString("createTime"));
			item.setLastUpdateTime(rs.getString("lastUpdateTime"));
			item.setLastUpdateBy(rs.getString("lastUpdateBy"));

			return item;
		}
	}

}
