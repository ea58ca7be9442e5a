/*
 * Keeps the table from service id to transform engine name that ServicesInvoke checks before its
 * OSGi lookup. add resolves a transform type through TransformContext.typeCache, update moves an
 * entry to a new id, and remove drops one.
 */
package com.melvivel.d2d.container.transform;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransformServceConf {
    private static final Log log = LogFactory.getLog(TransformManager.class);
    private static TransformServceConf servceConf = null;

    private HashMap<String, String> transformHashMap = null;

    public TransformServceConf() {
        transformHashMap = new HashMap<String, String>();
    }

    public static TransformServceConf getInstance() {
        if (servceConf == null) {
            servceConf = new TransformServceConf();
        }
        return servceConf;
    }

    public String getEngineName(String serviceid) {
        return transformHashMap.get(serviceid);
    }

    /**
     * A type with no engine mapping is skipped, with only a debug log. getEngineName then returns
     * null for that id, so ServicesInvoke looks it up under its own name.
     */
    public void add(String serviceid, String type) {
        String engineName = TransformContext.typeCache.get(type);
        if (engineName == null) {
            if (log.isDebugEnabled()) {
                log.debug("未配置转换服务的引擎映射！");
            }
            return;
        }
        transformHashMap.put(serviceid, engineName);
    }

    public void update(String oldserviceid, String newserviceid, String type) {
        remove(oldserviceid);
        add(newserviceid, type);
    }

    public void remove(String serviceID) {
        transformHashMap.remove(serviceID);
    }
}
