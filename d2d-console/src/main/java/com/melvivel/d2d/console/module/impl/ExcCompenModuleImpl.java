/*
 * Forwards ExcCompen record operations to the injected ExcCompenDAO: lookup by id, paged search,
 * add, delete, and updates of a record's state or its byte data. Results come back unchanged.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.ExcCompenDAO;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.ExcCompenModule;

import java.util.Map;

public class ExcCompenModuleImpl implements ExcCompenModule {
    private ExcCompenDAO excCompenDAO;

    public void setExcCompenDAO(ExcCompenDAO excCompenDAO) {
        this.excCompenDAO = excCompenDAO;
    }

    public ExcCompen getExcCompenById(String id) {
        return excCompenDAO.getExcCompenById(id);
    }

    public Page findExcCompenByPage(Page page, Map<Object, Object> params) {
        return excCompenDAO.findExcCompenByPage(page, params);
    }

    public int addExcCompen(ExcCompen excCompen) {
        return excCompenDAO.addExcCompen(excCompen);
    }

    public int delExcCompen(String id) {
        return excCompenDAO.delExcCompen(id);
    }

    // 调用方传 (id, state)
    public void updateState(String id, String state) {
        // Returns void, so callers learn of a failure only through an exception.
        excCompenDAO.updateState(id, state);
    }

    public void updateData(String id, byte[] bytes) {
        // The byte array is handed over as is, with no copy, length check or null check here.
        excCompenDAO.updateData(id, bytes);
    }
}
