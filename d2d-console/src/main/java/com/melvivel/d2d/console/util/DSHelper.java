/*
 * Turns Protocol records into connection settings and tests whether a database can be reached.
 * getUrlByDBType builds a JDBC URL from type, host, port, name and charset. The getDBConfig
 * overloads copy a Protocol and that URL into a DBBinding, taking the driver from
 * ExChangeConstant.DB_DRIVERS. getDsConfig picks a file, FTP or database binding by type.
 */
package com.melvivel.d2d.console.util;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.file.FileBinding;
import com.melvivel.d2d.container.binding.ftp.FTPBinding;
import com.melvivel.d2d.container.binding.jdbc.DBBinding;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DSHelper {
	private static final Log log = LogFactory.getLog(DSHelper.class);

	/**
	 * Returns true once DriverManager hands back a connection; the connection only serves as a
	 * probe and is closed in the finally block.
	 */
	public static boolean connectionState(String url, String username,
			String password, String dbtype) throws Exception {
		boolean isConnected = false;
		Connection conn = null;
		try {
			// String.valueOf turns a missing driver entry into the text "null", so an unknown
			// dbtype fails in Class.forName and ends up in the catch block.
			String dbdriver = String.valueOf(ExChangeConstant.DB_DRIVERS.get(dbtype));
			Class.forName(dbdriver).newInstance();
			conn = DriverManager.getConnection(url, username, password);
			isConnected = true;
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("测试数据库连接异常：请确认数据库是否能够联通？" + e.getMessage());
				throw new Exception(e);
			}
			return isConnected;
		} finally {
			// A failure while closing is logged and swallowed, so it does not change the result.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					log.error(e);
				}
			}
		}
		return isConnected;
	}

	/**
	 * 
	 * 据类型获取连接字符串
	 * 
	 * @param type 类型
	 * 
	 * @param host 主机名
	 * 
	 * @param port 端口号
	 * 
	 * @param dbname 数据库名
	 * 
	 * @param charset 字符集
	 * 
	 * @return 数据库连接字符串
	 */
	public static String getUrlByDBType(String type, String host, String port,
			String dbname, String charset) {
		// Stays empty when the type matches none of the four branches, so unsupported types give
		// "" rather than null. MySQL and Oracle match ignoring case; the SQL Server types match
		// only exactly.
		String url = "";
		if (ExChangeConstant.MYSQL.equalsIgnoreCase(type)) {
			url = "jdbc:mysql://" + host + ":" + port + "/" + dbname
					+ "?useUnicode=true" + "&zeroDateTimeBehavior=round"
					+ "&characterEncoding=" + charset;

		} else if (ExChangeConstant.ORACLE.equalsIgnoreCase(type)) {
			url = "jdbc:oracle:thin:@" + host + ":" + port + ":" + dbname;

		} else if (ExChangeConstant.SQLSERVER2005.equals(type)) {
			url = "jdbc:sqlserver://" + host + ":" + port + ";"
					+ "databaseName=" + dbname;

		} else if (ExChangeConstant.SQLSERVER2000.equals(type)) {
			url = "jdbc:microsoft:sqlserver://" + host + ":" + port + ";"
					+ "databaseName=" + dbname;

		}
		if (log.isDebugEnabled()) {
			log.debug("url:" + url);
		}
		return url;
	}

	/**
	 * Loads the Protocol by id and maps it like the Protocol overload, except that the binding's
	 * id is left unset. A null protocol from the DAO ends in a NullPointerException.
	 */
	public static DBBinding getDBConfig(String datasourceID) {
		ProtocolDAO protocolDAO = DAOContextFactory.getProtocolDAO();
		Protocol protocol = protocolDAO.getDataSourceById(datasourceID);
		DBBinding dbConfig = new DBBinding();
		dbConfig.setEncoding(protocol.getCharset());
		// The driver is looked up with the exact type string, so it is null for any type that is
		// not a key in DB_DRIVERS.
		dbConfig.setDriver(ExChangeConstant.DB_DRIVERS.get(protocol.getType()));
		dbConfig.setPassword(protocol.getPassword());
		dbConfig.setUserName(protocol.getUser());
		dbConfig.setType(protocol.getType());
		String dsUrl = DSHelper.getUrlByDBType(protocol.getType(),
											   protocol.getHost(), 
											   protocol.getPort(),
											   protocol.getName(),
											   protocol.getCharset());
		dbConfig.setUrl(dsUrl);
		return dbConfig;
	}

	public static DBBinding getDBConfig(Protocol protocol) {
		DBBinding dbConfig = new DBBinding();
		dbConfig.setId(protocol.getId());
		dbConfig.setEncoding(protocol.getCharset());
		dbConfig.setDriver(ExChangeConstant.DB_DRIVERS.get(protocol.getType()));
		dbConfig.setPassword(protocol.getPassword());
		dbConfig.setUserName(protocol.getUser());
		dbConfig.setType(protocol.getType());
		String dsUrl = DSHelper.getUrlByDBType(protocol.getType(),
											   protocol.getHost(),
											   protocol.getPort(), 
											   protocol.getName(), 
											   protocol.getCharset());
		dbConfig.setUrl(dsUrl);
		return dbConfig;
	}

	
	/**
	 * Returns a FileBinding for the local file type, an FTPBinding for the remote file type, a
	 * DBBinding for any type keyed in DB_DRIVERS, and null otherwise. The file types match
	 * ignoring case; the database check matches only exactly.
	 */
	public static Binding getDsConfig(Protocol protocol) {
		Binding binding = null;
		if( ExChangeConstant.FILE_LOCAL.equalsIgnoreCase( protocol.getType() ) ){
			FileBinding fileBinding = new FileBinding();
			fileBinding.setId( protocol.getId() );
			fileBinding.setEncoding( protocol.getCharset() );
			fileBinding.setPassword( protocol.getPassword() );
			fileBinding.setUserName( protocol.getUser() );
			fileBinding.setType( protocol.getType() );
			fileBinding.setName( protocol.getName() );
			// For local files, the protocol's host field carries the directory path.
			fileBinding.setPath( protocol.getHost() );
			binding = fileBinding;
		} else if( ExChangeConstant.FILE_REMOTE.equalsIgnoreCase( protocol.getType() ) ){
			FTPBinding ftpBinding = new FTPBinding();
			ftpBinding.setId( protocol.getId() );
			ftpBinding.setEncoding( protocol.getCharset() );
			ftpBinding.setPassword( protocol.getPassword() );
			ftpBinding.setUserName( protocol.getUser() );
			ftpBinding.setType( protocol.getType() );
			
			// The local and remote directories come from the protocol's extra properties under the
			// keys localpath and remotepath.
			ftpBinding.setLocalPath( protocol.getPropertiesByKey( "localpath") );
			ftpBinding.setRemotePath( protocol.getPropertiesByKey( "remotepath") );
			ftpBinding.setHost( protocol.getHost() );
			// Integer.parseInt throws NumberFormatException when the port is empty or not a
			// number, so an FTP protocol needs a numeric port.
			ftpBinding.setPort( Integer.parseInt( protocol.getPort() ) );
			binding = ftpBinding;
		} else if ( ExChangeConstant.DB_DRIVERS.containsKey( protocol.getType() ) ) {
			binding = getDBConfig(protocol);
		}
		return binding;
	}
}
