/*
 * Supplies the SQL Server CREATE TABLE statement for the d2d_temp_log table as a fixed string.
 */
package com.melvivel.d2d.console.dao.temptable;

/**
 *
 * 日志表结构：
 *
 */
public class MSsqlTemptable implements Temptable
{

    /**
     * LOGTIME is datetime, which matches the GETDATE() value the SQL Server trigger writes.
     * KEYVALUE holds up to 2500 characters.
     */
    private static String temtasql = "create table d2d_temp_log            (            LOGTIME datetime,\n"
        + "            TABLENAME varchar(100),\n"
        + "            OPERATION CHAR(1),\n"
        + "            HISTORYMARK CHAR(1),\n"
        + "            KEYVALUE varchar(2500),\n"
        + "            RID varchar(100)\n"
        + "            )";

    public MSsqlTemptable()
    {
    }


    public String getsql()
    {
        return temtasql;
    }

    public static void main(String[] args)
    {
    }
}
