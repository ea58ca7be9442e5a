/*
 * Builds one Oracle row-level trigger per table that logs inserts, updates and deletes into
 * d2d_temp_log, and main installs it in a live database. gettriggerSql turns the key column names
 * into two PL/SQL string expressions, one over :New values and one over :Old values. It puts them,
 * with the table name, into a single template. getTriggername returns the one matching name, and
 * main pairs names with statements by index. main reads the primary key or uses every column, and
 * runs the DDL only when the trigger is absent.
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
 * 创建oracle触发器：insert、update、delete 操作都由同一个触发器写入日志表 d2d_temp_log。
 */
public class OracleTrigger implements DbTrigger
{

    private static final Log log = LogFactory.getLog(OracleTrigger.class);

    /**
     * The inserting, updating and deleting predicates pick the operation code and which key
     * expression is used. Deletes read :Old because :New columns are null on a delete. LOGTIME is
     * the current time as a 14-digit yyyymmddhh24miss number, and RID is SYS_GUID(). RAISE passes
     * any error on, so a failed log insert makes the statement that fired the trigger fail.
     */
    private static String sqltrigger = " CREATE OR REPLACE TRIGGER d2d_tri_${tableName}\n"
        + "            AFTER DELETE OR INSERT OR UPDATE\n"
        + "            ON ${tableName}\n"
        + "            REFERENCING NEW AS New OLD AS Old\n"
        + "            FOR EACH ROW\n"
        + "            declare\n"
        + "            optype char(1);\n"
        + "            tabkey varchar2(2500);\n"
        + "            BEGIN\n"
        + "            if inserting then\n"
        + "            optype :='I';\n"
        + "            tabkey :=${newPrimaryKey};\n"
        + "            elsif updating then\n"
        + "            optype :='U';\n"
        + "            tabkey :=${newPrimaryKey};\n"
        + "            elsif deleting then\n"
        + "            optype :='D';\n"
        + "            tabkey :=${oldPrimaryKey};\n"
        + "            end if;\n"
        + "            insert into d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid)"
        + " values (to_number(to_char(sysdate,'yyyymmddhh24miss')),'${tableName}',optype,'N',tabkey,SYS_GUID());\n"
        + "            EXCEPTION\n"
        + "            WHEN OTHERS THEN\n"
        + "            RAISE;\n"
        + "            END;";

    public OracleTrigger()
    {
    }

    /**
     * For pk {a, b}, the :New expression is 'a='||''''||trim(:New.a)||chr(39)||' and
     * '||'b='||''''||trim(:New.b)||chr(39). The :Old one uses chr(39) for both quotes. Both
     * evaluate to a='x' and b='y', because '''' and chr(39) each give one quote.
     */
    public String[] gettriggerSql(String tableName, String[] pk)
    {
        StringBuffer newPrimaryKey = new StringBuffer();
        StringBuffer oldPrimaryKey = new StringBuffer();
        // The leading quote is closed by the first name= text. Each later column opens its own
        // literal.
        newPrimaryKey.append("'");
        oldPrimaryKey.append("'");
        for (int i = 0; i < pk.length; i++)
        {
            String pknmae = pk[i];
            if(i!=0){
                newPrimaryKey.append("'").append(pknmae).append("=").append("'");
                oldPrimaryKey.append("'").append(pknmae).append("=").append("'");
            }else{
                newPrimaryKey.append(pknmae).append("=").append("'");
                oldPrimaryKey.append(pknmae).append("=").append("'");
            }

            newPrimaryKey.append("||");
            newPrimaryKey.append("''''");
            newPrimaryKey.append("||");
            newPrimaryKey.append("trim(:New.");
            newPrimaryKey.append(pknmae).append(")");
            newPrimaryKey.append("||");
            newPrimaryKey.append("chr(39)");
            oldPrimaryKey.append("||");
            oldPrimaryKey.append("chr(39)");
            oldPrimaryKey.append("||");
            oldPrimaryKey.append("trim(:Old.");
            oldPrimaryKey.append(pknmae).append(")");
            oldPrimaryKey.append("||");
            oldPrimaryKey.append("chr(39)");
            // Only between columns: adds the separator ' and ', joined with || on both sides.
            if(i!=pk.length-1){
                newPrimaryKey.append("||");
                newPrimaryKey.append("'").append(" and ").append("'");
                newPrimaryKey.append("||");
                oldPrimaryKey.append("||");
                oldPrimaryKey.append("'").append(" and ").append("'");
                oldPrimaryKey.append("||");
            }
        }
        String sqltg = sqltrigger;
        // replace fills every ${tableName}, covering the trigger name, the ON clause and the
        // logged table name literal.
        sqltg = sqltg.replace("${tableName}", tableName);
        sqltg = sqltg.replace("${newPrimaryKey}", newPrimaryKey);
        sqltg = sqltg.replace("${oldPrimaryKey}", oldPrimaryKey);
        return new String[]{sqltg};
    }

    /**
     * One name only, since a single trigger covers all three operations. It matches the name in
     * the template.
     */
    public String[] getTriggername(String tableName)
    {
        return new String[]{"d2d_tri_" + tableName};
    }

    public static void main(String[] args)
    {
        DBBinding dbConfig = new DBBinding();

        dbConfig.setEncoding("utf-8");
        dbConfig.setDriver("oracle.jdbc.driver.OracleDriver");
        dbConfig.setPassword("<password>");
        dbConfig.setUserName("system");
        dbConfig.setType("oracle");
        String dsUrl = "jdbc:oracle:thin:@192.168.0.45:1521:db1";
        dbConfig.setUrl(dsUrl);

        DBFactory dbManager = DBFactory.getInstance();
        DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);

        OracleTrigger dbTrigger = new OracleTrigger();

        String table = "table1";
        // getPrimaryKeys gives a comma-separated list of the key columns of table1 in the current
        // catalog.
        ProcessResult<String> processResult = dbInfoService.getPrimaryKeys(dbInfoService.getCurrentCatalog(),
            table);

        // A null result or an empty key string falls back to treating all columns as the key.
        if (processResult != null && processResult.getData().length() > 0)
        {
            String[] pk = processResult.getData().split(",");
            String[] tgname = dbTrigger.getTriggername(table);

            String[] trigsqls = dbTrigger.gettriggerSql(table, pk);

            for (int n = 0; n < trigsqls.length; n++)
            {
                // There is only one statement, so this loop runs once and checks the single name
                // before running the DDL.
                boolean istriggerExit = dbInfoService.isTriggerExist(tgname[n]);

                if (!istriggerExit)
                {
                    if (log.isDebugEnabled())
                    {
                        log.debug(tgname[n] + " istriggerExit" + istriggerExit);
                    }
                    log.debug(trigsqls[n]);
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
            // key expression.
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
                    log.debug(trigsqls[n]);
                }
                // In this branch the SQL is printed to standard output whether or not debug
                // logging is on, and before the existence check decides whether to run it.
                System.out.print(trigsqls[n]);

                if (!istriggerExit)
                {

                    dbInfoService.executeSql(trigsqls[n]);
                }

            }
        }
    }
}
