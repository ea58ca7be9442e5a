/*
 * Declares transform-configuration storage keyed by sid, with add, single and batch delete, and
 * paged listing, either unfiltered or by sid and a time window.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Transform;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface TransformDAO {

	public Transform getTransformBySid(String sid); // 条件查询

	public int addTransform(Transform transform); // insert操作

	public int deleteTransform(String id); // 删除操作

	public void deleteTransforms(String[] ids) throws DataAccessException;

	public List getTransform(int start, int size); // 查询列表

	public int getTransformSize(); // 获取Transform配置的条目总数，分页查询使用

	public List getAllTransform(); // 查询转换配置(查询全部Transform配置)

	public List getTransform(String sid, String starttime, String endtime, int start,
			int size); // 查询列表

	/**
	 * Mirrors the full parameter list of the list method above, including start and size.
	 */
	public int getTransformSize(String sid, String starttime, String endtime, int start,
			int size); // 获取Transform配置的条目总数，分页查询使用
}
