/*
 * Turns the data collected by a task-setup guide into a Task. execute parses the guidedata JSON
 * parameter and checks that the proxy service has a data adapter with a target service and an
 * inbound protocol adapter, and that the target has an outbound one. createScheduler then copies
 * the task fields and, through buildCronTrigger, derives a Quartz cron expression from the
 * schedule choices. Every outcome, failures included, is reported as text in message while the
 * action result stays SUCCESS.
 */
package com.melvivel.d2d.console.action.task.guide;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.DataAdapter;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.action.UserProperty;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.DataAdapterModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolAdapterModule;
import com.melvivel.d2d.console.module.TaskModule;

import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.json.JSONObject;
import org.quartz.CronExpression;

public class ConfigTaskAction extends ActionSupport {

	private static final Log log = LogFactory.getLog(ConfigTaskAction.class);
	private String message;
	private String guidedata;

	public ConfigTaskAction() {
	}

	public String execute() {
		try {
			ActionContext ctx = ActionContext.getContext();
			HttpServletRequest request = (HttpServletRequest) ctx
					.get(ServletActionContext.HTTP_REQUEST);
			guidedata = request.getParameter("guidedata");
			// 四步的数据
			JSONObject gData = new JSONObject(guidedata);
			String serviceid = gData.getString("serviceid");
			ModuleContextFactory.getProtocolModule();
			ProtocolAdapterModule protocolAdapterModule = ModuleContextFactory
					.getProtocolAdapterModule();
			DataAdapterModule dataAdapterModule = ModuleContextFactory
					.getDataAdapterModule();

			// 校验协议是否配置
			ProtocolAdapter protocolAdapterIn = protocolAdapterModule
					.getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_IN);
			// 获取数据适配器
			DataAdapter dataAdapter = dataAdapterModule.getDataAdapter(
					serviceid, ExChangeConstant.PROXY_ADAPTER);
			// 没有关联调用的业务，就不允许配置任务
			String targetServiceid = dataAdapter.getTargetServiceid();
			// A missing target service is reported before a missing inbound protocol, because the
			// outbound lookup needs the target id.
			if (targetServiceid == null) {
				message = "代理服务[" + serviceid + "]没有关联调用的业务！";
				return SUCCESS;
			}
			ProtocolAdapter protocolAdapterOut = protocolAdapterModule
					.getProtocolAdapter(dataAdapter.getTargetServiceid(),
							ExChangeConstant.P_TYPE_SERVERCE_OUT);

			if (protocolAdapterIn == null) {
				message = "代理服务[" + serviceid + "]没有设置接入协议！";
				return SUCCESS;
			}
			if (protocolAdapterOut == null) {
				message = "业务服务[" + targetServiceid + "]没有设置接出协议！";
				return SUCCESS;
			}

			Task task = new Task();
			// 设置服务
			task.setServiceid(serviceid);
			// An invalid cron raises ParseException here, which maps to the expression-format
			// message; a missing JSON key or any other error falls to the general catch and
			// "创建任务失败！".
			task = createScheduler(gData, task);
			// 设置用户
			UserProperty userProperty = new UserProperty(request);
			User user = userProperty.getUser();// 当前用户
			// The task's userId field receives the logged-in user's user name.
			task.setUserId(user.getUserName());
			task.setTaskState(ExChangeConstant.TASK_STATE_STOP);
			// 设置节点，本地和集群不一样
			if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance()
					.getMode()) == true) {
				task.setNode(null);
				// 保存任务
				TaskModule taskModule = ModuleContextFactory.getTaskModule();
				taskModule.addTask(task);
			} else {
				// 集群模式
				String nodeid = gData.getString("nodeid");
				task.setNode(nodeid);
			}
			message = "任务创建成功！";
		} catch (ParseException e) {
			message = "任务表达式格式错误！";
		} catch (Exception e) {
			e.printStackTrace();
			message = "创建任务失败！";
		}

		return SUCCESS;
	}

	/**
	 * Both schedule modes read fixed keys from the JSON, and getString throws when a key is
	 * missing. A taskmodetype matching neither mode leaves the cron and times unset and returns
	 * the task as it is.
	 */
	private Task createScheduler(JSONObject step4s, Task task)
			throws ParseException {
		// 获取任务属性信息
		// 获取任务名称
		String taskName = step4s.getString("taskname");
		task.setTaskName(taskName);
		// 获取数据交换方式:push或pull模式
		String exchangemode = step4s.getString("exchangemode");
		task.setExchangeMode(exchangemode);
		// 获取任务模式:执行策略
		String taskmodetype = step4s.getString("taskmodetype");
		task.setTaskMode(taskmodetype);

		// 根据步骤文档加载该任务的执行策略
		if (ExChangeConstant.Scheduler_MODE_AGAIN.equalsIgnoreCase(taskmodetype) == true) {
			
			// 参数一：执行频率:everyday、everyweek、everymonth 
			String frequency = step4s.getString("frequency");
			// 参数二：周期时间数值 例如：1 5 10 20 参数三:周期时间名称 s m h 例如：1s 20m 4h
			String cyclevalue = step4s.getString("cyclevalue");
			String cyclename = step4s.getString("cyclename");
			// 参数四：选择日期 例如：01,02,03,04, 
			String date = step4s.getString("date");
			// 参数五：选择周期 例如：0,1,2,3,4,5,6,都表示从周日到周六
			String week = step4s.getString("week");

			// 参数六：开始执行时间

			String starttime = step4s.getString("starttime");
			// starttime must be a date and a time separated by a space, with the time as h:m:s;
			// "2012-11-30 08:15:00" yields hour 08, minute 15, second 00. A value with no space or
			// fewer than three time parts throws an index exception, which execute's general catch
			// handles.
			String[] stArray = starttime.split(" ");
			String[] cyclestarttimeArray = stArray[1].split(":");
			String shour = cyclestarttimeArray[0];
			String sminite = cyclestarttimeArray[1];
			String ssecond = cyclestarttimeArray[2];
			String cron = buildCronTrigger(ssecond, sminite, shour, frequency,
					date, week, cyclevalue, cyclename, taskmodetype);
			if (CronExpression.isValidExpression(cron)) {
				task.setTaskCronTrigger(cron);
			} else {
				throw new ParseException("任务表达式格式错误", 1);
			}
			// 参数七：结束执行时间
			String endtime = step4s.getString("endtime");
			task.setStartTime(starttime);
			task.setEndTime(endtime);
		} else if (ExChangeConstant.Scheduler_MODE_ONECE.equalsIgnoreCase(taskmodetype) == true) {
			// 参数一：一次执行 例如：2012-11-31
			String oncedate = step4s.getString("oncedate");
			// 参数二：一次执行 例如：17:06:12
			String oncetime = step4s.getString("oncetime");

			String[] cyclestarttimeArray = oncetime.split(":");
			String shour = cyclestarttimeArray[0];
			String sminite = cyclestarttimeArray[1];
			String ssecond = cyclestarttimeArray[2];

			// onece
			String cron = buildCronTrigger(ssecond, sminite, shour, null, null,
					null, null, null, taskmodetype);
			if (CronExpression.isValidExpression(cron)) {
				// The start time joins date and time with a space, so "2012-11-30" and "17:06:12"
				// give "2012-11-30 17:06:12". No interval or calendar values are passed, so only
				// the clock fields and the week default shape the cron.
				task.setStartTime(oncedate + " " + oncetime);
				task.setTaskCronTrigger(cron);
			} else {
				throw new ParseException("任务表达式格式错误", 1);
			}
		}
		return task;
	}

	
	
	
	
	
	
	
	/**
	 *  
	 * @param sencond  
	 * @param minite
	 * @param hour
	 * @param frequency everyday、everyweek、everymonth
	 * @param date
	 * @param week
	 * @param cyclevalue 周期时间数值
	 * @param cyclename  周期时间名称
	 * @param taskmodetype again、onece
	 */
	public String buildCronTrigger(String sencond, String minite, String hour,
			String frequency, String date, String week, String cyclevalue,
			String cyclename, String taskmodetype) {
		// Builds a six-field Quartz expression (second, minute, hour, day of month, month, day of
		// week); the month field is always "*".
		StringBuffer cron = new StringBuffer();
		// S
		String cron_s = "*";
		// M
		String cron_m = "*";
		// H
		String cron_h = "*";
		// D
		String cron_D = "*";
		// MD
		String cron_MD = "*";
		// W
		String cron_W = "*";

		/**
		 * 如果没有丢个执行间隔时间周期，就使用具体的执行时间,否则，使用周期线性时间
		 */
		if (cyclevalue != null && "".equals(cyclevalue.trim()) == false
				&& "0".equals(cyclevalue) == false) {
			// A non-empty cycle value other than "0" switches to interval firing, with cyclename
			// matched exactly against "S", "M" and "H". For cyclevalue "5" with "M" the fields
			// become 0, 0/5 and *, firing every five minutes at second zero; an unmatched name
			// leaves all three "*".
			if ("S".equals(cyclename))
				cron_s = "0/" + cyclevalue;
			else if ("M".equals(cyclename)) {
				cron_s = "0";
				cron_m = "0/" + cyclevalue;
			} else if ("H".equals(cyclename)) {
				cron_s = "0";
				cron_m = "0";
				cron_h = "0/" + cyclevalue;
			}

		} else {
			// [0-59] *表示所有数字 */表示间隔
			if (cyclevalue == null || "".equals(cyclevalue.trim()) == true || "0".equals(cyclevalue)) {

				// Without an interval the given clock values are used, and a blank one becomes
				// "*"; seconds 11, minutes 10 and hours 18 give "11 10 18".
				cron_s = (sencond == null || "".equalsIgnoreCase(sencond.trim()) == true) ? "*"
						: sencond;
				cron_m = (minite == null || "".equalsIgnoreCase(minite.trim()) == true) ? "*"
						: minite;
				cron_h = (hour == null || "".equalsIgnoreCase(hour.trim()) == true) ? "*"
						: hour;
			}
		}

		// 日期
		cron_D = ("everyday".equalsIgnoreCase(frequency) == true ? "*" : "?");
		// Day of month is "*" for everyday, the chosen date list for everymonth, and "?"
		// otherwise, since Quartz expects one of the two day fields to be "?".
		if ("everyday".equalsIgnoreCase(frequency) == true) {
			cron_D = "*";
		} else if ("everymonth".equalsIgnoreCase(frequency) == true) {
			cron_D = date;
		}

		cron_MD = "*";
		// 星期几
		// 如果当前选择的执行模式是周期线性任务，且执行频率为每月或每天，则星期几的
		// 描述部分应该忽略，设置为?
		if (ExChangeConstant.Scheduler_MODE_AGAIN.equalsIgnoreCase(taskmodetype) == true) {
			// In repeat mode with everymonth or everyday the day-of-week field is "?"; otherwise a
			// blank week becomes "*". For the call in main, with frequency null, the result is "11
			// 10 18 ? * *" whenever "onece" does not match the repeat-mode constant.
			if ("everymonth".equalsIgnoreCase(frequency) == true
					|| "everyday".equalsIgnoreCase(frequency) == true) {
				cron_W = "?";
			} else {
				cron_W = (week == null || "".equalsIgnoreCase(week) == true) ? "*"
						: week;
			}
		} else {
			cron_W = (week == null || "".equalsIgnoreCase(week) == true) ? "*"
					: week;

		}

		cron.append(cron_s).append(" ");
		cron.append(cron_m).append(" ");
		cron.append(cron_h).append(" ");
		cron.append(cron_D).append(" ");
		cron.append(cron_MD).append(" ");
		cron.append(cron_W);
		if (log.isDebugEnabled())
			log.debug("Cron 表达式:" + cron);
		return cron + "";
	}

	public String getGuidedata() {
		return guidedata;
	}

	public void setGuidedata(String guidedata) {
		this.guidedata = guidedata;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Builds a once-mode expression for 18:10:11 and prints whether Quartz accepts it.
	 */
	public static void main(String[] args) {
		ConfigTaskAction configTaskAction = new ConfigTaskAction();

		String cron = configTaskAction.buildCronTrigger("11", "10", "18", null,
				null, null, null, null, "onece");
		boolean idd = CronExpression.isValidExpression(cron);
		if (!idd) {
			try {
				throw new ParseException("任务表达式格式错误", 1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		System.out.println("idd = " + idd);
	}
}
