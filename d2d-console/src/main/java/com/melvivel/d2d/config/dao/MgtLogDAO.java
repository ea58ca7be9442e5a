/*
 * Data-access contract for management log records: look up by id, page through results, insert and
 * delete. Paging takes and returns a Page object.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.MgtLog;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

public interface MgtLogDAO {
	/**
	 * 通过日志ID得到日志
	 */
	public MgtLog getMgtLogById(String id);

	/**
	 * 分页查询日志
	 */
	public Page findMgtLogByPage(Page page, Map<Object, Object> params);

	/**
	 * 添加一条管理日志
	 */
	public int addMgtLog(MgtLog mgtLog);

	/**
	 * 删除指定ID的日志
	 */
	public int delMgtLog(String id);
}
