/*
 * Reads and writes the role-to-function mapping behind user permissions through the inherited JDBC
 * template. findFunctionByUser looks up the user's role ids and calls findPermissionByRoleId once
 * per role. It then merges the function rows by function id, keeping the first copy seen in role
 * order. savePermission replaces a role's mappings: it deletes every row for the role, then
 * inserts one row per id in a comma-separated list. Inner row mappers turn result rows into
 * Function, RoleFunction and UserRole objects.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.PermissionDAO;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.RoleFunction;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.config.pojo.UserRole;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.RowMapper;

/**
 * 功能描述：权限管理DAO实现类
 * 
 */
public class PermissionDAOImpl extends BaseDAO implements PermissionDAO {

	private static final Log log = LogFactory.getLog(PermissionDAOImpl.class);

	/**
	 * 获取用户的可用的功能模块列表
	 */
	public List<Function> findFunctionByUser(User user,String language) {
		List<Function> result = new ArrayList<Function>();
		@SuppressWarnings("unchecked")
		List<Object> userRoleList = new ArrayList();
		JdbcTemplateExtend jt = super.getJdbcTemplate();
		// The join with d2d_user means roles come back only when the userid also exists in the
		// user table.
		String sql = "select ur.roleid from d2d_userrole ur,d2d_user u where u.userid=ur.userid and ur.userid=?";
		Object[] param = new Object[] { user.getUserId() };
		userRoleList = (List) jt.queryForList(sql, param);
		// Keyed by the function id as a string, so a function granted through several roles
		// appears once. Insertion order keeps role order and, within a role, the query order.
		// Example: role A gives functions 1,3 and role B gives 3,5, so the result is 1,3,5 with
		// function 3 taken from role A.
		Map<String, Function> newMap = new LinkedHashMap<String, Function>();
		if (userRoleList != null && userRoleList.size() > 0) {
			for (int i = 0; i < userRoleList.size(); i++) {
				Map<Object, Object> map = new HashMap<Object, Object>();
				// The column is read back under the key ROLEID and handed on under "roleId", the
				// key findPermissionByRoleId reads.
				map.put("roleId", ((Map)userRoleList.get(i)).get("ROLEID"));
				List<Function> funcList = this
						.findPermissionByRoleId(map);
				if (funcList != null && funcList.size() > 0) {
					for (int j = 0; j < funcList.size(); j++) {
						if (!newMap.containsKey(String.valueOf(funcList.get(j)
								.getFunctionId()))) {
							newMap.put(String.valueOf(funcList.get(j)
									.getFunctionId()), funcList.get(j));
						}
					}
				}
			}
		}
		if (newMap != null && newMap.size() > 0) {
			Set set = newMap.keySet();
			Iterator it = set.iterator();
			// Copies the merged functions out in insertion order; no roles or no functions yield
			// an empty list, not null.
			while (it.hasNext()) {
				String key = String.valueOf(it.next());
				result.add(newMap.get(key));

			}
		}
		return result;

	}

	/**
	 * 按角色ID查找相应权限信息
	 */
	@SuppressWarnings({ "unchecked" })
	public List<Function> findPermissionByRoleId(Map<Object, Object> parameterMap) {
		// select * spans both tables and FunctionMapper reads columns by name. SORT DESC only
		// orders rows that share a FUNCTIONID.
		String sql = "select * from D2D_FUNCTION f,d2d_rolefunction rf where f.functionid=rf.functionid and rf.roleid=?"
				+ " order by FUNCTIONID ASC,SORT DESC";
		// String.valueOf turns a missing roleId into the text "null", which is bound as a value
		// rather than SQL NULL.
		Object[] args = new Object[] { String.valueOf(parameterMap.get("roleId")) };
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		return jdbcTemplate.query(sql, args, new FunctionMapper());
	}

	/**
	 * 保存权限分配信息到数据中
	 */
	public int savePermission(String fids, String roleId) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// Deleting first makes the new list a full replacement; a null or empty fids leaves the
		// role with no functions at all.
		String dsql = "delete from D2D_ROLEFUNCTION where roleid=?";
		Object[] params = new Object[] { roleId };
		int res = template.update(dsql, params);
		log.debug("delete function role mapping:" + res);
		int[] saveres = null;
		if (fids != null && fids.length() > 0) {
			// Each comma-separated piece is bound as it stands, without trimming.
			String[] tempfids = fids.split(",");
			String isql = "INSERT INTO D2D_ROLEFUNCTION (functionid,roleid)VALUES(?,?)";
			saveres = new int[tempfids.length];
			for (int i = 0; i < tempfids.length; i++) {
				saveres[i] = template.update(isql, new Object[] { tempfids[i], String.valueOf(roleId) });
			}
		}
		// Returns how many ids were inserted, not the sum of update counts. For example, fids
		// "3,5" gives 2, and an empty fids gives 0.
		if (saveres != null) {
			log.debug("insert into rolefunction mapping:" + saveres.length);
			return saveres.length;
		}
		return 0;
	}

	/**
	 * PARENTID and FUNCTIONID are read as strings and parsed, so a null or non-numeric value makes
	 * mapRow throw NumberFormatException.
	 */
	protected class FunctionMapper implements RowMapper {
		public Function mapRow(ResultSet rs, int rowNum) throws SQLException {
			Function item = new Function();
			item.setName(rs.getString("NAME"));
			item.setUrl(rs.getString("URL"));
			item.setTitle(rs.getString("TITLE"));
			item.setParentId(Integer.parseInt(rs.getString("PARENTID")));
			item.setFunctionId(Integer.parseInt(rs.getString("FUNCTIONID")));
			item.setIcon(rs.getString("ICON"));
			item.setOpen(rs.getInt("OPEN"));
			item.setIconOpen(rs.getString("ICONOPEN"));
			item.setTarget((rs.getString("TARGET")));
			item.setSort(rs.getInt("SORT"));
			item.setTitleStyle(rs.getString("TITLESTYLE"));
			return item;
		}
	}

	/**
	 * Copies the two key columns of a role-function row as strings.
	 */
	protected class RoleFunctionMapper implements RowMapper {
		public RoleFunction mapRow(ResultSet rs, int rowNum) throws SQLException {
			RoleFunction item = new RoleFunction();
			item.setFunctionId(rs.getString("FUNCTIONID"));
			item.setRoleId(rs.getString("ROLEID"));
			return item;
		}
	}
	/**
	 * Copies the role and user ids of a user-role row as strings.
	 */
	protected class UserRoleMapper implements RowMapper {
		public UserRole mapRow(ResultSet rs, int rowNum) throws SQLException {
			UserRole item = new UserRole();
			item.setRoleId(rs.getString("roleId"));
			item.setUserId(rs.getString("userId"));
			return item;
		}
	}
	
}
