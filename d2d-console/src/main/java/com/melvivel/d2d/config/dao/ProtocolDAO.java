/*
 * Declares access to protocol records, which the comments also call data sources. Records are
 * fetched by id or by host, port, type and name, and can be saved, updated, deleted and checked
 * for use. Many paged lists take start and size and filter by user, node, protocol types, a
 * condition string, or ways and state. Several of these lists have a count method with the same
 * filters for paging.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.util.Page;

import java.util.List;
import java.util.Map;

public interface ProtocolDAO {
	public Protocol getProtocolById(String id);

	public Page findProtocolByPage(Page page, Map<Object, Object> param);

	public List<Protocol> findProtocolByState();

	public int saveProtocol(Protocol protocol);

	public int updateProtocol(Protocol protocol);

	public int updateProtocol(String id, String state);

	public int delProtocol(String id);

	/**
	 * Reports use of the given protocol id as a boolean rather than a count.
	 */
	public boolean isUsed(String protocolID);

	public List getListByUserId(String userId, final int start, final int size);

	public List getListByNode(String nodeId, final int start, final int size);

	// 根据用户ID,节点id查到协议,进而查到资源
	public List getListByUserIdAndNode(final String id, final String nodeId,
			final int start, final int size);

	// 根据ip，port，username唯一查找到一个资源
	public Protocol getDataSource(String host, String port, String type,
			String name);

	public Protocol getDataSourceById(String resourceId);

	// 通过协议类型获取数据数组,分页查询
	public List getListByType(String[] types, final int start,
			final int size);

	// 获取除了当前的其他数据源,通过id和protocolType来选择数据源
	public List getListExcludeIdByType(final String id,
			String[] protocolTypes, final int start, final int size);

	// 获取除了当前的其他数据源大小
	public int getListExcludeIdByType(final String id, String[] protocolTypes);

	// 通过协议类型获取所得数据的条数
	public int getListSizeByType(final String[] protocolType);

	// 获取所有的配置的数据源
	public List getList();

	// 获取所有配置的数据源的条数
	public int getListSize();

	// 分页查询
	public List getList(final int start, final int size);

	/**
	 * Count counterpart of getList(condition, start, size) for the same condition string.
	 */
	public int getListSize(final String condition);

	public List getList(final String condition, final int start, final int size);

	public int getListSize(String[] ways, String state);

	public List getList(String[] ways, String state, final int start,
			final int size);
}
