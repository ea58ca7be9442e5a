package com.melvivel.d2d.console.dao.trigger;

/**
 * The implementations shown name each trigger d2d_tri_ followed by the table name.
 */
public interface DbTrigger
{
    /**
     * 获取创建触发器的sql语句：
     * @param tableName String
     * @param pk String[]
     * @return String[]
     */
    public String[] gettriggerSql(String tableName, String[] pk);

    /**
     * 获取触发器的名字：
     * @param tableName
     * @return String[]
     */
    public String[] getTriggername(String tableName);
}
