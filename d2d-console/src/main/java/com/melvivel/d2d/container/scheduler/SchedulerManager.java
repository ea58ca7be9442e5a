/*
 * A single Quartz scheduler with in-memory job storage sits behind the lazily created singleton;
 * start must succeed before executeTask, pausetask or resumeJob, because only start assigns the
 * scheduler field. executeTask replaces any job with the task's id and picks a one-shot or a cron
 * trigger from the run mode and expression, both named with the task id in the default group.
 */
package com.melvivel.d2d.container.scheduler;

import com.melvivel.d2d.container.config.TaskConfig;
import com.melvivel.d2d.container.scheduler.impl.DefaultExchangeJob;
import com.melvivel.d2d.container.scheduler.impl.TriggerListenerImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 任务调度管理: 任务id即作业名, 作业数据带任务配置和执行模式
 */
public class SchedulerManager {
	private static final Log log = LogFactory.getLog(SchedulerManager.class);

	private static SchedulerManager schedulerManager = null;

	private Scheduler scheduler;

	public static synchronized SchedulerManager getInstance() {
		if (schedulerManager == null) {
			schedulerManager = new SchedulerManager();
		}
		return schedulerManager;
	}

	private SchedulerManager() {
	}

	/**
	 * 启动调度器(内存存储)
	 */
	public void start() {
		try {
			Properties props = new Properties();
			props.setProperty("org.quartz.scheduler.instanceName", "D2dScheduler");
			props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
			props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
			// At most ten jobs run at once; with RAMJobStore below, scheduled jobs exist only in
			// memory and are gone after a restart.
			props.setProperty("org.quartz.threadPool.threadCount", "10");
			props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
			scheduler = new StdSchedulerFactory(props).getScheduler();
			scheduler.addGlobalTriggerListener(new TriggerListenerImpl("d2dTriggerListener"));
			scheduler.start();
			log.info("任务调度启动完成");
		} catch (SchedulerException e) {
			log.error("任务调度启动失败", e);
		}
	}

	/**
	 * 关闭调度器
	 */
	public void stop() {
		try {
			if (scheduler != null) {
				scheduler.shutdown();
			}
		} catch (SchedulerException e) {
			log.error("任务调度关闭失败", e);
		}
	}

	/**
	 * 执行任务: anytime(或无表达式)立即执行一次, onece/again按cron表达式及起止时间执行
	 */
	public void executeTask(TaskConfig taskConfig) throws SchedulerException {
		String id = taskConfig.getId();
		// Deleting first lets a repeat call for the same id replace its schedule; a job that does
		// not exist is not an error.
		scheduler.deleteJob(id, Scheduler.DEFAULT_GROUP);
		JobDetail jobDetail = new JobDetail(id, Scheduler.DEFAULT_GROUP, DefaultExchangeJob.class);
		jobDetail.getJobDataMap().put("EXCHANGE_TASKCONFIG", taskConfig);
		jobDetail.getJobDataMap().put("Scheduler_MODE", taskConfig.getRunMode());
		String expression = taskConfig.getExpression();
		Trigger trigger;
		// Example: runMode ANYTIME with a cron expression still lands here because the match
		// ignores case, as does runMode onece with the expression "null"; both fire once
		// immediately.
		if ("anytime".equalsIgnoreCase(taskConfig.getRunMode()) || expression == null
				|| expression.trim().length() == 0 || "null".equals(expression)) {
			// Built from just name and group, a SimpleTrigger starts now and repeats zero times.
			trigger = new SimpleTrigger(id, Scheduler.DEFAULT_GROUP);
		} else {
			CronTrigger cronTrigger = new CronTrigger(id, Scheduler.DEFAULT_GROUP);
			try {
				cronTrigger.setCronExpression(expression);
			} catch (ParseException e) {
				throw new SchedulerException("任务表达式格式错误:" + expression, e);
			}
			Date startTime = parseTime(taskConfig.getStartTime());
			// Left unset, the trigger keeps the start time set when it was constructed.
			if (startTime != null) {
				cronTrigger.setStartTime(startTime);
			}
			// parseTime gives null for an empty end time, which leaves the cron schedule without
			// an end.
			cronTrigger.setEndTime(parseTime(taskConfig.getEndTime()));
			trigger = cronTrigger;
		}
		scheduler.scheduleJob(jobDetail, trigger);
		if (log.isDebugEnabled()) {
			log.debug("任务[" + id + "]已调度, 模式:" + taskConfig.getRunMode() + " 表达式:" + expression);
		}
	}

	public void pausetask(String id, String group) throws SchedulerException {
		// A null group means the default group that executeTask uses.
		scheduler.pauseJob(id, group == null ? Scheduler.DEFAULT_GROUP : group);
	}

	public void resumeJob(String id, String group) throws SchedulerException {
		scheduler.resumeJob(id, group == null ? Scheduler.DEFAULT_GROUP : group);
	}

	private Date parseTime(String time) throws SchedulerException {
		if (time == null || time.trim().length() == 0 || "null".equals(time)) {
			return null;
		}
		try {
			// A new format per call because SimpleDateFormat is not safe to share across threads;
			// it parses leniently, so minute 75 rolls into the next hour instead of failing.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim());
		} catch (ParseException e) {
			throw new SchedulerException("任务时间格式错误:" + time, e);
		}
	}
}
