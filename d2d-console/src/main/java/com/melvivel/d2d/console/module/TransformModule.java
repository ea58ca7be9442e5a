/*
 * Declares transform operations: lookup by service id, add, delete one or many, and paged lists
 * with filtered counts.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.TransformDAO;
import com.melvivel.d2d.config.pojo.Transform;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface TransformModule {
	public void setTransformDAO(TransformDAO transformDAO);

	public Transform getTransformBySid(String serviceId);

	public int addTransform(Transform transform);

	public int deleteTransform(String id);

	public void deleteTransforms(String[] transformIDs) throws DataAccessException;

	public List getTransform(int start, int max);

	public int getTransformSize();

	public List getTransform(String serviceid, String starttime, String endtime, int start, int max);

	/**
	 * Unlike getTransformSize(), this count also takes start and max, passed along with the
	 * service and time filters.
	 */
	public int getTransformSize(String serviceid, String starttime, String endtime, int start, int max);
}
