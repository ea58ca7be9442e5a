/*
 * Builds one SQL Server AFTER insert/update/delete trigger per table by filling placeholders in a
 * fixed template with text made from the key column names. gettriggerSql makes three pieces in a
 * single pass over the columns: a declare list, a select that copies each column into its
 * variable, and a string expression that joins column=value pairs. It then puts them into the
 * template. getTriggername returns the matching name, d2d_tri_ followed by the table name.
 */
package com.melvivel.d2d.console.dao.trigger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 1、每一个表的触发器的主要功能就是将操作日志记录到日志表中。
 * 2、触发器中为每个主键列声明一个变量。
 */
public class MssqlTrigger implements DbTrigger
{
    private static final Log log = LogFactory.getLog(MssqlTrigger.class);

    public MssqlTrigger()
    {
    }

    /**
     * Each block tests the deleted and inserted pseudo-tables. Only deleted means a delete. Both
     * means an update, and the key is read from deleted, so the old values are logged. Only
     * inserted means an insert. ${COLUMN_NAME} loads the declared variables before the insert
     * reads ${keyvalue}.
     */
    private static String sqltrigger = " create trigger d2d_tri_${tableName} on ${tableName}\n"
        + "            AFTER insert,update,delete\n"
        + "            as\n"
        + "            declare\n"
        + "            ${variable}\n"
        + "            if exists(select 1 from deleted) and not exists(select 1 from inserted)\n"
        + "            begin\n"
        + "            select ${COLUMN_NAME} from deleted\n"
        + "            insert into\n"
        + "            d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid)values(GETDATE(),'${tableName}','D','N',${keyvalue},newid());\n"
        + "            end\n"
        + "            if exists(select 1 from inserted) and exists(select 1 from deleted)\n"
        + "            begin\n"
        + "            select ${COLUMN_NAME} from deleted\n"
        + "            insert into d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid) values\n"
        + "            (GETDATE(),'${tableName}','U','N',${keyvalue},newid())\n"
        + "            end\n"
        + "            if exists(select 1 from inserted) and not exists(select 1 from deleted)\n"
        + "            begin\n"
        + "            select ${COLUMN_NAME} from inserted\n"
        + "            insert into d2d_temp_log(logtime,tablename,operation,historymark,keyvalue,rid) values\n"
        + "            (GETDATE(),'${tableName}','I','N',${keyvalue},newid());\n"
        + "            end"
        ;

    /**
     * pk must not be null, because pk.length is read. Each name goes into the SQL unquoted, so it
     * has to be usable as a T-SQL identifier.
     */
    public String[] gettriggerSql(String tableName, String[] pk)
    {
        StringBuffer primary_col_name = new StringBuffer();
        StringBuffer primary_col_variable = new StringBuffer(); // 值
        StringBuffer variable = new StringBuffer();
        // The leading quote makes the first piece the literal 'col=. Each later column opens its
        // own literal in the branch below.
        primary_col_variable.append("'");
        for (int i = 0; i < pk.length; i++)
        {
            String pknmae = pk[i];
            if (i != 0)
            {
                primary_col_variable.append("'").append(pknmae).append("=");
            } else
            {
                primary_col_variable.append(pknmae).append("=");
            }
            if (variable.length() > 0)
            {
                variable.append(",").append("@").append(pknmae).append(" varchar(2500)");
            } else
            {
                variable.append("@").append(pknmae).append(" varchar(2500)");
            }

            if (primary_col_name.length() > 0)
            {
                primary_col_name.append(",").append("@").append(pknmae).append("=")
                    .append("convert(varchar(2500)").append(",")
                    .append(pknmae).append(")");
            } else
            {
                primary_col_name.append("@").append(pknmae).append("=")
                    .append("convert(varchar(2500)").append(",")
                    .append(pknmae).append(")");
            }
            // Closes the name literal, then appends +''''++@col+''''. Here '''' is a T-SQL literal
            // holding one quote, so each value ends up wrapped in quotes. For pk {a, b} the full
            // expression is 'a='+''''++@a+''''+' and '+'b='+''''++@b+'''', which evaluates to
            // a='x' and b='y'.
            primary_col_variable.append("'");
            primary_col_variable.append("+");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            primary_col_variable.append("+");
            primary_col_variable.append("+");
            primary_col_variable.append("@").append(pknmae);
            primary_col_variable.append("+");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            primary_col_variable.append("'");
            // Only between columns: joins the pairs with the literal ' and ', so the last column
            // gets no trailing separator.
            if (i != pk.length - 1)
            {
                primary_col_variable.append("");
                primary_col_variable.append("+");
                primary_col_variable.append("'").append(" and ").append("'");
                primary_col_variable.append("+");
                primary_col_variable.append("");
            }
        }
        // replace fills every occurrence, so ${tableName} covers the trigger name, the ON clause
        // and each logged table name.
        String sqltg = sqltrigger;
        sqltg = sqltg.replace("${tableName}", tableName);
        sqltg = sqltg.replace("${variable}", variable);
        sqltg = sqltg.replace("${COLUMN_NAME}", primary_col_name);
        sqltg = sqltg.replace("${keyvalue}", primary_col_variable);
        return new String[]{sqltg};
    }

    public String[] getTriggername(String tableName)
    {
        return new String[]{"d2d_tri_" + tableName};
    }

    /**
     * Builds the trigger for a sample four-column key on table1 and drops the result without
     * running it.
     */
    public static void main(String[] args)
    {
        MssqlTrigger mssqlTrigger = new MssqlTrigger();
        String[] npk =new String[]{"Sname", "Sno", "Sage", "Sdepart"};
        mssqlTrigger.gettriggerSql("table1", npk);

    }
}
