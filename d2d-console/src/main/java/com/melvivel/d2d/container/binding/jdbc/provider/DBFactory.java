/*
 * Loads a database binding's JDBC driver, opens a connection with its URL, user and password, and
 * returns a DBInfoService for the binding's type. The type string is looked up in a static table
 * of implementation class names, and the class is created by reflection. The new service then gets
 * the binding's type, encoding and the open connection. Null is returned when the driver class
 * cannot be loaded, the type is null or not in the table, or the connection fails.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.DB2DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.MysqlDBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.OracleDBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.SQLServerDBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.SybaseDBInfoService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBFactory {
    private static final Log log = LogFactory.getLog(DBFactory.class);
    private static DBFactory ourInstance = null;

    /**
     * Keys are matched exactly by HashMap.get, so "MySQL" finds nothing. Both SQL Server keys
     * share one implementation, and only the type string set on the service tells them apart.
     */
    private static HashMap<String,String> dbconfig =new HashMap<String, String>();
    static {
        dbconfig.put("mysql", MysqlDBInfoService.class.getName());
        dbconfig.put("oracle", OracleDBInfoService.class.getName());
        dbconfig.put("sqlserver2000", SQLServerDBInfoService.class.getName());
        dbconfig.put("sqlserver2005", SQLServerDBInfoService.class.getName());
        dbconfig.put("db2", DB2DBInfoService.class.getName());
        dbconfig.put("sybase", SybaseDBInfoService.class.getName());
    }


    /**
     * Creates the single instance the first time it is called and returns that same object
     * afterwards.
     */
    public static DBFactory getInstance() {
        if (ourInstance == null) {
            ourInstance = new DBFactory();
        }
        return ourInstance;
    }

    private DBFactory() {
        super();
    }

    public DBInfoService getDBInfoService(DBBinding dbConfig) {
        String url = dbConfig.getUrl();
        String user = dbConfig.getUserName();
        String passwd = dbConfig.getPassword();

        DBInfoService service = null;
        try {
            // Loads the driver class so that DriverManager can find it. If loading fails, the
            // method returns before any connection is opened.
            Class.forName(dbConfig.getDriver());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Connection conn = null;
        try {
            // The connection is opened before the type is looked up. It is handed to a service
            // only when one was created.
            conn = DriverManager.getConnection(url, user, passwd);
            if (dbConfig.getType() != null) {
                Object dr =  dbconfig.get(dbConfig.getType());
                if (dr != null) {
                    // The class name comes from the same map entry that was just checked for null.
                    service = (DBInfoService) newObjectOfClassName(dbconfig.get(dbConfig.getType()).toString());
                    service.setDBtype(dbConfig.getType());
                    service.setDBEncoding(dbConfig.getEncoding());
                } else {
                    log.error("数据库类型错误 " + dbConfig.getType());
                }
            } else {
                    log.error("请指定正确数据库类型数据库类型错误 ");
            }
            if (service != null) {
                service.setDBConnection(conn);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return  service;
    }

    /**
     * Creates the class through its no-argument constructor. Any failure, such as an unknown class
     * or no usable constructor, is printed and null is returned.
     */
    private Object newObjectOfClassName(String clsName) {
        try {
            return Class.forName(clsName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
