/*
 * Forwards MetaInf queries and changes to the injected MetaInfDAO and returns results unchanged.
 * Lookups work by id or by service id, with or without a type. Paged lists are filtered by service
 * id and type, or by service id and a time range, and each has a count method taking the same
 * filters.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.MetaInfDAO;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.console.module.MetaInfModule;

import java.util.List;

public class MetaInfModuleImpl implements MetaInfModule {
    private MetaInfDAO metaInfDAO;

    public void setMetaInfDAO(MetaInfDAO metaInfDAO) {
        this.metaInfDAO = metaInfDAO;
    }

    // 调用方传 (serviceId, type)
    public MetaInf getMetaInfBySid(String serviceId, String type) {
        return metaInfDAO.getMetaInfBySid(serviceId, type);
    }

    public List getMetaInfs() {
        return metaInfDAO.getMetaInfs();
    }

    // 单参数的 getMetaInfBySid 按 ID 查询
    public MetaInf getMetaInfById(String id) {
        return metaInfDAO.getMetaInfBySid(id);
    }

    /**
     * Returns an array, while getMetaInfs(sid) returns a List; both forward the same sid.
     */
    public MetaInf[] getMetaInfsBySid(String sid) {
        return metaInfDAO.getMetaInfsBySid(sid);
    }

    public int addMetaInf(MetaInf metaInf) {
        return metaInfDAO.addMetaInf(metaInf);
    }

    public int deleteMetaInf(String id) {
        return metaInfDAO.deleteMetaInf(id);
    }

    /**
     * The bulk delete returns the DAO's int array unchanged, while the single-id form returns one
     * int.
     */
    public int[] deleteMetaInf(String[] ids) {
        return metaInfDAO.deleteMetaInf(ids);
    }

    public List getMetaInfs(String sid, String type, int start, int limit) {
        return metaInfDAO.getMetaInfs(sid, type, start, limit);
    }

    public int getMetaInfSize(String sid, String type) {
        return metaInfDAO.getMetaInfSize(sid, type);
    }

    public List getMetaInfs(int start, int limit) {
        return metaInfDAO.getMetaInfs(start, limit);
    }

    /**
     * Time bounds stay strings and are passed as given; the count overload takes the same three
     * filters without paging.
     */
    public List getMetaInfs(String serviceId, String starttime, String endtime, int start, int limit) {
        return metaInfDAO.getMetaInfs(serviceId, starttime, endtime, start, limit);
    }

    public int getMetaInfSize(String serviceId, String starttime, String endtime) {
        return metaInfDAO.getMetaInfSize(serviceId, starttime, endtime);
    }

    public int getMetaInfSize() {
        return metaInfDAO.getMetaInfSize();
    }

    public List getMetaInfs(String sid) {
        return metaInfDAO.getMetaInfs(sid);
    }
}
