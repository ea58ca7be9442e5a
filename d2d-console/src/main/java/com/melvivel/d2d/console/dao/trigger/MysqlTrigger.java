/*
 * Builds MySQL trigger DDL that records row changes in d2d_temp_log, and main installs it in a
 * live database. gettriggerSql turns the key column names into two CONCAT argument lists, one
 * reading new.col and one reading old.col, and fills three templates with them. getTriggername
 * returns the three matching names in the same insert, update, delete order, and main pairs the
 * two arrays by index. main reads the table's primary key, uses all columns when none is found,
 * and runs only the statements whose trigger name does not exist yet.
 */
package com.melvivel.d2d.console.dao.trigger;

import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * 1、创建mysql触发器，insert、update、delete各一个
 * 2、insert和update使用NEW.COL取值，delete使用OLD.COL取值
 */
public class MysqlTrigger implements DbTrigger
{
    private static final Log log = LogFactory.getLog(MysqlTrigger.class);

//    rid 的获取方式：uuid()

    private static String insertTrigger = "CREATE TRIGGER d2d_tri_${tableName}insert\n"
        + "            AFTER INSERT ON ${tableName} FOR EACH ROW\n"
        + "            begin\n"
        + "            declare tabkey varchar(2500);\n"
        + "            set @tabkey =CONCAT(${newprimaryKey});\n"
        + "            insert into\n"
        + "            d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid)values(sysdate(),'${tableName}','I','N',@tabkey,uuid());\n"
        + "            END\n";

    /**
     * Same as the insert template except for the name suffix and the 'U' operation code; it also
     * reads new.col values.
     */
    private static String updateTrigger = "CREATE TRIGGER d2d_tri_${tableName}update\n"
        + "            AFTER UPDATE ON ${tableName} FOR EACH ROW\n"
        + "            begin\n"
        + "            declare tabkey varchar(2500);\n"
        + "            set @tabkey =CONCAT(${newprimaryKey});\n"
        + "            insert into\n"
        + "            d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid)values(sysdate(),'${tableName}','U','N',@tabkey,uuid());\n"
        + "            END\n";

    private static String deleteTrigger = "CREATE TRIGGER d2d_tri_${tableName}delete\n"
        + "            AFTER delete ON ${tableName} FOR EACH ROW\n"
        + "            begin\n"
        + "            declare tabkey varchar(2500);\n"
        + "            set @tabkey =CONCAT(${oldprimaryKey});\n"
        + "            insert into\n"
        + "            d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid)values(sysdate(),'${tableName}','D','N',@tabkey,uuid());\n"
        + "            END";

    public MysqlTrigger()
    {
    }

    /**
     * For pk {a, b}, the new-value list is 'a=',"'",trim(new.a),"'",' and
     * ','b=',"'",trim(new.b),"'". The old list is the same with old. in place of new., and CONCAT
     * over either gives a='x' and b='y'. pk must not be null; an empty array leaves each list as
     * one quote.
     */
    public String[] gettriggerSql(String tableName, String[] pk)
    {
        StringBuffer newPrimaryKey = new StringBuffer();
        StringBuffer oldPrimaryKey = new StringBuffer();

        // The leading quote is closed by the first column's name= text. Later columns open their
        // own literal in the branch below.
        newPrimaryKey.append("'");
        oldPrimaryKey.append("'");
        for (int i = 0; i < pk.length; i++)
        {
            String pkv = pk[i];
            if (i != 0)
            {
                newPrimaryKey.append("'").append(pkv).append("=").append("'");
                oldPrimaryKey.append("'").append(pkv).append("=").append("'");
            } else
            {
                newPrimaryKey.append(pkv).append("=").append("'");
                oldPrimaryKey.append(pkv).append("=").append("'");
            }
            // Adds the value as three CONCAT arguments: a quote, the trimmed column value and
            // another quote, so each value appears quoted in the key string.
            newPrimaryKey.append(",");
            newPrimaryKey.append("\"'\"");
            newPrimaryKey.append(",");
            newPrimaryKey.append("trim(new.");
            newPrimaryKey.append(pkv).append(")");
            newPrimaryKey.append(",");
            newPrimaryKey.append("\"'\"");
            oldPrimaryKey.append(",");
            oldPrimaryKey.append("\"'\"");
            oldPrimaryKey.append(",");
            oldPrimaryKey.append("trim(old.");
            oldPrimaryKey.append(pkv).append(")");
            oldPrimaryKey.append(",");
            oldPrimaryKey.append("\"'\"");

            // Only between columns: adds ' and ' as its own CONCAT argument, with commas on both
            // sides to keep the argument list well formed.
            if (i != pk.length - 1)
            {
                newPrimaryKey.append(",");
                oldPrimaryKey.append(",");
                newPrimaryKey.append("'").append(" and ").append("'");
                oldPrimaryKey.append("'").append(" and ").append("'");
                newPrimaryKey.append(",");
                oldPrimaryKey.append(",");
            }
        }
        String inserttg = insertTrigger;
        String updatetg = updateTrigger;
        String deletetg = deleteTrigger;
        // Insert and update share the new-value list, and delete gets the old-value list. The
        // returned order of insert, update, delete must stay in line with getTriggername.
        inserttg = inserttg.replace("${tableName}", tableName);
        inserttg = inserttg.replace("${newprimaryKey}", String.valueOf(newPrimaryKey));
        updatetg = updatetg.replace("${tableName}", tableName);
        updatetg = updatetg.replace("${newprimaryKey}", String.valueOf(newPrimaryKey));
        deletetg = deletetg.replace("${tableName}", tableName);
        deletetg = deletetg.replace("${oldprimaryKey}", String.valueOf(oldPrimaryKey));
        return new String[]{inserttg, updatetg, deletetg};
    }


