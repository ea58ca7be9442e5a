/*
 * Maintains service records by forwarding to a ServiceDAO set through setServiceDAO; most methods
 * return the DAO's result directly, apart from updateById, which hands back its own argument.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.ServiceDAO;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.console.module.SerivceModule;

import java.util.List;

public class SerivceModuleImpl implements SerivceModule {
    private ServiceDAO serviceDAO;


    public int addService(Service service) {
        return serviceDAO.insert(service);
    }


    /**
     * Returns the object passed in rather than reading the record back, and the DAO's update
     * result is not returned to the caller.
     */
    public Service updateById(Service service) {

        serviceDAO.updateById(service);
        return service;
    }


    public void delete(String[] serviceids) {

        serviceDAO.delete(serviceids);
    }


    public Service getServiceydId(String serviceid) {

        return serviceDAO.getServiceydId(serviceid);
    }


    public Service getService(String serviceid, String servicetype) {

        return serviceDAO.getService(serviceid, servicetype);
    }


    public void setServiceDAO(ServiceDAO serviceDAO) {
        this.serviceDAO = serviceDAO;
    }


    /**
     * Filters by name, type and a start/end time range, all interpreted by the DAO; getListSize
     * takes the same four filters to give the matching total for paging.
     */
    public List getList(String sname, String stype, String starttime, String endTime, int start, int max) {
        return serviceDAO.getList(sname, stype, starttime, endTime, start, max);
    }


    public int getListSize(String sname, String stype, String starttime, String endTime) {

        return serviceDAO.getListSize(sname, stype, starttime, endTime);
    }


    @Override public List getList(int start, int max) {
        return serviceDAO.getList(start, max);
    }


    @Override public int getSize() {
        return serviceDAO.getSize();
    }


    public List getPsIn(int start, int max) {
        return serviceDAO.getPsIn(start, max);
    }


    public int getPsInSize() {
        return serviceDAO.getPsInSize();
    }
}
