/*
 * Quartz trigger listener that closes out a run of an exchange task. After the job finishes, it
 * marks the task complete through the task DAO. For jobs scheduled to run once, it also deletes
 * the job from the scheduler. It never vetoes a run and does nothing on fired or misfired events.
 */
package com.melvivel.d2d.container.scheduler.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.container.config.TaskConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerListener;

public class TriggerListenerImpl implements TriggerListener {
    private static final Log log = LogFactory.getLog(TriggerListenerImpl.class);
    /**
     * Listener name given at construction; getName hands it to Quartz to identify the listener.
     */
    private String name;

    public TriggerListenerImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void triggerFired(Trigger trigger, JobExecutionContext jobExecutionContext) {
    }

    public boolean vetoJobExecution(Trigger trigger, JobExecutionContext jobExecutionContext) {
        return false;
    }

    public void triggerMisfired(Trigger trigger) {
    }

    /**
     * Reads the same TaskConfig entry that DefaultExchangeJob used, so the job data map must still
     * hold it when this callback runs.
     */
    public void triggerComplete(Trigger trigger, JobExecutionContext jobExecutionContext, int triggerInstructionCode) {
        Scheduler scheduler = jobExecutionContext.getScheduler();
        JobDetail jobDetail = jobExecutionContext.getJobDetail();
        String jobName = jobDetail.getName();
        String group = jobDetail.getGroup();
        String schedulerMode = jobDetail.getJobDataMap().getString(ExChangeConstant.Scheduler_MODE);
        TaskConfig taskConfig = (TaskConfig) jobExecutionContext.getJobDetail().getJobDataMap().get(ExChangeConstant.EXCHANGE_TASKCONFIG);
        TaskDAO taskDAO = DAOContextFactory.getTaskDAO();
        taskDAO.updateTaskStateById(taskConfig.getId(), ExChangeConstant.TASK_STATE_COMPLETE);
        if (log.isDebugEnabled()) {
            log.debug("是否移除任务=");
            log.debug("scheduler_MODE=" + schedulerMode);
            log.debug("jobName=" + jobName);
            log.debug("group=" + group);
        }
        // Only the run-once mode removes the job. Any other mode value, including null when the
        // entry is absent, leaves the job scheduled for its next trigger. A deletion failure is
        // logged and swallowed, so the task state stays complete.
        if (ExChangeConstant.Scheduler_MODE_ONECE.equals(schedulerMode)) {
            try {
                scheduler.deleteJob(jobName, group);
                if (log.isDebugEnabled()) {
                    log.debug("移除任务成功=");
                }
            } catch (SchedulerException e) {
                log.debug("移除任务失败=");
                e.printStackTrace();
            }
        }
    }
}
