/*
 * Forwards management log lookup, paged search, add and delete to the injected MgtLogDAO and
 * returns its results unchanged; setMgtLogDAO must run first, or every call throws
 * NullPointerException.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.MgtLogDAO;
import com.melvivel.d2d.config.pojo.MgtLog;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.MgtLogModule;

import java.util.Map;

public class MgtLogModuleImpl implements MgtLogModule {
    private MgtLogDAO mgtLogDAO;

    public void setMgtLogDAO(MgtLogDAO mgtLogDAO) {
        this.mgtLogDAO = mgtLogDAO;
    }

    public MgtLog getMgtLogById(String id) {
        return mgtLogDAO.getMgtLogById(id);
    }

    /**
     * The Page and params go to the DAO unchanged, and the Page it returns is passed back.
     */
    public Page findMgtLogByPage(Page page, Map<Object, Object> params) {
        return mgtLogDAO.findMgtLogByPage(page, params);
    }

    public int addMgtLog(MgtLog mgtLog) {
        return mgtLogDAO.addMgtLog(mgtLog);
    }

    public int delMgtLog(String id) {
        return mgtLogDAO.delMgtLog(id);
    }
}
