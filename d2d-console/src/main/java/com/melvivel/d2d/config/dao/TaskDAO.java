/*
 * Declares task storage: insert, state update, single and batch delete, fetch by id, page all
 * tasks, list tasks in a given state, and a filtered list-and-count pair. DataAccessException is
 * Spring's unchecked exception, so its throws clauses are not required, and their absence on the
 * count and filtered list methods does not rule it out.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Task;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface TaskDAO {

	public void insert(Task task) throws DataAccessException;

	public int updateTaskStateById(String taskId, String TaskState)
			throws DataAccessException;

	public void delete(String id) throws DataAccessException;

	public void deleteTasks(String[] ids) throws DataAccessException;

	public Task getTask(String id) throws DataAccessException;

	public List getTask(int start, int size) throws DataAccessException;

	public List getTaskRun(String taskState) throws DataAccessException;

	/**
	 * Count counterpart of the filtered getList below, taking the same four filters.
	 */
	public int getListSize(String taskName, String taskState, String taskMode,
			String exchangeMode);

	public List getList(String taskName, String taskState, String taskMode, String exchangeMode,
			int start, int size);

	public int getListSize();
}
