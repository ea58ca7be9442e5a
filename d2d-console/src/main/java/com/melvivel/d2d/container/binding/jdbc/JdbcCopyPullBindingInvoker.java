/*
 * Pulls a source table page by page for copy-mode exchange. The constructor gets a DBInfoService
 * for the DBBinding from DBFactory, and every later call goes through that service. Each invoke
 * runs one paged query from the context's start index, limit and EXCHANGE_TOTAL header parameter,
 * then appends the resulting TableMessage, tagged MODE_COPY, to the context's data list. Source
 * rows stay in place, so callBack does nothing. destroyed closes the service once the exchange is
 * done.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.jdbcmeta.DatabaseDocument;
import com.melvivel.d2d.jdbcmeta.Tables;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;

/**
 * <p>Title: 关系型数据库拷贝类型</p>
 */
public class JdbcCopyPullBindingInvoker implements JdbcPullBindingInvoker {
    private static final Log log = LogFactory.getLog(
            JdbcCopyPullBindingInvoker.class);
    private DBBinding jdbcbinding;
    private MetaInf metaInf;
    private DBInfoService dbInfoService;

    /**
     * The binding must be a DBBinding, or this cast throws ClassCastException.
     */
    public JdbcCopyPullBindingInvoker(MetaInf metaInf, Binding binding) {
        jdbcbinding = (DBBinding) binding;
        this.metaInf = metaInf;
        DBFactory dbManager = DBFactory.getInstance();
        dbInfoService = dbManager.getDBInfoService(jdbcbinding);
    }

    /**
     * 调用实现类方法
     * @param messageContext
     * @return
     */
    public MessageContext invoke(MessageContext messageContext) {
        int start = messageContext.getStatindex();
        int limit = messageContext.getLimit();
        Header header=messageContext.getHeader();
        String resourcename = messageContext.getHeader().getResoucename();
        // EXCHANGE_TOTAL must be present and numeric: a missing parameter becomes the string
        // "null", and parseInt then throws NumberFormatException.
        int total=Integer.parseInt(String.valueOf(messageContext.getHeader().getParameter("EXCHANGE_TOTAL")));
        //如果为mssqlserver查询时，需要主键排序，否则不能使用分页查询
        String field=null;
        // For the SQL Server types, the name of the first field declared for this table in the
        // source metadata is passed as the ordering column. For example, table orders gives xpath
        // database/table[@name='orders']/field[1]. Other types pass null.
        if(dbInfoService.getDBtype().equalsIgnoreCase(ExChangeConstant.SQLSERVER2000)||dbInfoService.getDBtype().equalsIgnoreCase(ExChangeConstant.SQLSERVER2005)){
        	 String xpath="database/table[@name='"+resourcename+"']/field[1]";
             field=MetaInfManager.getInstance().getFieldAttrVal(header.getSourceId(), xpath, "name");
        }else if(dbInfoService.getDBtype().indexOf("sqlserver")>-1){
            String xpath="database/table[@name='"+resourcename+"']/field[1]";
            field=MetaInfManager.getInstance().getFieldAttrVal(header.getSourceId(), xpath, "name");
        }

        ProcessResult processResult = null;
        processResult = dbInfoService.executePageQuery(resourcename, start,
                limit,total, null,field);

        // With no result or no data, nothing is added and the context is returned unchanged.
        if (processResult != null && processResult.getData() != null) {

            TableMessage tableMessage = (TableMessage) processResult.getData();
            tableMessage.setTableName(resourcename);
            tableMessage.setExchantype(ExChangeConstant.MODE_COPY);
            messageContext.getData().add(tableMessage);
        }

        return messageContext;
    }

    /**
     * Reads the file metaPath/serviceid/meta and returns the table names in document order. A read
     * or parse failure is printed and null is returned. metaInf must not be null.
     */
    public String[] getResource(MetaInf metaInf) {
        String metaName = metaInf.getMeta();
        String metapath = SysConfig.getInstance().getMetaPath();

        String[] names = null;
        try {
            File metaFile = new File(metapath + File.separator +
                                      metaInf.getServiceid() + File.separator +
                                      metaName);
            if (metaFile == null) {
                if (log.isDebugEnabled()) {
                    log.debug("没有元数据");
                }
                return null;
            }
            DatabaseDocument tablesDocument = DatabaseDocument.Factory.parse(metaFile);
            if (tablesDocument != null) {
                Tables.Table[] tables = tablesDocument.getDatabase().
                                        getTableArray();
                if (tables != null) {
                    names = new String[tables.length];
                    for (int i = 0; i < tables.length; i++) {
                        names[i] = tables[i].getName();
                    } //end for
                } //end if
            } //end if

        }
        catch (XmlException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

        return names;
    }

    /**
     * Closes the DBInfoService obtained in the constructor.
     */
    public void destroyed() {
        dbInfoService.close();
    }


    /**
     * Counts the named table's rows through the same DBInfoService that serves the paged queries.
     */
    public long getResouresize(String resourename) {
        return dbInfoService.totalRowsBySQL(resourename, null);
    }

    public String getDbType() {
        return dbInfoService.getDBtype();
    }

    /**
     * Copy mode leaves the source untouched, so there is nothing to undo after exchange.
     */
    public boolean callBack(MessageContext messageContext) {
		return true;
	}


}
