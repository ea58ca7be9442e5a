/*
 * Contract for task control: start, stop, delete and update a Task, each reporting success as a
 * boolean, with a TaskDAO injected.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.pojo.Task;

public interface ManageTask {

    public void setTaskDao(TaskDAO taskDao) ;

    public boolean startup(Task task);

    public boolean stop(Task task);

    public boolean deleteTask(Task task);

    public boolean updateTask(Task task);


}
