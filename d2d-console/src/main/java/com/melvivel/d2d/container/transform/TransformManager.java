/*
 * Loads and caches the XML mapping files that describe each transform service. A service id names
 * the file id.xml under the configured transform path. getTranRule parses that file once and keeps
 * the MappingsDocument in an in-memory map. getTranType and the two-argument getTranRule read the
 * mapping type or a single template from that cached document, turning load errors into
 * IOExceptions.
 */
package com.melvivel.d2d.container.transform;

import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.transform.MappingsDocument;
import com.melvivel.d2d.transform.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransformManager {
    private static final Log log = LogFactory.getLog(TransformManager.class);
    private static TransformManager transformManager = null;
    private HashMap<String, MappingsDocument> transformHashMap = null;

    public TransformManager() {
        transformHashMap = new HashMap<String, MappingsDocument>();
    }

    public static TransformManager getInstance() {
        if (transformManager == null) {
            transformManager = new TransformManager();
        }
        return transformManager;
    }

    /**
     * A missing file or a parse error below surfaces here as an IOException whose message names
     * the service id; the original exception is not attached.
     */
    public String getTranType(String serviceid) throws IOException {
        MappingsDocument mappingsDocument = null;
        try {
            mappingsDocument = getTranRule(serviceid);
        } catch (FileNotFoundException e) {
            throw new IOException(serviceid + "对应转换配置文件不存在！");
        } catch (Exception e) {
            throw new IOException(serviceid + "文件格式错误！");
        }
        return mappingsDocument.getMappings().getType();
    }

    public Template getTranRule(String serviceid, String name) throws IOException {
        Template tmplate = null;
        MappingsDocument mappingsDocument = null;
        try {
            mappingsDocument = getTranRule(serviceid);
        } catch (FileNotFoundException e) {
            throw new IOException(serviceid + "对应转换配置文件不存在！");
        } catch (Exception e) {
            throw new IOException(serviceid + "文件格式错误！");
        }
        // Templates are matched by index. If none matches, the loop ends holding the last
        // template, which is returned; an empty array returns null.
        Template[] templates = mappingsDocument.getMappings().getTemplateArray();
        for (int i = 0; i < templates.length; i++) {
            tmplate = templates[i];
            String tname = tmplate.getIndex();
            if (tname.equals(name)) {
                break;
            }
        }
        return tmplate;
    }

    public MappingsDocument getTranRule(String serviceid) throws IOException {
        String filename = serviceid + ".xml";
        // The cache key includes the .xml suffix, so service orders is stored as orders.xml. A
        // document is cached only after a successful read, because read throws before put is
        // reached.
        MappingsDocument mappingsDocument = transformHashMap.get(filename);
        if (mappingsDocument == null) {
            mappingsDocument = read(filename);
            transformHashMap.put(filename, mappingsDocument);

        }
        return mappingsDocument;
    }

    private MappingsDocument read(String filepath) throws IOException {
        String metafilepath = SysConfig.getInstance().getTransformPath() + File.separator + filepath;
        File file = new File(metafilepath);
        if (!file.exists()) {
            throw new FileNotFoundException(filepath + "转换配置文件不存在！");
        }
        MappingsDocument mappingsDocument = null;
        try {
            mappingsDocument = MappingsDocument.Factory.parse(file);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(file + " 文件格式错误！");
        }
        return mappingsDocument;
    }

    public static void main(String[] args) {

    }

}
