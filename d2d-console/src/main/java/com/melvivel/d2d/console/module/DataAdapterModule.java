/*
 * Contract for data adapter records keyed by id together with type, with add, update, delete and a
 * type-filtered page list plus its count; ModuleContextFactory calls setDataAdapterDAO before
 * handing out an instance.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.DataAdapterDAO;
import com.melvivel.d2d.config.pojo.DataAdapter;

import java.util.List;

public interface DataAdapterModule {
    public void setDataAdapterDAO(DataAdapterDAO dataAdapterDAO);

    public  DataAdapter getDataAdapter(String id, String type);
    public  int addDataAdapter(DataAdapter dataAdapter);
    public  int updateDataAdapter(DataAdapter dataAdapter);
    public  int deleteDataAdapter(String id, String type);
    public  List getDataAdapters(String type, int start, int limit);
    public  int  getDataAdaptersSize(String type);

}
