package com.melvivel.d2d.console.dao;

import com.melvivel.d2d.config.pojo.Protocol;

/**
 * @ClassName： TriggerDAO
 * @Description： 创建更新触发器
 */
public interface TriggerDAO {

	/**
	 * @Title: setDataSource
	 * @Description: 设置数据库连接池
	 */
	void setDataSource(Protocol protocol);

	/**
	 * @Title: createTrigger
	 * @Description: 生成数据库触发器
	 */
	void createTrigger(String[] tables);

	/**
	 * Returns whether a trigger matching triggernames exists, as the name suggests.
	 */
	boolean triggerExist(String triggernames);

	/**
	 * @Title: removeTrigger
	 * @Description: 删除触发器
	 */
	void removeTrigger(String triggername);

}
