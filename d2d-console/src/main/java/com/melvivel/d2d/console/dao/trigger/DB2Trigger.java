/*
 * Gives DB2 the same single trigger name as the SQL Server and Oracle versions: d2d_tri_ followed
 * by the table name.
 */
package com.melvivel.d2d.console.dao.trigger;

/**
 * DB2 数据库触发器：尚未实现触发器语句的生成，gettriggerSql 返回 null。
 */
public class DB2Trigger implements DbTrigger
{

    public DB2Trigger()
    {
    }

    public String[] gettriggerSql(String tableName, String[] pk)
    {
        return null;
    }

    public String[] getTriggername(String tableName)
    {
        return new String[]{"d2d_tri_" + tableName};
    }
}
