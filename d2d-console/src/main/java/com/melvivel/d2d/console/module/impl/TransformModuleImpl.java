/*
 * Stores transforms and registers each new one as a service. addTransform first adds a base
 * Service named after the transform id, then records the id and transform type in the shared
 * TransformServceConf singleton. Only then does it insert the transform through the TransformDAO
 * set by setTransformDAO. The other methods are plain delegations to that DAO.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.TransformDAO;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.config.pojo.Transform;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.SerivceModule;
import com.melvivel.d2d.console.module.TransformModule;
import com.melvivel.d2d.console.util.DateHelper;
import com.melvivel.d2d.container.transform.TransformServceConf;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

public class TransformModuleImpl implements TransformModule {
    private static final Log log = LogFactory.getLog(TransformModuleImpl.class);

    private TransformDAO transformDAO;


    public void setTransformDAO(TransformDAO transformDAO) {
        this.transformDAO = transformDAO;
    }


    public Transform getTransformBySid(String serviceId) {

        return transformDAO.getTransformBySid(serviceId);
    }


    /**
     * The service gets fixed values: version "2.0", the default base bundle name, no bundle URL,
     * state "active" and an empty description, plus the transform's publisher with the current
     * time as publish time.
     */
    public int addTransform(Transform transform) {
        SerivceModule serivceModule = ModuleContextFactory.getSerivceModule();
        Service service = new Service();
        service.setName(transform.getId());
        service.setType(ExChangeConstant.SERVICE_TYPE_BASE);//业务服务
        service.setVersion("2.0");
        service.setBundleName("D2d.default.baseService");
        service.setBundleUlr(null);

        service.setPublisher(transform.getPublisher());
        //服务发布 的时间
        service.setPublisherTime(DateHelper.getNowDateTime());
        service.setState("active");
        service.setDescr("");
        serivceModule.addService(service);

        TransformServceConf transformServceConf = TransformServceConf.getInstance();
        // Adds the id-to-type entry to the TransformServceConf singleton, shared by every caller
        // that obtains it through getInstance.
        transformServceConf.add(transform.getId(), transform.getType());


        return transformDAO.addTransform(transform);
    }


    public int deleteTransform(String id) {

        return transformDAO.deleteTransform(id);
    }


    public void deleteTransforms(String[] transformIDs) throws DataAccessException {
        transformDAO.deleteTransforms(transformIDs);
    }


    public List getTransform(int start, int max) {

        return transformDAO.getTransform(start, max);
    }


    public int getTransformSize() {
        return transformDAO.getTransformSize();
    }


    public List getTransform(String serviceid, String starttime, String endtime, int start, int max) {
        return transformDAO.getTransform(serviceid, starttime, endtime, start, max);
    }


    /**
     * Passes start and max through to the count query along with the service id and time-range
     * filters.
     */
    public int getTransformSize(String serviceid, String starttime, String endtime, int start, int max) {
        return transformDAO.getTransformSize(serviceid, starttime, endtime, start, max);
    }


}
