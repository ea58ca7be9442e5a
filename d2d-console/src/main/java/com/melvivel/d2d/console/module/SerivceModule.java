/*
 * Contract for Service records: add, update by id, batch delete, lookup by id or by service id and
 * type, paged lists with optional name, type and time-range filters plus their counts, and a
 * separate paged PsIn list with its own size.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.ServiceDAO;
import com.melvivel.d2d.config.pojo.Service;

import java.util.List;

public interface SerivceModule {

    public void setServiceDAO(ServiceDAO serviceDAO) ;

    public  int addService(Service service);

    /**
     * Returns a Service rather than the int count that addService returns.
     */
    public  Service updateById(Service service);

    public void delete(String[] ids);

    public Service getServiceydId(String id);

    public Service getService(String serviceid,  String servicetype);

    public  List getList(int start, int limit);

    public  List getList(String name , String type, String starttime, String endTime, int start, int limit);

    public  int getListSize(String name, String type, String starttime, String endTime);

    public int getSize();

    List getPsIn(int start, int limit);

    int getPsInSize();
}
