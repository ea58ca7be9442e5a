/*
 * Bean holding the SQL texts one database type needs: a temporary-table statement, a trigger
 * script and a constraint statement, keyed by id and tagged by dsType.
 */
package com.melvivel.d2d.config.pojo;

/**
 * 事务模板
 *
 */
public class SQLTemplates {
	private String id;
	/**
	 * Tells which database's dialect the other three texts are written for, such as mysql.
	 */
	private String dsType;          //类型
	private String tempTableSql;    //临时表SQL
	private String triggerSql;      //触发器SQL
	private String constraintSql;   //约束SQL
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConstraintSql() {
		return constraintSql;
	}

	public void setConstraintSql(String constraintSql) {
		this.constraintSql = constraintSql;
	}

	public String getTriggerSql() {
		return triggerSql;
	}

	public void setTriggerSql(String triggerSql) {
		this.triggerSql = triggerSql;
	}

	public String getTempTableSql() {
		return tempTableSql;
	}

	public void setTempTableSql(String tempTableSql) {
		this.tempTableSql = tempTableSql;
	}

	public String getDsType() {
		return dsType;
	}

	public void setDsType(String dsType) {
		this.dsType = dsType;
	}
}
