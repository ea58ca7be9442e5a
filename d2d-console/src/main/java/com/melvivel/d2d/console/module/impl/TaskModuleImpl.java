/*
 * Persists tasks and, when a task is added, prepares the source database for incremental exchange.
 * addTask follows the service id to its inbound protocol adapter and protocol. When that
 * protocol's type is a known database driver and the task uses the append exchange mode, it
 * creates a temp table, reads table names from the service's request metadata XML and creates
 * triggers on those tables, then inserts the task. Other tasks are stamped with the current time
 * and inserted directly. The remaining methods delegate to a TaskDAO set through setTaskDAO, and
 * main is a standalone run that creates triggers for one table.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.dao.TaskDAO;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;
import com.melvivel.d2d.config.pojo.Task;
import com.melvivel.d2d.console.dao.trigger.OracleTrigger;
import com.melvivel.d2d.console.module.MetaInfModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.ProtocolAdapterModule;
import com.melvivel.d2d.console.module.ProtocolModule;
import com.melvivel.d2d.console.module.TaskModule;
import com.melvivel.d2d.console.module.TempTableModule;
import com.melvivel.d2d.console.module.TriggerModule;
import com.melvivel.d2d.console.util.DSHelper;
import com.melvivel.d2d.console.util.DateHelper;
import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.jdbcmeta.DatabaseDocument;
import com.melvivel.d2d.jdbcmeta.Tables;

import java.io.File;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

public class TaskModuleImpl implements TaskModule {
    private static final Log log = LogFactory.getLog(TaskModuleImpl.class);

    private TaskDAO taskDAO;


    public void setTaskDAO(TaskDAO taskDAO) {
        this.taskDAO = taskDAO;
    }


    public int updateTaskStateById(String id, String taskState) throws DataAccessException {
        return taskDAO.updateTaskStateById(id, taskState);
    }


    /**
     * When the protocol is missing, the task is not stored and the method only returns after a
     * debug log.
     */
    public void addTask(Task task) throws Exception {
        ProtocolModule protocolModule = ModuleContextFactory.getProtocolModule();

        //得到 业务服务id,然后得到关联的协议适配器信息，得到接入协议，如果接入协议 是数据库，然后判断任务增量方式，如果是增量
        //就在触发协议上面，创建临时表和触发器。
        String serviceid = task.getServiceid();
        ProtocolAdapterModule protocolAdapterModule = ModuleContextFactory.getProtocolAdapterModule();
        ProtocolAdapter protocolAdapter = protocolAdapterModule.getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_IN);
        String protocolid = protocolAdapter.getProtocolid();

        Protocol protocol = protocolModule.getProtocolById(protocolid);
        if (protocol == null) {
            if (log.isDebugEnabled()) {
                log.debug("业务服务[" + serviceid + "]没有设置接入协议！");
            }
            return;
        }
        //得到接入的数据库类型，看看是不是 触发器触发的方式。
        String dstype = protocol.getType();
        //判断 接入的协议 是不是 数据库
        if (ExChangeConstant.DB_DRIVERS.containsKey(dstype)) {
            //判断数据的交换类型， 是不是 ‘增量”
            if (ExChangeConstant.MODE_APPEND.equalsIgnoreCase(task.getExchangeMode())) {

                // The trigger and temp-table modules are both obtained from the factory using this
                // protocol.
                TriggerModule triggerModule = ModuleContextFactory.getTriggerModule(protocol);

                //创建临时表
                TempTableModule tempTableModule = ModuleContextFactory.getTempTableModule(protocol);
                // The temp table is created before the metadata is read, so it already exists when
                // the service has no request metadata and the task ends up not inserted.
                tempTableModule.createTempTable();
                String metapath = SysConfig.getInstance().getMetaPath();
                if (log.isDebugEnabled()) {
                    log.debug("metapath=" + metapath);
                }
                MetaInfModule metaInfModule = ModuleContextFactory.getMetaInfModule();
                try {
                    MetaInf metaInf = metaInfModule.getMetaInfBySid(serviceid, ExChangeConstant.META_TYPE_REQUEST);
                    if (metaInf != null) {
                        // For metapath /data/meta, service s1 and meta req.xml the path is
                        // /data/meta/s1/req.xml, using the platform separator.
                        String path = metapath + File.separator + serviceid + File.separator + metaInf.getMeta();
                        if (log.isDebugEnabled()) {
                            log.debug("metapath=" + metapath);
                        }
                        File file = new File(path);
                        DatabaseDocument tablesDocument = DatabaseDocument.Factory.parse(file);
                        // Collects each table element's name in document order, so tables[i] holds
                        // the i-th table in the XML.
                        int len = tablesDocument.getDatabase().getTableArray().length;
                        String[] tables = new String[tablesDocument.getDatabase().getTableArray().length];
                        for (int i = 0; i < len; i++) {
                            Tables.Table table = tablesDocument.getDatabase().getTableArray()[i];
                            tables[i] = table.getName();
                        }
                        //创建触发器
                        triggerModule.createTrigger(tables);
                        // The task is inserted only after the triggers are created, so an
                        // exception while parsing or creating triggers leaves it unsaved.
                        String time = DateHelper.getNowDateTime();
                        task.setCreateTime(time);
                        taskDAO.insert(task);
                    }
                    else {
                        if (log.isDebugEnabled()) {
                            log.debug("服务[" + serviceid + "] 没有定义元数据");
                        }
                    }
                }
                catch (Exception e) {
                    // Any exception is rethrown unchanged to the caller.
                    throw e;
                }
                // Returning here keeps the general insert below from storing an append-mode
                // database task a second time.
                return;
            }
        }

        // Non-database protocols and non-append exchange modes reach this point and are stored
        // with the current time as creation time.
        String time = DateHelper.getNowDateTime();
        task.setCreateTime(time);
        taskDAO.insert(task);
    }


    public void deleteTasks(String[] taskID) {

        taskDAO.deleteTasks(taskID);
    }


    public Task getTask(String taskID) throws DataAccessException {
        return taskDAO.getTask(taskID);
    }


    public List getTask(int start, int max) throws DataAccessException {
        return taskDAO.getTask(start, max);
    }


    public int getListSize(String taskName, String taskstate, String taskmode, String exchangeMode) {
        return taskDAO.getListSize(taskName, taskstate, taskmode, exchangeMode);
    }


    public List getList(String taskName, String taskstate, String taskmode, String exchangeMode, int start, int max) {
        return taskDAO.getList(taskName, taskstate, taskmode, exchangeMode, start, max);
    }


    public int getListSize() {
        return taskDAO.getListSize();
    }

    /**
     * Connects with a fixed Oracle protocol description, reads the primary keys of the NOTE table
     * as a comma-separated string, and creates each of its triggers that does not yet exist.
     */
    public static void main(String[] args) {
        Protocol protocol = new Protocol();
        protocol.setId("38");
        protocol.setHost("localhost");
        protocol.setPort("1521");
        protocol.setUser("system");
        protocol.setPassword("orcl");
        protocol.setCategory("orcl");
        protocol.setName("orcl");

        protocol.setType("oracle");
        protocol.setCharset("gbk");
        DBBinding dbConfig = DSHelper.getDBConfig(protocol);

        DBFactory dbManager = DBFactory.getInstance();

        DBInfoService dbInfoService = dbManager.getDBInfoService(dbConfig);
        ProcessResult<String> processResult = dbInfoService.getPrimaryKeys(dbInfoService.getCurrentCatalog(), "NOTE");
        String table = "NOTE";

        OracleTrigger dbTrigger = new OracleTrigger();
        if (processResult != null && processResult.getData().length() > 0) {
            // Keys "ID,CODE" give pk = {"ID", "CODE"}, which gettriggerSql uses to build the
            // trigger statements.
            String[] pk = processResult.getData().split(",");

            String[] tgname = dbTrigger.getTriggername(table);
            String[] trigsqls = dbTrigger.gettriggerSql(table, pk);

            // Trigger names and SQL are paired by index, so tgname must hold at least as many
            // entries as trigsqls; a trigger that already exists is skipped rather than recreated.
            for (int n = 0; n < trigsqls.length; n++) {
                boolean istriggerExit = dbInfoService.isTriggerExist(tgname[n]);
                if (log.isDebugEnabled()) {
                    log.debug(tgname[n] + " istriggerExit" + istriggerExit);
                }
                if (!istriggerExit) {
                    String trigsqlss = trigsqls[n];
                    if (log.isDebugEnabled()) {
                        log.debug("trigsqls=" + trigsqlss);
                    }
                    dbInfoService.executeSql(trigsqlss);
                }
            }

            System.out.println(processResult);

        }
    }
}
