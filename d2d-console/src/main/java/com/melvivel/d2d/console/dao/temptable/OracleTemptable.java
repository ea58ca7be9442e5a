/*
 * Supplies the Oracle CREATE TABLE statement for the d2d_temp_log table as a fixed string.
 */
package com.melvivel.d2d.console.dao.temptable;

/**
 *
 * 日志表结构：
 *
 */
public class OracleTemptable implements Temptable
{

    /**
     * LOGTIME is NUMBER because the Oracle trigger stores the time as a yyyymmddhh24miss number,
     * not a date.
     */
    private static String tempsql = "create table d2d_temp_log            (\n"
            + "            LOGTIME NUMBER,\n"
            + "            TABLENAME VARCHAR2(100),\n"
            + "            OPERATION CHAR(1),\n"
            + "            HISTORYMARK CHAR(1),\n"
            + "            KEYVALUE VARCHAR2(2500),\n"
            + "            RID VARCHAR(100)\n"
            + "            )";

    public OracleTemptable()
    {
    }


    public String getsql()
    {
        return tempsql;
    }
}
