/*
 * Creates the temp table through a TempTableDAO that must be set with setTempTableDAO first;
 * calling createTempTable before that throws NullPointerException.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.console.dao.TempTableDAO;
import com.melvivel.d2d.console.module.TempTableModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TempTableModuleImpl implements TempTableModule {
    private static final Log log = LogFactory.getLog(TempTableModuleImpl.class);

    private TempTableDAO tempTableDAO;


    public void setTempTableDAO(TempTableDAO tempTableDAO) {
        this.tempTableDAO = tempTableDAO;
    }


    public void createTempTable() {
        tempTableDAO.createTempTable();

    }


    public void removeTempTable() {

    }
}
