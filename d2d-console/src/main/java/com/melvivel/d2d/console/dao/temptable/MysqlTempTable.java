/*
 * Supplies the MySQL CREATE TABLE statement for the d2d_temp_log table, and main prints it.
 */
package com.melvivel.d2d.console.dao.temptable;

/**
 *
 * 日志表结构：
 *
 */
public class MysqlTempTable  implements Temptable
{

    /**
     * Six columns that match the insert list of the MySQL triggers, which fill LOGTIME from
     * sysdate() and RID from uuid().
     */
    private static String tempsql = "create table d2d_temp_log            (\n" +
            "            LOGTIME TIMESTAMP(20),\n" +
            "            TABLENAME VARCHAR(100),\n" +
            "            OPERATION CHAR(1),\n" +
            "            HISTORYMARK CHAR(1),\n" +
            "            KEYVALUE VARCHAR(2500),\n" +
            "            RID VARCHAR(100)\n" +
            "            )";

    public MysqlTempTable()
    {
    }

    public String getsql() {
        return tempsql;
    }

    public static void main(String[] args) {
        System.out.println(tempsql);
    }
}
