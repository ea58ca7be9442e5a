/*
 * Contract for ExcCompen records: lookup by id, paged search driven by a Page and a parameter map,
 * add and delete by id, plus separate updates of one record's state string or its raw byte data.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.ExcCompenDAO;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

public interface ExcCompenModule {
    public void setExcCompenDAO(ExcCompenDAO excCompenDAO);

    public ExcCompen getExcCompenById(String id);

    public Page findExcCompenByPage(Page page, Map<Object,Object> params);

    public int addExcCompen(ExcCompen excCompen);

    public int delExcCompen(String id);

    public void updateState(String id, String state);

    public void updateData(String id, byte[] bytes);
}
