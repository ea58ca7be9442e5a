package com.melvivel.d2d.console.dao;

import com.melvivel.d2d.config.pojo.Protocol;

/**
 * @ClassName: TempTableDAO
 * @Description: 创建日志临时表
 */
public interface TempTableDAO {
	/**
	 * @Title: setDataSource
	 * @Description: 设置数据库连接池
	 */
	void setDataSource(Protocol protocol);

	/**
	 * @Title: createTempTable
	 * @Description: 生成临时表
	 */
	void createTempTable();

	/**
	 * @Title: removeTempTable
	 * @Description: 删除临时表
	 */
	void removeTempTable();
}
