/*
 * Keeps an in-memory table of metadata records, keyed by service id plus direction, and reads
 * attribute values from each service's metadata XML file. load() fills the table from the DAO,
 * add/get/delete change or read single entries, and getFieldAttrVal resolves the file through the
 * cached request entry before asking an XMlParser for the value. getFieldAttrVal therefore needs
 * load() or add() to have registered a request entry for the service first.
 */
package com.melvivel.d2d.container.meta;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.container.parser.XMlParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MetaInfManager {
    private static final Log log = LogFactory.getLog(MetaInfManager.class);
    private HashMap xmlParsercahe = new HashMap();
    private static MetaInfManager ourInstance = new MetaInfManager();
    /**
     * Keys are serviceid + "_" + type, so service "42" maps to "42_" followed by the type string.
     */
    private ConcurrentHashMap<String, com.melvivel.d2d.config.pojo.MetaInf> metaInfCahe =
            new ConcurrentHashMap<String, com.melvivel.d2d.config.pojo.MetaInf>();


    public static MetaInfManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new MetaInfManager();
        }
        return ourInstance;
    }

    private MetaInfManager() {
    }

    public void load() {
        List list = DAOContextFactory.getMetaInfDAO().getMetaInfs();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                com.melvivel.d2d.config.pojo.MetaInf metaInf =
                        (com.melvivel.d2d.config.pojo.MetaInf) list.get(i);
                String key = null;
                // The stored type is matched ignoring case, but the key uses the constant's own
                // spelling, so callers of get must pass the constant rather than the stored text.
                // Records whose type is neither request nor response are skipped.
                if (ExChangeConstant.META_TYPE_REQUEST.equalsIgnoreCase(metaInf.getType())) {
                    key = metaInf.getServiceid() + "_" + ExChangeConstant.META_TYPE_REQUEST;
                } else if (ExChangeConstant.META_TYPE_RESPONSE.equalsIgnoreCase(metaInf.getType())) {
                    key = metaInf.getServiceid() + "_" + ExChangeConstant.META_TYPE_RESPONSE;
                }
                if (key != null) {
                    metaInfCahe.put(key, metaInf);
                }
            }


        }
    }


    /**
     * The type is used exactly as given here, unlike load(); an existing entry with the same key
     * is replaced.
     */
    public void add(String serviceid, String type, com.melvivel.d2d.config.pojo.MetaInf metaInf) {
        String key = serviceid + "_" + type;
        metaInfCahe.put(key, metaInf);
    }

    public com.melvivel.d2d.config.pojo.MetaInf get(String servierId, String type) {
        String key = servierId + "_" + type;

        return metaInfCahe.get(key);
    }

    public com.melvivel.d2d.config.pojo.MetaInf delete(String servierId, String type) {
        String key = servierId + "_" + type;
        return metaInfCahe.remove(key);
    }



    /**
     * Returns null when the file cannot be parsed, because the IOException is printed and not
     * rethrown.
     */
    public String getFieldAttrVal(String tid, String xpath, String attributename) {
        String value = null;
        String metaFilePath = getTargetMeta(tid);
        XMlParser parser = null;
        try {
            if (xmlParsercahe.get(metaFilePath) == null) {
                parser = new XMlParser(metaFilePath);
            }else{
                parser =(XMlParser)xmlParsercahe.get(metaFilePath);
            }
            value = parser.getAttrVal(xpath, attributename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The path is the configured meta directory, then the service id as a subfolder, then the file
     * name from the request entry.
     */
    private String getTargetMeta(String sid) {
        com.melvivel.d2d.config.pojo.MetaInf metaInf = get(sid, ExChangeConstant.META_TYPE_REQUEST);
        String filepath = SysConfig.getInstance().getMetaPath() + File.separator + sid + File.separator + metaInf.getMeta();
        if (log.isDebugEnabled()) {
            log.debug("filepath:" + filepath);
        }
        return filepath;
    }

    public static void main(String[] args) {
        MetaInfManager metaInfManager = MetaInfManager.getInstance();
        String xpath = "CSVMessages/CSVMessage[@name='products.csv']";
        String ddd = metaInfManager.getFieldAttrVal("sssss", xpath, "operation");
        System.out.println("ddd = " + ddd);

    }


}
