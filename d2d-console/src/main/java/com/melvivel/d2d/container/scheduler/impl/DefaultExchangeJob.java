/*
 * Quartz job that runs one configured data exchange. It takes the TaskConfig stored in the job's
 * data map, records the task as running through the task DAO, then passes the config to the shared
 * Exchange. TriggerListenerImpl.triggerComplete records completion when that listener is
 * registered.
 */
package com.melvivel.d2d.container.scheduler.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.container.config.TaskConfig;
import com.melvivel.d2d.container.runtime.Exchange;
import com.melvivel.d2d.container.runtime.ExchangeHelper;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class DefaultExchangeJob implements Job {
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        JobDetail jobDetail = jobExecutionContext.getJobDetail();
        JobDataMap jobDataMap = jobDetail.getJobDataMap();
        TaskConfig taskConfig = (TaskConfig) jobDataMap.get(ExChangeConstant.EXCHANGE_TASKCONFIG);
        TaskDAO taskDAO = DAOContextFactory.getTaskDAO();
        // The running state is written before the run starts, so it is already set while
        // exchange.run works and stays set until something else changes it.
        taskDAO.updateTaskStateById(taskConfig.getId(), ExChangeConstant.TASK_STATE_RUNNING);
        Exchange exchange = ExchangeHelper.getExchange();
        exchange.run(taskConfig);
    }
}
