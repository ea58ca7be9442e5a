/*
 * Defines transform types as string constants and maps some of them to the OSGi component names of
 * the engines that handle them.
 */
package com.melvivel.d2d.container.transform;

import java.util.HashMap;

public class TransformContext {
    public static final String JDBC2JDBC = "jdbc2jdbc";
    public static final String JDBC2XMl = "jdbc2xml";
    public static final String JDBC2FIX = "jdbc2fix";
    public static final String CSV2JDBC = "csv2jdbc";
    public static final String JDBC2CSV = "jdbc2csv";
    public static final String FIX2JDBC = "fix2jdbc";
    public static final String XML2JDBC = "xml2jdbc";

    /**
     * Only three types have an entry. TransformServceConf.add skips any type missing here, such as
     * xml2jdbc.
     */
    public static final HashMap<String, String> typeCache = new HashMap<String, String>();

    static {
        typeCache.put(JDBC2JDBC, "jdbctransformService");
        typeCache.put(CSV2JDBC, "csv2JdbcTransformService");
        typeCache.put(JDBC2CSV, "csv2JdbcTransformService");
    }
}
