/*
 * Gives each DAO a JDBC template, connection, data source and transaction manager, all drawn from
 * the shared DBConnectionContext singleton, plus a random numeric key generator. generateId looks
 * up a candidate key in the given table; for TYPE_INT keys it draws a fresh random digit string
 * until the lookup finds no matching row.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.DBConnectionContext;
import com.melvivel.d2d.config.dao.JdbcTemplateExtend;

import java.sql.Connection;
import java.util.List;
import java.util.Random;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class BaseDAO {
	public static final  String TYPE_INT="TYPE_INT";
	private static Random random = new Random();	
	/**
	 * 得到模板对象JdbcTemplateExtend
	 * @return
	 */
	public JdbcTemplateExtend getJdbcTemplate() {
		// A new template is built on every call over the context's data source, so the DAO itself
		// holds no connection state between calls.
		return new JdbcTemplateExtend(this.getDataSource());
	}
	/**
	 * 得到数据库连接
	 * @return
	 */
	public Connection getConnection() {
		return DBConnectionContext.getInstance().getConnection();
	}
	/**
	 * 得到数据源
	 * @return
	 */
	public DataSource getDataSource() {
		return DBConnectionContext.getInstance().getDataSource();
	}	
	
	/**
	 * 数据源事务管理器
	 * @return
	 */
	public DataSourceTransactionManager getTransactionManager(){
		return new DataSourceTransactionManager(getDataSource());
		
	}
	
	/**
	 * 获取ID
	 * @return
	 */
	public String generateId(String tablename,String pk_Name,String type,int digit) {
		boolean flag=true;
		// The first candidate is this fixed value, so on a table without that key the result is
		// "1000000" whatever digit asks for.
		String id="1000000";
		while (flag) {
			String sql = "select "+pk_Name+" FROM "+tablename+" where "+pk_Name+"=?";
			JdbcTemplate template = this.getJdbcTemplate();			
			// Each pass looks up the current candidate; an empty result ends the loop and that
			// candidate is returned.
			List list = template.queryForList(sql, new Object[] { id });
			if(list==null||list.size()==0)
			{
				flag=false;
			}else{
				if(TYPE_INT.equals(type))
				{
					// A TYPE_INT key is redrawn as a random string of digit characters, e.g. digit
					// 8 gives something like "40718263".
					id=this.generateId(digit);
				}
			}	
		}
		return id;
	}
	/**
	 * 生成Id
	 * @param digits
	 * @return
	 */
	private String generateId(int digits)
    {
        StringBuffer result = new StringBuffer();
        // Each position is drawn from 0 to 9 on its own, so leading zeros can appear and the
        // length is exactly digits; digits 0 gives "".
        for (int i = 0; i < digits; i++) {
        	 result = result.append(random.nextInt(10));
        }        
        return String.valueOf(result);
    }
}
