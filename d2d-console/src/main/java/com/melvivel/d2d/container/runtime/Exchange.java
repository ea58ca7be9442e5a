package com.melvivel.d2d.container.runtime;

import com.melvivel.d2d.container.config.TaskConfig;

/**
 * ExchangeHelper.getExchange() supplies the implementation used to run each task.
 */
public interface Exchange {

	/**
	 * 执行交换任务
	 * @param taskConfig 任务配置
	 */
	public void run(TaskConfig taskConfig);

}
