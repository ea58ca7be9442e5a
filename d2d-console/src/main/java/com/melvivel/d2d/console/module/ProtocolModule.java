/*
 * Contract for protocol records covering paged search with a Page and a parameter map, add, update
 * and delete, a state flag update, a usage check, and a lookup by host, port, type and name. Many
 * list queries filter by user, node, arrays of types or ways with a state, or by name and type.
 * Several of the paged queries have a count counterpart taking the same filters without start and
 * limit.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.util.Page;

import java.util.List;
import java.util.Map;

/**
 * <p>协议服务管理接口</p>
 */
public interface ProtocolModule {

    public void setProtocolDAO(ProtocolDAO protocolDAO);

    /** 分页查找记录集合 */
    public Page findProtocolByPage(Page page, Map<Object, Object> params);

    public Protocol getProtocolById(String id);


    public int saveProtocol(Protocol protocol);
    /**
     * Takes the whole record; the overload taking id and flag changes only the state.
     */
    public int updateProtocol(Protocol protocol);

    /**
     * <p>更改数据源状态</p>
     *
     * @param id
     * @return
     */
    public int updateProtocol(String id, String flag);

    /**
     * <p>删除数据源</p>
     *
     * @param id
     * @return
     */
    public int delProtocol(String id);

    /**
     * <p>判断该数据源是否被使用</p>
     *
     * @param id
     * @return
     */
    public boolean isUsed(String id);

    /**
     * <p>查找匹配的数据源</p>
     */
    public Protocol getProtocol(String host, String port, String type, String name);

    public List getListByUserId(String id, int start, int limit);
    public List getListByNode(String id, int start, int limit);
    public List getListByUserIdAndNode(String userId, String node, int start, int limit);
    /**
     * Types come as an array, so one call can match records of several types.
     */
    public List getListByType(String[] types, int start, int limit);
    public int getListSizeByType(String[] types);
    public List getListExcludeIdByType(String id, String[] types, int start, int limit);
    /**
     * Shares its name with the list query above and differs only by leaving out start and limit,
     * returning a count instead of a list.
     */
    public int getListExcludeIdByType(String id, String[] types);
    public List getList(int start, int limit);
    public int getListSize();
    public List getList();

    public int getListSize(String[] ways, String state);

    public List getList(String[] ways,String state, int start, int limit);
    public int getListSize(String name, String type);

    public List getList(String name, String type,int start, int limit);
}
