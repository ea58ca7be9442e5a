/*
 * Holds shared console keys, plus a main method that builds MySQL change-capture templates: a log
 * table, three triggers and a statement turning off foreign key checks. main URL-encodes each text
 * as UTF-8 and prints it. It then prints an INSERT for D2D_SQLTEMPLATES that stores the encoded
 * texts under id 1000001 and type mysql.
 */
package com.melvivel.d2d.console;

import java.net.URLEncoder;

public class ConsoleConstant {

	public static final String USER_ID = "userID";
	
	/**
	 * Same property key that D2dDirConfig reads for the install root.
	 */
	public static String configRootKey = "com.melvivel.install_path";
	public static String NODE_DEPLOYMENT = "NODEDEPLOYMENT";
	
	public static void main(String[] args) throws Exception {
		
		String id = "1000001";
		String DSTYPE = "mysql";
		String TEMPTABLE = 
			"create table D2D_TMP_LOGTABLE\n"+
            "            (\n" +
            "            LOGTIME TIMESTAMP(6),\n" +
            "            TABLENAME VARCHAR(100),\n" +
            "            OPERATION CHAR(1),\n" +
            "            KEYVALUE VARCHAR(100)\n" +
            "            )";
		
		// ${tableName} and ${primaryKey} are placeholders left for later substitution. Delimiter
		// // lets each trigger body contain semicolons, and each trigger logs I, D or U with the
		// row key. The delete trigger reads OLD because a deleted row has no NEW values.
		String TRIGGER =   
			"Delimiter //\n" +
            "            CREATE TRIGGER d2d_tri_${tableName}insert\n" +
            "            AFTER INSERT ON ${tableName} FOR EACH ROW\n" +
            "            begin\n" +
            "            declare optype char(1);\n" +
            "            declare tabkey varchar(100);\n" +
            "            set optype ='I';\n" +
            "            set tabkey =NEW.${primaryKey};\n" +
            "            insert into\n" +
            "            tmp_logtable(logtime,tablename,operation,keyvalue)values(sysdate(),'${tableName}',optype,tabkey);\n" +
            "            END;//\n" +
            "\n" +
            "            Delimiter //\n" +
            "            CREATE TRIGGER d2d_tri_${tableName}delete\n" +
            "            AFTER delete ON ${tableName} FOR EACH ROW\n" +
            "            begin\n" +
            "            declare optype char(1);\n" +
            "            declare tabkey varchar(100);\n" +
            "            set optype ='D';\n" +
            "            set tabkey =OLD.${primaryKey};\n" +
            "            insert into\n" +
            "            tmp_logtable(logtime,tablename,operation,keyvalue)values(sysdate(),'${tableName}',optype,tabkey);\n" +
            "            END;//\n" +
            "\n" +
            "            Delimiter //\n" +
            "            CREATE TRIGGER d2d_tri_${tableName}update\n" +
            "            AFTER UPDATE ON ${tableName} FOR EACH ROW\n" +
            "            begin\n" +
            "            declare optype char(1);\n" +
            "            declare tabkey varchar(100);\n" +
            "            set optype ='U';\n" +
            "            set tabkey =NEW.${primaryKey};\n" +
            "            insert into\n" +
            "            tmp_logtable(logtime,tablename,operation,keyvalue)values(sysdate(),'${tableName}',optype,tabkey);\n" +
            "            END;//";
		
		// Copies the current foreign key check setting into @OLD_FOREIGN_KEY_CHECKS before setting
		// checks to 0, so the previous value stays available.
		String TABLECONSTRAINT = "SET @OLD_FOREIGN_KEY_CHECKS=@@FOREIGN_KEY_CHECKS, FOREIGN_KEY_CHECKS=0;";
		System.out.println("TEMPTABLE = "+URLEncoder.encode(TEMPTABLE,"utf-8"));
		System.out.println("TRIGGER = "+URLEncoder.encode(TRIGGER,"utf-8"));
		System.out.println("TABLECONSTRAINT = "+URLEncoder.encode(TABLECONSTRAINT,"utf-8"));
		// URLEncoder turns quotes into %27, spaces into + and newlines into %0A, so the encoded
		// values hold no single quote and fit between the literal quotes of this INSERT.
		String sql = "INSERT INTO D2D_SQLTEMPLATES (ID,DSTYPE,TEMPTABLE,TRIGGER,TABLECONSTRAINT) VALUES('"+id+"',"+
				"'"+DSTYPE+"',"+
				"'"+URLEncoder.encode(TEMPTABLE,"utf-8")+"',"+
				"'"+URLEncoder.encode(TRIGGER,"utf-8")+"',"+
				"'"+URLEncoder.encode(TABLECONSTRAINT,"utf-8")+"'"+
		");";
		
		System.out.println("sql = "+sql);
		
	}
	
	
}
