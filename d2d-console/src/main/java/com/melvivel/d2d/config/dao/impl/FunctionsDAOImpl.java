/*
 * Builds the ordered list of functions a user may see from the d2d_function table.
 * getFunctionsByUser resolves a role for the user name and loads the functions granted to that
 * role. It then arranges them depth-first from the root function with ID 0, so each parent comes
 * before its children.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.FunctionsDAO;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.RowMapper;

public class FunctionsDAOImpl extends BaseDAO implements FunctionsDAO{

	private static final Log log = LogFactory.getLog(FunctionsDAOImpl.class);

	
	/* 
	 * 此方法按照父子顺序拼
	 */
	@Override
	public List<Function> getFunctionsByUser(User user) {
		// The role comes first from the user's own role links, with the group role query as the
		// fallback; only the ROLEID of the returned map row is used.
		List<Function> result=null;
		List<Function> newl=new ArrayList<Function>();
		String sql1 = "select distinct userrole.roleId from d2d_user as user,d2d_userrole as userrole where user.userId=userrole.userId and user.userName=?";
		String sql2 = "select distinct grouprole.roleId from d2d_user as user,d2d_usergroup as usergroup,d2d_grouprole as grouprole where user.userId=usergroup.userId and usergroup.groupId=grouprole.groupId and user.userName=?";

		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		//先查user的角色,若没有角色，再查用户所在组的角色
		
		Map map=jdbcTemplate.queryForMap(sql1, user.getUserName());
		String roleId=String.valueOf(map.get("ROLEID"));
		
		if(roleId==null||roleId.length()==0){
			Map maps=jdbcTemplate.queryForMap(sql2, user.getUserName());
			roleId=String.valueOf(maps.get("ROLEID"));
		}
		//帖子角色拥有的功能部件
		String rolefunctionsql="select * from d2d_function where functionId in (select functionId from d2d_rolefunction where roleId=?)";

		// Only the functions granted to that role are candidates for the tree.
		result = jdbcTemplate.query(rolefunctionsql, new Object[] { roleId }, new FunctionMapper());
		
		String rootsql="select * from d2d_function where functionId='0'";
		// The root is fetched separately, placed first, and removed from the candidate list so the
		// traversal starts below it.
		Function root=jdbcTemplate.queryForObject(rootsql, new FunctionMapper());
		
		newl.add(root);
		result.remove(getIndex(result,root));
		getOrderResult(root,result,newl);
		return newl;
	}
	
	/**
	 * Returns the position of the first entry with the same functionId, or -1 if none matches.
	 */
	private int getIndex(List<Function> l,Function f){
		for(int i=0;i<l.size();i++){
			if(l.get(i).getFunctionId()==f.getFunctionId()){
				return i;
			}
		}
		return -1;
	}
	
	//深度优先遍历
	private void getOrderResult(Function parent,List<Function> children,List<Function> newl){
		// Each node is added once, then every candidate whose parentId equals its functionId is
		// visited in list order. For example, root 0 with candidates 1 (parent 0), 3 (parent 0)
		// and 2 (parent 1) yields 0, 1, 2, 3. Candidates not reachable from the root are left out.
		if(!newl.contains(parent)){
			newl.add(parent);
		}
		for(int i=0;i<children.size();i++){
			if(children.get(i).getParentId()==parent.getFunctionId()){
				getOrderResult(children.get(i),children,newl);
			}
		}
	}
	
	//取parent的孩子function列表
	public List<Function> getChildren(Function f){
		// Selects the direct children by parentId, with the ID quoted into the SQL text.
		String sql="select * from d2d_function where parentId='"+f.getFunctionId()+"'";
		JdbcTemplateExtend jdbcTemplate = super.getJdbcTemplate();
		return jdbcTemplate.query(sql, new FunctionMapper());
	}

	/**
	 * Reads URI and DESCRIPTION and parses PARENTID and FUNCTIONID as integers, throwing
	 * NumberFormatException on a NULL or non-numeric value.
	 */
	protected class FunctionMapper implements RowMapper<Function> {
		
		@Override
		public Function mapRow(ResultSet rs, int rowNum) throws SQLException {
			Function item = new Function();
			item.setName(rs.getString("NAME"));
			item.setUri(rs.getString("URI"));
			item.setTitle(rs.getString("TITLE"));
			item.setParentId(Integer.parseInt(rs.getString("PARENTID")));
			item.setFunctionId(Integer.parseInt(rs.getString("FUNCTIONID")));
			item.setDescription(rs.getString("DESCRIPTION"));
			
			return item;
		}
	}
}
