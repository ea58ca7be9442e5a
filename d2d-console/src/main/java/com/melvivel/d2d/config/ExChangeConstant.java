/*
 * String constants for the exchange runtime: database and file types, context keys, copy modes,
 * scheduler modes, node and task states, service, adapter and protocol kinds, compensation states,
 * and a JDBC driver table. The table is a static map filled when the class loads. It is keyed by
 * the same strings as the database type constants.
 */
package com.melvivel.d2d.config;

import java.util.HashMap;
import java.util.Map;

public class ExChangeConstant
{
  /**
   * Public and not final, so any code may add or replace entries. Lookups with ORACLE through
   * SYBASE find a driver class name, while FILE_REMOTE, FILE_LOCAL or an unknown type give null.
   */
  public static Map<String, String> DB_DRIVERS = new HashMap<String, String>();
  public static final String ORACLE = "oracle";
  public static final String MYSQL = "mysql";
  public static final String SQLSERVER2000 = "sqlserver2000";
  public static final String SQLSERVER2005 = "sqlserver2005";
  public static final String DB2 = "db2";
  public static final String SYBASE = "sybase";
  public static final String FILE_REMOTE = "fileremote";
  public static final String FILE_LOCAL = "filelocal";
  public static final String D2D_TMP_LOGTABLE = "d2d_temp_log";
  public static final String EXCHANGE_CONTEXT = "EXCHANGE_CONTEXT";
  public static final String EXCHANGE_TASKCONFIG = "EXCHANGE_TASKCONFIG";
  public static final String EXCHANGE_DB_OPRATION = "EXCHANGE_DB_OPRATION";
  public static final String MODE_APPEND = "append";
  public static final String MODE_COPY = "copy";
  public static final String MODE_MOVE = "move";
  public static final String MODE_INSERT = "insert";
  /**
   * Unlike the other modes, this value is its own upper-case name rather than a short lowercase
   * word.
   */
  public static final String MODE_APPEND_LASTTIME = "MODE_APPEND_LASTTIME";
  public static final String EVENT_MODE_MANUAL = "Manual";
  public static final String EVENT_MODE_AUTO = "Auto";
  public static final String Scheduler_MODE = "Scheduler_MODE";
  public static final String Scheduler_MODE_ONECE = "onece";
  public static final String Scheduler_MODE_ANYTIME = "anytime";
  public static final String Scheduler_MODE_AGAIN = "again";
  public static final String NODE_STATE_STOP = "stop";
  public static final String NODE_STATE_STARTING = "start";
  public static final String NODE_STATE_NOTEST = "notest";
  public static final String TASK_ID = "TASK_ID";
  /**
   * Node and task states reuse "stop" and "start", which are also the PROTOCOL_START and
   * PROTOCOL_STOP values. A bare string comparison therefore cannot tell which group a value came
   * from.
   */
  public static final String TASK_STATE_STOP = "stop";
  public static final String TASK_STATE_STARTING = "start";
  /**
   * Run, pause and complete exist only for tasks; node states have notest instead.
   */
  public static final String TASK_STATE_RUNNING = "run";
  public static final String TASK_STATE_PAUSE = "pause";
  public static final String TASK_STATE_COMPLETE = "complete";
  public static final String NODE_DEPLOYMENT_EMBEDDED = "embedded";
  public static final String NODE_DEPLOYMENT_OUTSIDE = "outside";
  public static final String SERVICE_TYPE_BASE = "base";
  public static final String SERVICE_TYPE_BUSINESS = "business";
  public static final String SERVICE_TYPE_PROXY = "proxy";
  public static final String META_TYPE_REQUEST = "request";
  public static final String META_TYPE_RESPONSE = "response";
  public static final String META_TYPE_SAME = "same";
  public static final String P_TYPE_CHANNEL_IN = "pcin";
  public static final String P_TYPE_SERVERCE_IN = "psin";
  public static final String P_TYPE_SERVERCE_OUT = "psout";
  public static final String CHANNEL_ADAPTER = "channeladapter";
  public static final String BUSINESS_ADAPTER = "businessadapter";
  public static final String PROXY_ADAPTER = "proxyadapter";
  public static final String PROTOCOL_WAY_SERVER = "server";
  public static final String PROTOCOL_WAY_REFERENCE = "reference";
  public static final String PROTOCOL_WAY_PULL = "pull";
  public static final String PROTOCOL_START = "start";
  public static final String PROTOCOL_STOP = "stop";
  public static final String PROTOCOL_CATEGORY_JDBC = "jdbc";
  public static final String PROTOCOL_CATEGORY_FTP = "ftp";
  public static final String PROTOCOL_CATEGORY_FILE = "file";
  public static final String PROTOCOL_CATEGORY_JMS = "jms";
  public static final String PROTOCOL_CATEGORY_TCP = "tcp";
  public static final String PROTOCOL_CATEGORY_HTTP = "http";
  public static final String PROTOCOL_CATEGORY_WS = "ws";
  public static final String PROTOCOL_CATEGORY_EJB = "ejb";
  /**
   * Both separators are single characters with no regular-expression meaning, so String.split can
   * take them as they are.
   */
  public static final String PROTOCOL_PROPERTIES_SPLIT = "#";
  public static final String PROTOCOL_PROPERTIES_SPLIT_GROUP = ",";
  /**
   * Fully qualified class names of JNDI initial context factories for three JMS providers. The
   * chosen class must be on the classpath when a naming context is created with it.
   */
  public static final String PROTOCOL_JMS_MQ_ACTIVE = "org.activemq.jndi.ActiveMQInitialContextFactory";
  public static final String PROTOCOL_JMS_MQ_WEBLOGIC = "weblogic.jndi.WLInitialContextFactory";
  public static final String PROTOCOL_JMS_MQ_WEBSPHERE = "com.ibm.websphere.naming.WsnInitialContextFactory";
  public static final String COMPENSATE_NO = "no";
  public static final String COMPENSATE_SETING = "seting";
  public static final String COMPENSATE_ALREADY = "already";
  public static final String COMPENSATE_FAILURE = "failure";
  public static final String COMPENSATE_DISCARD = "discard";
  public static final String ROW_NAME = "ROWNUMAAAAAABBBBBCCC";

  /**
   * Keys are literals equal to the type constants' values, so DB_DRIVERS.get(MYSQL) returns
   * "org.gjt.mm.mysql.Driver". If a constant were changed without its key, that lookup would
   * return null.
   */
  static
  {
    DB_DRIVERS.put("mysql", "org.gjt.mm.mysql.Driver");
    DB_DRIVERS.put("oracle", "oracle.jdbc.driver.OracleDriver");
    // The two SQL Server versions map to different driver class names, so the chosen type decides
    // which class must be present.
    DB_DRIVERS.put("sqlserver2000", "com.microsoft.jdbc.sqlserver.SQLServerDriver");
    DB_DRIVERS.put("sqlserver2005", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
    DB_DRIVERS.put("db2", "com.ibm.db2.jcc.DB2Driver");
    DB_DRIVERS.put("sybase", "com.sybase.jdbc.SybDriver");
  }
}
