/*
 * Reads and writes rows of the D2D_TASK table through the JdbcTemplateExtend that BaseDAO
 * supplies, handing callers Task objects built by the inner TaskMapper. Most writes run one SQL
 * statement each, while delete() wraps its statement in a transaction it opens and ends itself.
 * The filtered listing and its count build the same WHERE clause from the same four optional
 * values, so a paged view can pair getList with getListSize; the two builders must stay identical
 * or the page total and the rows disagree. Start and end times left unset are written as the text
 * null and turned back into Java nulls on read.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.pojo.Task;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Each method fetches the template from BaseDAO on every call and keeps no instance state between
 * calls.
 */
public class TaskDAOImpl extends BaseDAO implements TaskDAO {
	private static final Log log = LogFactory.getLog(TaskDAOImpl.class);

	public void insert(Task task) throws DataAccessException {

		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		// The id comes from BaseDAO.generateId for the ID column of D2D_TASK and is set on the
		// passed task before the insert, so the caller can read the new id afterwards.
		String id = this.generateId("D2D_TASK", "ID",
				BaseDAO.TYPE_INT, 8);
		task.setId(id);
		// The twelve columns and twelve placeholders pair up by position with params below, so a
		// new column needs an entry in both at the same place.
		String insertsql = "INSERT INTO D2D_TASK ( ID , TASKNAME , TASKSTATE , SERVERID , EXCHANGEMODE , TASKMODE " +
				",STARTTIME,ENDTIME, TASKCRONTRIGGER , NODEID , USERID ,CREATETIME ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
		// 未给的起止时间、周期和节点存为文本 "null"(时间列非空，TaskMapper 按此读回)
		Object[] params = { task.getId(), task.getTaskName(), task.getTaskState(),
				task.getServiceid(), task.getExchangeMode(), task.getTaskMode(),
				String.valueOf(task.getStartTime()), String.valueOf(task.getEndTime()),
				String.valueOf(task.getTaskCronTrigger()), String.valueOf(task.getNode()),
				task.getUserId(), task.getCreateTime() };

		templateExtend.update(insertsql, params);
	}

	/**
	 * Returns the number of rows changed, so 0 means no task has that id.
	 */
	public int updateTaskStateById(String id, String taskState)
			throws DataAccessException {
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		String sql = "UPDATE D2D_TASK SET TASKSTATE=? WHERE ID=?";

		return templateExtend.update(sql, new Object[] { taskState, id });
	}

