/*
 * Declares access to metadata configuration keyed by sid. It offers overloaded lookups, single and
 * batch deletes, and list-and-count pairs for paging, either by sid and type, by sid and a time
 * window, or unfiltered.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.MetaInf;

import java.util.List;

public interface MetaInfDAO {
	// 条件查询
	public MetaInf getMetaInfBySid(String sid, String type);

	// 按照sid查询
	public MetaInf getMetaInfBySid(String sid);

	// 按照sid查询列表
	public MetaInf[] getMetaInfsBySid(String sid);

	// 按照sid查询转换配置
	public MetaInf getMetaInfBySidTarget(String sidTarget);

	// insert操作
	public int addMetaInf(MetaInf metaInf);

	// 删除操作
	public int deleteMetaInf(String sid);

	// 删除操作
	public int[] deleteMetaInf(String[] sids);

	// 查询列表
	public List getMetaInfs(String sid, String type, int start, int size);

	// 获取MetaInf配置的条目总数，分页查询使用
	public int getMetaInfSize(String sid, String type);

	// 查询元数据配置
	public List getMetaInfs(String sid);

	// 查询元数据配置
	public List getMetaInfs();

	// 带关键字查询列表
	public List getMetaInfs(String sid, String starttime, String endtime, int start,
			int size);

	// 获取MetaInf配置的条目总数，分页查询使用
	public int getMetaInfSize(String sid, String starttime, String endtime);

	/**
	 * Unfiltered paged list; the no-argument getMetaInfSize below is its count counterpart for
	 * paging.
	 */
	public List getMetaInfs(int start, int size);

	public int getMetaInfSize();
}
