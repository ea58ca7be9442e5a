/*
 * Table definition for DB2 that supplies no statement: getsql returns null.
 */
package com.melvivel.d2d.console.dao.temptable;

/**
 *
 * 日志表结构：
 *
 */
public class DB2Temptable implements Temptable
{
    public DB2Temptable()
    {
    }


    public String getsql()
    {
        return null;
    }
}