	public int getListSize(String taskName,String taskstate,String taskmode,String exchangeMode) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT COUNT(*) FROM D2D_TASK ");
		// WHERE 1=1 lets each optional filter below begin with and, whatever subset of them
		// applies.
		sql.append(" WHERE 1=1 ");
		// A null or all-blank value skips its filter, but a value that passes is bound untrimmed:
		// taskName " t1" adds TASKNAME=? bound to " t1", which does not match a row named t1.
		if (taskName != null && !taskName.trim().equals("")) {
			sql.append(" and TASKNAME=? ");
			args.add(taskName);
		}if (taskstate != null && !taskstate.trim().equals("")) {
			sql.append(" and ");
			sql.append("TASKSTATE=? ");
			args.add(taskstate);
		}
		if (taskmode != null && !taskmode.trim().equals("")) {
			sql.append(" and ");
			sql.append("TASKMODE=? ");
			args.add(taskmode);
		}
		if (exchangeMode != null && !exchangeMode.trim().equals("")) {
			sql.append(" and ");
			sql.append("EXCHANGEMODE=? ");
			args.add(exchangeMode);
		}
		// Placeholders were appended in the same order as args, which keeps each ? bound to its
		// own value; with only taskstate "x" given the SQL ends in WHERE 1=1  and TASKSTATE=? and
		// args is [x].
		return template.queryForInt(sql.toString(), args.toArray());
	}

	/**
	 * Applies the same filters as getListSize, then passes start and max to the template's paged
	 * query so that only one page of rows is mapped.
	 */
	public List getList(String taskName,String taskstate,String taskmode,String exchangeMode,  int start,
						int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sql = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sql.append("SELECT * FROM D2D_TASK ");
		sql.append(" WHERE 1=1 ");
        if (taskName != null && !taskName.trim().equals("")) {
            sql.append(" and TASKNAME=? ");
            args.add(taskName);
        }if (taskstate != null && !taskstate.trim().equals("")) {
			sql.append(" and ");
			sql.append("TASKSTATE=? ");
			args.add(taskstate);
		}
		if (taskmode != null && !taskmode.trim().equals("")) {
			sql.append(" and ");
			sql.append("TASKMODE=? ");
			args.add(taskmode);
		}
		if (exchangeMode != null && !exchangeMode.trim().equals("")) {
			sql.append(" and ");
			sql.append("EXCHANGEMODE=? ");
			args.add(exchangeMode);
		}
		return template.query(String.valueOf(sql), args.toArray(), new TaskMapper(),start,max);
	}

	public void delete(String taskID) throws DataAccessException {

		String sql = "DELETE FROM D2D_TASK  WHERE ID =?";
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		DataSourceTransactionManager transactionManager = getTransactionManager();
		// The transaction is opened before the template runs so the delete happens inside it; a
		// DataAccessException rolls it back and is rethrown unchanged, otherwise it is committed.
		TransactionStatus transactionStatus = transactionManager.getTransaction(transactionDefinition);
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		try {
			templateExtend.update(sql, new Object[] { taskID });
		} catch (DataAccessException e) {
			transactionManager.rollback(transactionStatus);
			throw e;
		}
		transactionManager.commit(transactionStatus);

	}

	/**
	 * Sends one batch with a parameter row per id, so an id that matches nothing just deletes no
	 * row; unlike delete() this opens no transaction of its own.
	 */
	public void deleteTasks(String[] taskIDs) throws DataAccessException {
		String sql = "DELETE FROM D2D_TASK  WHERE ID =?";
		List<Object[]> args = new ArrayList<Object[]>();
		for (int i = 0; i < taskIDs.length; i++) {
			String taskID = taskIDs[i];
			args.add(new Object[] { taskID });
		}
		JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
		templateExtend.batchUpdate(sql, args);

	}

	public Task getTask(String taskID) throws DataAccessException {
		Task task = null;
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = "SELECT * FROM D2D_TASK  WHERE ID=?";
		try {
			// queryForObject throws EmptyResultDataAccessException when no row matches, which is
			// caught so the method returns null; more than one matching row still ends in an
			// exception.
			task = (Task) template.queryForObject(sql, new Object[] { taskID }, new TaskMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return task;
	}

	public List getTask(int start, int max) throws DataAccessException {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT *  FROM D2D_TASK  ";
		return template.query(sql, new TaskMapper(), start, max);
	}

	/**
	 * Returns every task in the given state, without paging.
	 */
	public List getTaskRun(String taskState) throws DataAccessException {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT *  FROM D2D_TASK  where TASKSTATE=?";
		return template.query(sql, new Object[] { taskState }, new TaskMapper());
	}

	public int getListSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT COUNT(*) FROM D2D_TASK ";
		return template.queryForInt(sql);
	}

	public List getTaskByuserId(String userId) throws DataAccessException {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT *   FROM D2D_TASK  WHERE USERID=?";
		return template.query(sql, new Object[] { userId }, new TaskMapper());
	}

	public List getTask() throws DataAccessException {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		String sql = " SELECT  *  FROM D2D_TASK  ";
		return template.query(sql, new TaskMapper());
	}

	/**
	 * Column labels here must match D2D_TASK; RESOURCES is read into exchangeResource although
	 * insert() writes no value to that column.
	 */
	protected class TaskMapper implements RowMapper {
		public Task mapRow(ResultSet rs, int rowNum) throws SQLException {
			Task item = new Task();
			item.setId(rs.getString("ID"));
			item.setTaskName(rs.getString("TASKNAME"));
			item.setTaskState(rs.getString("TASKSTATE"));
			item.setServiceid(rs.getString("SERVERID"));
			item.setExchangeMode(rs.getString("EXCHANGEMODE"));
			item.setTaskMode(rs.getString("TASKMODE"));
            // insert() stores a missing time as the text "null"
            if (rs.getString("STARTTIME").equalsIgnoreCase("null")){
                item.setStartTime(null);
            }else{
                item.setStartTime(rs.getString("STARTTIME"));

            }

            if (rs.getString("ENDTIME").equalsIgnoreCase("null")){
                item.setEndTime(null);
            }else {
                item.setEndTime(rs.getString("ENDTIME"));
            }
			// Unlike the times, the cron trigger and node are kept as stored, so one saved as
			// missing comes back as the text null.
			item.setTaskCronTrigger(rs.getString("TASKCRONTRIGGER"));
			item.setExchangeResource(rs.getString("RESOURCES"));
			item.setNode(rs.getString("NODEID"));
			item.setUserId(rs.getString("USERID"));
			item.setCreateTime(rs.getString("CREATETIME"));
			return item;
		}
	}
}
