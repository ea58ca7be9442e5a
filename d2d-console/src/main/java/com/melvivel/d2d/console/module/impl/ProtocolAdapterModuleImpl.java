/*
 * Protocol adapter module that hands lookup, insert, update, delete and paged listing to an
 * injected ProtocolAdapterDAO, returning the DAO's counts and lists unchanged.
 * setProtocolAdapterDAO must be called before any other method.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.ProtocolAdapterDAO;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.console.module.ProtocolAdapterModule;

import java.util.List;

public class ProtocolAdapterModuleImpl implements ProtocolAdapterModule {
    private ProtocolAdapterDAO protocolAdapterDAO;

    public void setProtocolAdapterDAO(ProtocolAdapterDAO protocolAdapterDAO) {
        this.protocolAdapterDAO = protocolAdapterDAO;
    }

    public ProtocolAdapter getProtocolAdapter(String id, String type) {
        return protocolAdapterDAO.getProtocolAdapter(id, type);
    }

    public int addProtocolAdapter(ProtocolAdapter protocolAdapter) {
        return protocolAdapterDAO.addProtocolAdapter(protocolAdapter);
    }

    public int updataProtocolAdapter(ProtocolAdapter protocolAdapter) {
        return protocolAdapterDAO.updataProtocolAdapter(protocolAdapter);
    }

    public int deleteProtocolAdapter(String id) {
        return protocolAdapterDAO.deleteProtocolAdapter(id);
    }

    /**
     * Bulk form of delete: the whole id array goes to the DAO in one call, and unlike the
     * single-id form it returns no count.
     */
    public void deleteProtocolAdapter(String[] ids) {
        protocolAdapterDAO.deleteProtocolAdapter(ids);
    }

    public List getProtocolAdapters(String type, int start, int limit) {
        return protocolAdapterDAO.getProtocolAdapters(type, start, limit);
    }

    /**
     * Total for the same type filter, to pair with the start and limit of getProtocolAdapters when
     * paging.
     */
    public int getProtocolAdaptersSize(String type) {
        return protocolAdapterDAO.getProtocolAdaptersSize(type);
    }
}