    /**
     * Names match the CREATE TRIGGER lines in the templates. For table note they are
     * d2d_tri_noteinsert, d2d_tri_noteupdate and d2d_tri_notedelete.
     */
    public String[] getTriggername(String tableName)
    {
        return new String[]{"d2d_tri_" + tableName + "insert", "d2d_tri_" + tableName + "update", "d2d_tri_" + tableName + "delete"};
    }

    /**
     * 测试获取表的主键并创建触发器
     * @param args String[]
     */


    public static void main(String[] args)
    {
        // Connection settings for a local MySQL database named test2.
        DBBinding dbConfig = new DBBinding();

        dbConfig.setEncoding("utf-8");
        dbConfig.setDriver("org.gjt.mm.mysql.Driver");
        dbConfig.setPassword("<password>");
        dbConfig.setUserName("root");
        dbConfig.setType("mysql");
        String dsUrl =
            "jdbc:mysql://127.0.0.1:3306/test2?useUnicode=true&zeroDateTimeBehavior=round&characterEncoding=utf-8";
        dbConfig.setUrl(dsUrl);

        DBFactory dbManager = DBFactory.getInstance();
        DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);

        MysqlTrigger dbTrigger = new MysqlTrigger();

        String table = "note";
        // getPrimaryKeys returns the key columns of table note in the current catalog as one
        // comma-separated string, which is split below into the pk array.
        ProcessResult<String> processResult = dbInfoService.getPrimaryKeys(dbInfoService.getCurrentCatalog(),
            table);

        // A null result or an empty key string sends control to the branch that treats every
        // column as part of the key.
        if (processResult != null && processResult.getData().length() > 0)
        {
            String[] pk = processResult.getData().split(",");
            String[] tgname = dbTrigger.getTriggername(table);

            String[] trigsqls = dbTrigger.gettriggerSql(table, pk);

            for (int n = 0; n < trigsqls.length; n++)
            {
                // Index n pairs each statement with its trigger name. A trigger that already
                // exists is left as it is and not created again.
                boolean istriggerExit = dbInfoService.isTriggerExist(tgname[n]);

                if (!istriggerExit)
                {
                    dbInfoService.executeSql(trigsqls[n]);
                }
            }
        } else
        {
            if (log.isInfoEnabled())
            {
                log.info(table + "表不存在主键, 采用默认方式创建触发器！");
            }

            // Every column name, in the order getTableColumnInfo returns them, becomes part of the
            // logged key.
            ProcessResult<List<TableColumnInfo>> tableInfoProcessResult = dbInfoService
                .getTableColumnInfo(dbInfoService
                    .getCurrentCatalog(),
                    table);
            List<TableColumnInfo> tableColumnInfos = tableInfoProcessResult.getData();
            String[] npk = new String[tableColumnInfos.size()];

            for (int m = 0; m < tableColumnInfos.size(); m++)
            {
                TableColumnInfo columnInfo = tableColumnInfos.get(m);
                npk[m] = columnInfo.getName();
            }
            String[] tgname = dbTrigger.getTriggername(table);

            String[] trigsqls = dbTrigger.gettriggerSql(table, npk);

            for (int n = 0; n < trigsqls.length; n++)
            {
                boolean istriggerExit = dbInfoService.isTriggerExist(tgname[n]);
                if (log.isDebugEnabled())
                {
                    log.debug(tgname[n] + " istriggerExit" + istriggerExit);
                }

                if (!istriggerExit)
                {

                    // This branch runs the DDL through executeUpdate with no parameters, while the
                    // primary-key branch uses executeSql.
                    dbInfoService.executeUpdate(trigsqls[n], null);
                }

            }
        }
    }
}
