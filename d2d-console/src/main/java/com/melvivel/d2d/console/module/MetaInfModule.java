/*
 * Contract for MetaInf records, found by id, by service id alone, or by service id and type. Lists
 * come with or without start and limit paging under several filter combinations. Each paged
 * variant has a size method taking the same filters. Deletion takes one id, or a batch of ids that
 * returns an int array.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.MetaInfDAO;
import com.melvivel.d2d.config.pojo.MetaInf;

import java.util.List;

public interface MetaInfModule {
    public void setMetaInfDAO(MetaInfDAO metaInfDAO) ;

    public MetaInf getMetaInfBySid(String serviceId ,String type) ;

    public List getMetaInfs();

    public MetaInf getMetaInfById(String id);

    /**
     * Returns an array, while getMetaInfs with a single service id returns a List.
     */
    public  MetaInf[] getMetaInfsBySid(String sid);

    public  int addMetaInf(MetaInf metaInf);

    public  int deleteMetaInf(String id);

    public  int[] deleteMetaInf(String[] ids);

    public  List getMetaInfs(String sid, String type, int start, int limit);

    public  int  getMetaInfSize(String sid, String type);

     public  List getMetaInfs(int start, int limit) ;

    public  List getMetaInfs(String name, String sid, String type , int start, int limit) ;

    public  int  getMetaInfSize(String name, String sid, String type);

    public  int  getMetaInfSize();

    public  List getMetaInfs(String sid);

}
