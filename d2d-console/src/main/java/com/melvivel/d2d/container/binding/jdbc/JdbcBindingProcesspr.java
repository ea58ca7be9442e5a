/*
 * Turns a Protocol configuration record into a DBBinding. It copies id, charset, user, password
 * and type, looks the driver up in ExChangeConstant.DB_DRIVERS by type, and builds the JDBC URL
 * from host, port, database name and charset. The reverse conversion, getProtocol, returns null.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JdbcBindingProcesspr implements BindingProcessor {
	private static final Log log=LogFactory.getLog(JdbcBindingProcesspr.class);
	public Binding getBinding(Protocol protocol) {
		DBBinding binding=new DBBinding();
		binding.setId(protocol.getId());
		binding.setEncoding(protocol.getCharset());
		binding.setDriver(ExChangeConstant.DB_DRIVERS.get(protocol.getType()));
		binding.setPassword(protocol.getPassword());
		binding.setUserName(protocol.getUser());
		binding.setType(protocol.getType());
		
		String dsUrl=getUrlByDBType(protocol.getType(),protocol.getHost(),protocol.getPort(),protocol.getName(),protocol.getCharset());
		binding.setUrl(dsUrl);
		return binding;
	}
	public Protocol getProtocol(Binding binding) {
		return null;
	}
	
	private static String getUrlByDBType(String type,String host,String port,String dbname,String charset){
		String url="";
		if(ExChangeConstant.MYSQL.equalsIgnoreCase(type)){
			url="jdbc:mysql://"+host+":"+port+"/"+dbname+"?useUnicode=true&zeroDateTimeBehavior=round&characterEncoding="+charset;
		}else if(ExChangeConstant.ORACLE.equalsIgnoreCase(type)){
			url="jdbc:oracle:thin:@"+host+":"+port+":"+dbname;
		}else if(ExChangeConstant.SQLSERVER2005.equals(type)){
			url="jdbc:sqlserver://"+host+":"+port+";databaseName="+dbname;
		}else if(ExChangeConstant.SQLSERVER2000.equals(type)){
			url="jdbc:microsoft:sqlserver://"+host+":"+port+";databaseName="+dbname;
		}
		if(log.isDebugEnabled()){
			log.debug("url:"+url);
		}
		return url;
	}
	
}
