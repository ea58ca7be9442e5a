/*
 * Forwards data adapter operations to the injected DataAdapterDAO and returns its results
 * unchanged; setDataAdapterDAO must be called first, or each method throws NullPointerException.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.DataAdapterDAO;
import com.melvivel.d2d.config.pojo.DataAdapter;
import com.melvivel.d2d.console.module.DataAdapterModule;

import java.util.List;

public class DataAdapterModuleImpl implements DataAdapterModule {
    private DataAdapterDAO dataAdapterDAO;

    public void setDataAdapterDAO(DataAdapterDAO dataAdapterDAO) {
        this.dataAdapterDAO = dataAdapterDAO;
    }

    /**
     * Both id and name go to the DAO, which decides how to combine them.
     */
    public DataAdapter getDataAdapter(String id, String name) {
        return dataAdapterDAO.getDataAdapter(id, name);
    }

    public int addDataAdapter(DataAdapter dataAdapter) {
        return dataAdapterDAO.addDataAdapter(dataAdapter);
    }

    public int updateDataAdapter(DataAdapter dataAdapter) {
        return dataAdapterDAO.updateDataAdapter(dataAdapter);
    }

    public int deleteDataAdapter(String id, String name) {
        return dataAdapterDAO.deleteDataAdapter(id, name);
    }

    /**
     * type filters the page; getDataAdaptersSize takes the same type without paging.
     */
    public List getDataAdapters(String type, int start, int limit) {
        return dataAdapterDAO.getDataAdapters(type, start, limit);
    }

    public int getDataAdaptersSize(String type) {
        return dataAdapterDAO.getDataAdaptersSize(type);
    }
}
