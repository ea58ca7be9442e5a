/*
 * Installs change-capture triggers on tables of the database that a Protocol describes;
 * setDataSource must be called first. createTrigger picks dialect SQL from the protocol type via
 * getDbTrigger. For each table it uses the primary key columns as the key, or every column when
 * there is none. The DbTrigger supplies parallel arrays of trigger names and statements, and each
 * statement runs only when triggerExist reports its name absent, so a rerun adds only missing
 * triggers. An unmatched type makes createTrigger return without touching the database.
 */
package com.melvivel.d2d.console.dao.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.dao.TriggerDAO;
import com.melvivel.d2d.console.dao.trigger.DB2Trigger;
import com.melvivel.d2d.console.dao.trigger.DbTrigger;
import com.melvivel.d2d.console.dao.trigger.MssqlTrigger;
import com.melvivel.d2d.console.dao.trigger.MysqlTrigger;
import com.melvivel.d2d.console.dao.trigger.OracleTrigger;
import com.melvivel.d2d.console.util.DSHelper;
import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName: TriggerDAOImpl
 * @Description: 更新触发器的创建
 */
public class TriggerDAOImpl implements TriggerDAO {
	private static final Log log = LogFactory.getLog(TriggerDAOImpl.class);
	private Protocol protocol = null;

	public TriggerDAOImpl() {
	}

	/**
	 * @Title: setDataSource
	 * @Description:　设置数据库连接池
	 */
	public void setDataSource(Protocol protocol) {
		this.protocol = protocol;
	}

	/**
	 * Tables are processed in array order, each independently of the others; an empty array does
	 * nothing beyond the binding lookup.
	 */
	public void createTrigger(String[] tables) {
		String type = protocol.getType();
		// 获取数据库配置DBProtocol
		DBBinding dbConfig = DSHelper.getDBConfig(protocol.getId());
		// 获取表中信息
		DBFactory dbManager = DBFactory.getInstance();
		DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);
		DbTrigger dbTrigger = getDbTrigger(type);

		if (dbTrigger == null) {
			if (log.isDebugEnabled()) {
				log.debug(" dbTrigger 未实现");
			}
			return;
		}
		// 遍历表名称
		for (int i = 0; i < tables.length; i++) {
			String table = tables[i];
			// 判断是否存在主键？
			ProcessResult<String> processResult = dbInfoService.getPrimaryKeys(dbInfoService.getCurrentCatalog(), table);
			// Primary keys arrive as one comma-separated string, and null or empty data falls to
			// the all-columns branch. With "ID,CODE", pk becomes {"ID","CODE"}.
			if (processResult != null && processResult.getData().length() > 0) {
				String pk[] = processResult.getData().split(",");
				String tgname[] = dbTrigger.getTriggername(table);
				String[] trigsqls = dbTrigger.gettriggerSql(table, pk);
				// tgname[n] names the trigger that trigsqls[n] creates, so the name array must be
				// at least as long as the statement array.
				for (int n = 0; n < trigsqls.length; n++) {
					boolean istriggerExit = triggerExist(tgname[n]);
					if (log.isDebugEnabled()) {
						log.debug(tgname[n] + " istriggerExit" + istriggerExit);
					}
					if (!istriggerExit) {
						String trigsqlss = trigsqls[n];
						if (log.isDebugEnabled())
							log.debug("trigsqls=" + trigsqlss);
						dbInfoService.executeSql(trigsqlss);
					}

				}
			} else {
				// 若表不存在主键, 全部字段作为主键记录创建触发器
				if (log.isInfoEnabled())
					log.info(table + "表不存在主键, 采用默认方式创建触发器！");
				// Every column name, in the order returned, stands in for the key: columns ID and
				// NAME give npk {"ID","NAME"}.
				ProcessResult<List<TableColumnInfo>> tableInfoProcessResult = dbInfoService.getTableColumnInfo(dbInfoService.getCurrentCatalog(), table);
				List<TableColumnInfo> tableColumnInfos = tableInfoProcessResult.getData();
				String npk[] = new String[tableColumnInfos.size()];
				for (int m = 0; m < tableColumnInfos.size(); m++) {
					TableColumnInfo columnInfo = tableColumnInfos.get(m);
					npk[m] = columnInfo.getName();
				}
				String tgname[] = dbTrigger.getTriggername(table);
				String[] trigsqls = dbTrigger.gettriggerSql(table, npk);
				for (int n = 0; n < trigsqls.length; n++) {
					boolean istriggerExit = triggerExist(tgname[n]);
					if (log.isDebugEnabled()) {
						log.debug(tgname[n] + " istriggerExit" + istriggerExit);
					}
					if (!istriggerExit) {
						dbInfoService.executeSql(trigsqls[n]);
					}
				}
			}
		}
	}

	/**
	 * @Title: triggerExist
	 * @Description: 检测触发器是存在
	 */
	public boolean triggerExist(String triggernames) {
		// Opens a fresh DBInfoService from the protocol id on each call, which happens once per
		// trigger name checked in createTrigger.
		DBBinding dbConfig = DSHelper.getDBConfig(protocol.getId());
		DBFactory dbManager = DBFactory.getInstance();
		DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);
		return dbInfoService.isTriggerExist(triggernames);
	}

	/**
	 * @Title: removeTrigger
	 * @Description: 删除触发器
	 */
	public void removeTrigger(String triggername) {

	}

	/**
	 * @Title: getDbTrigger
	 */
	private DbTrigger getDbTrigger(String type) {
		// Matching ignores case, as in the temp-table DAO. Any other type returns null, which
		// createTrigger checks before doing any work.
		DbTrigger dbTrigger = null;
		if (type.equalsIgnoreCase(ExChangeConstant.MYSQL)) {
			dbTrigger = new MysqlTrigger();
		} else if (type.equalsIgnoreCase(ExChangeConstant.ORACLE)) {
			dbTrigger = new OracleTrigger();
		} else if (type.equalsIgnoreCase(ExChangeConstant.DB2)) {
			dbTrigger = new DB2Trigger();
		} else if (type.equalsIgnoreCase(ExChangeConstant.SQLSERVER2000) || type.equalsIgnoreCase(ExChangeConstant.SQLSERVER2005)) {
			dbTrigger = new MssqlTrigger();
		}
		return dbTrigger;
	}
}
