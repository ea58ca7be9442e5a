/*
 * Changes a task's stored state or deletes the task through the injected TaskDAO, and reports the
 * result as a boolean.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.module.ManageTask;

public class ManageTaskImpl implements ManageTask {
    private TaskDAO taskDao;

    public void setTaskDao(TaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    public boolean startup(Task task) {
        // True only when at least one row was updated, so an unknown id gives false.
        return taskDao.updateTaskStateById(task.getId(), "start") > 0;
    }

    public boolean stop(Task task) {
        return taskDao.updateTaskStateById(task.getId(), "stop") > 0;
    }

    public boolean deleteTask(Task task) {
        // Returns true whenever delete returns without throwing.
        taskDao.delete(task.getId());
        return true;
    }

    public boolean updateTask(Task task) {
        return taskDao.updateTaskStateById(task.getId(), task.getTaskState()) > 0;
    }
}
