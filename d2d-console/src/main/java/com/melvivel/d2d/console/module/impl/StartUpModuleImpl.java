/*
 * Starts or pauses a scheduled task depending on the deployment mode. Both start and pausetask
 * first copy the task into a TaskConfig. In embedded mode they pass it, with a command word and
 * the task's current state, to a D2dExecute run on a new thread. That thread drives the
 * Quartz-backed SchedulerManager and then records the new state through the TaskModule. In outside
 * mode the config is serialized and the task's node is looked up.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;
import com.melvivel.d2d.console.module.StartUpModule;
import com.melvivel.d2d.console.module.TaskModule;
import com.melvivel.d2d.container.config.TaskConfig;
import com.melvivel.d2d.container.scheduler.SchedulerManager;

import org.apache.commons.lang.SerializationUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.SchedulerException;

/**
 * 当任务发布成功,处理任务的启动,或者暂停任务.
 *
 */
public class StartUpModuleImpl implements StartUpModule {
    private static final Log log = LogFactory.getLog(StartUpModuleImpl.class);


    public void start(Task task) {

        TaskConfig taskConfig = buildTaskConfig(task);

        // The mode comparison ignores case; a mode matching neither embedded nor outside does
        // nothing at all.
        if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
            // 如果是在容器中,直接触发.
            new Thread(new D2dExecute(taskConfig, "start", task.getTaskState())).start();
        } else if (ExChangeConstant.NODE_DEPLOYMENT_OUTSIDE.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {

            SerializationUtils.serialize(taskConfig);
            NodeModule nodeModule = ModuleContextFactory.getNodeModule();
            // The literal string "null" is treated the same as a missing node.
            if (task.getNode() != null && !task.getNode().equals("null")) {

                nodeModule.getNodeByid(task.getNode());


            }
        }


    }


    public void pausetask(Task task) {
        TaskConfig taskConfig = buildTaskConfig(task);
        if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
            // 如果是在容器中,直接触发.
            new Thread(new D2dExecute(taskConfig, "pause", task.getTaskState())).start();
        } else if (ExChangeConstant.NODE_DEPLOYMENT_OUTSIDE.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {

            SerializationUtils.serialize(taskConfig);
            NodeModule nodeModule = ModuleContextFactory.getNodeModule();
            if (task.getNode() != null && !task.getNode().equals("null")) {

                nodeModule.getNodeByid(task.getNode());


            }
        }
    }


    /**
     * Copies seven fields; the task's state is not part of TaskConfig and is handed to D2dExecute
     * separately.
     */
    private TaskConfig buildTaskConfig(Task task) {
        TaskConfig taskConfig = new TaskConfig();
        taskConfig.setId(task.getId());
        taskConfig.setExchangeType(task.getExchangeMode());
        taskConfig.setExpression(task.getTaskCronTrigger());
        taskConfig.setServiceId(task.getServiceid());
        taskConfig.setRunMode(task.getTaskMode());
        taskConfig.setStartTime(task.getStartTime());
        taskConfig.setEndTime(task.getEndTime());
        return taskConfig;
    }


    /**
     * Runnable that applies one command to the scheduler and then stores the resulting task state;
     * each field is set once in the constructor.
     */
    private class D2dExecute implements Runnable {
        private TaskConfig taskConf;

        private String taskSate;

        private String cmd;


        private D2dExecute(TaskConfig taskConfig, String cmd, String taskSate) {
            this.taskConf = taskConfig;
            this.taskSate = taskSate;
            this.cmd = cmd;
        }


        /**
         * The "pause" command always pauses. Otherwise the action depends on the state captured
         * when the task was handed over: a paused task is resumed, a stopped one is executed, and
         * any other state is executed only when the run mode is the anytime mode; in every other
         * case nothing happens. Each branch updates the stored state only after the scheduler call
         * returns.
         */
        public void run() {
            SchedulerManager schedulerManager = SchedulerManager.getInstance();
            try {
                TaskModule taskModule = ModuleContextFactory.getTaskModule();
                String id = taskConf.getId();
                if (cmd.equals("pause")) {
                    schedulerManager.pausetask(id, null);
                    taskModule.updateTaskStateById(id, ExChangeConstant.TASK_STATE_PAUSE);
                } else if (ExChangeConstant.TASK_STATE_PAUSE.equalsIgnoreCase(taskSate)) {//如果任务是挂起状态.
                    schedulerManager.resumeJob(taskConf.getId(), null);
                    taskModule.updateTaskStateById(id, ExChangeConstant.TASK_STATE_STARTING);
                } else if (ExChangeConstant.TASK_STATE_STOP.equalsIgnoreCase(taskSate)) {
                    schedulerManager.executeTask(taskConf);
                    taskModule.updateTaskStateById(id, ExChangeConstant.TASK_STATE_STARTING);
                } else if (taskConf.getRunMode().equalsIgnoreCase(ExChangeConstant.Scheduler_MODE_ANYTIME)) {//触发时才启动.
                    schedulerManager.executeTask(taskConf);
                    taskModule.updateTaskStateById(id, ExChangeConstant.TASK_STATE_STARTING);
                }

            } catch (SchedulerException e) {

                // A SchedulerException is only printed, so the stored state keeps its old value
                // when the scheduler call fails.
                e.printStackTrace();
            }

        }
    }


}
