/*
 * Contract for MgtLog records: lookup by id, paged search driven by a Page and a parameter map,
 * add, and delete by id, with the DAO injected.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.MgtLogDAO;
import com.melvivel.d2d.config.pojo.MgtLog;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

public interface MgtLogModule {
    public void setMgtLogDAO(MgtLogDAO mgtLogDAO);

    public MgtLog getMgtLogById(String id);

    public Page findMgtLogByPage(Page page, Map<Object,Object> params);

    public int addMgtLog(MgtLog mgtLog);

    public int delMgtLog(String id);
}
