/*
 * Creates the exchange log temporary table in the database that a Protocol describes.
 * setDataSource must come first, because createTempTable reads the protocol's type to choose
 * dialect-specific DDL through getTemptable, and its id to look up the DB binding. The DDL runs
 * only when the table named by ExChangeConstant.D2D_TMP_LOGTABLE is absent, so repeated calls
 * leave an existing table alone.
 */
package com.melvivel.d2d.console.dao.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.dao.TempTableDAO;
import com.melvivel.d2d.console.dao.temptable.DB2Temptable;
import com.melvivel.d2d.console.dao.temptable.MSsqlTemptable;
import com.melvivel.d2d.console.dao.temptable.MysqlTempTable;
import com.melvivel.d2d.console.dao.temptable.OracleTemptable;
import com.melvivel.d2d.console.dao.temptable.Temptable;
import com.melvivel.d2d.console.util.DSHelper;
import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName:　TempTableDAOImpl
 * @Description: 日志临时表创建
 */
public class TempTableDAOImpl implements TempTableDAO {
	private static final Log log = LogFactory.getLog(TempTableDAOImpl.class);
	/**
	 * Set by setDataSource and null until then; createTempTable reads both its type and id.
	 */
	private Protocol protocol = null;

	public TempTableDAOImpl() {
	}

	/**
	 * @Title： setDataSource
	 * @Description: 构建传递数据源对象
	 */
	public void setDataSource(Protocol protocol) {
		this.protocol = protocol;
	}

	/**
	 * @Title: createTempTable
	 * @Description: 生成临时表
	 */
	public void createTempTable() {
		String type = protocol.getType();

		Temptable temptable = getTemptable(type);
		String temptalesql = temptable.getsql();

		// 获取数据库配置Protocol
		DBBinding dbConfig = DSHelper.getDBConfig(protocol.getId());
		DBFactory dbManager = DBFactory.getInstance();
		DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);

		// 判断临时表是否存在
		boolean isexist = dbInfoService.isTablexExist(ExChangeConstant.D2D_TMP_LOGTABLE);
		if (log.isDebugEnabled())
			log.debug("临时表是否存在" + isexist);
		if (!isexist) {
			// The DDL has no bound parameters, hence null.
			dbInfoService.executeUpdate(temptalesql, null);
		}
	}

	/**
	 * @Title: removeTempTable
	 * @Description: 删除临时表
	 */
	public void removeTempTable() {

	}

	/**
	 * @Title: getTemptable
	 * @Description: 根据数据库类型获取对应日志临时表sql语句
	 */
	private Temptable getTemptable(String type) {
		// Matching ignores case, and both SQL Server versions share one DDL class; any other type
		// leaves the result null.
		Temptable temptable = null;

		if (type.equalsIgnoreCase(ExChangeConstant.MYSQL)) {
			temptable = new MysqlTempTable();
		} else if (type.equalsIgnoreCase(ExChangeConstant.ORACLE)) {
			temptable = new OracleTemptable();
		} else if (type.equalsIgnoreCase(ExChangeConstant.DB2)) {
			temptable = new DB2Temptable();
		} else if (type.equalsIgnoreCase(ExChangeConstant.SQLSERVER2000) || type.equalsIgnoreCase(ExChangeConstant.SQLSERVER2005)) {
			temptable = new MSsqlTemptable();
		}
		return temptable;
	}

}
