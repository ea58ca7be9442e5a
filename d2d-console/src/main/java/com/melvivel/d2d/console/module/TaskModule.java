/*
 * Declares the task operations a console action calls: state change, add, bulk delete, lookup by
 * id, and paged lists with or without filters.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.pojo.Task;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface TaskModule {
	public void setTaskDAO(TaskDAO taskDAO);

	public int updateTaskStateById(String id, String taskState) throws DataAccessException;

	/**
	 * Declares checked Exception, so callers must catch or rethrow it; DataAccessException on the
	 * other methods is unchecked.
	 */
	public void addTask(Task task) throws Exception;

	public void deleteTasks(String[] taskID);

	public Task getTask(String taskID) throws DataAccessException;

	public List getTask(int start, int max) throws DataAccessException;

	public int getListSize(String taskName, String taskstate, String taskmode, String exchangeMode);

	public List getList(String taskName, String taskstate, String taskmode, String exchangeMode, int start, int max);

	public int getListSize();
}
