/*
 * Pulls source tables page by page like the copy invoker, but tags each message MODE_MOVE and,
 * after the exchange, deletes the exchanged rows from the source in callBack. invoke and
 * getResource read through the DBInfoService built in the constructor. callBack gets its own
 * connection via DBFactory, resolves the target table from metadata using the exResourceNameIndex
 * header parameter, and runs one parameterised DELETE per row built by makeDeleteSql. It commits
 * after each TableMessage. Rows are matched by the message's primary key column, else an ID or id
 * column, else by every column that is neither a LOB nor ROW_NAME.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.ProcessResult;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.utils.SQLTypeUtils;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.jdbcmeta.DatabaseDocument;
import com.melvivel.d2d.jdbcmeta.Tables;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;

/**
 * <p>Title:关系型数据库移动类型 </p>
 */
public class JdbcMovePullBindingInvoker implements JdbcPullBindingInvoker {
    private static final Log log = LogFactory.getLog(
            JdbcMovePullBindingInvoker.class);
    private MetaInf metaInf;
    private DBBinding jdbcbinding;
    private DBInfoService dbInfoService;


    /**
     * The binding must be a DBBinding; the same binding is reused in callBack to get a connection.
     */
    public JdbcMovePullBindingInvoker(MetaInf metaInf, Binding binding) {
        this.metaInf = metaInf;
        this.jdbcbinding = (DBBinding) binding;
        DBFactory dbManager = DBFactory.getInstance();
        this.dbInfoService = dbManager.getDBInfoService(jdbcbinding);
    }

    public MessageContext invoke(MessageContext messageContext) {
        Header header=messageContext.getHeader();
        int start = messageContext.getStatindex();
        int limit = messageContext.getLimit();
        // EXCHANGE_TOTAL must be present and numeric, or parseInt throws NumberFormatException.
        int total=Integer.parseInt(String.valueOf(messageContext.getHeader().getParameter("EXCHANGE_TOTAL")));
        String resourcename =header.getResoucename();
        ProcessResult processResult = null;
        //如果为mssqlserver查询时，需要主键排序，否则不能使用分页查询
        String field=null;
        // As in the copy invoker, SQL Server paging orders by the table's first metadata field,
        // found by its xpath; other types pass null.
        if(dbInfoService.getDBtype().equalsIgnoreCase(ExChangeConstant.SQLSERVER2000)||dbInfoService.getDBtype().equalsIgnoreCase(ExChangeConstant.SQLSERVER2005)){
        	 String xpath="database/table[@name='"+resourcename+"']/field[1]";
             field=MetaInfManager.getInstance().getFieldAttrVal(header.getSourceId(), xpath, "name");
        }else if(dbInfoService.getDBtype().indexOf("sqlserver")>-1){
            String xpath="database/table[@name='"+resourcename+"']/field[1]";
            field=MetaInfManager.getInstance().getFieldAttrVal(header.getSourceId(), xpath, "name");
        }
        processResult = dbInfoService.executePageQuery(resourcename, start,
                limit, total, null,field);

        // The page query's data is taken as a TableMessage; this is the message callBack later
        // walks to delete rows.
        TableMessage tableMessage = (TableMessage)processResult.getData();


        tableMessage.setTableName(resourcename);
        // MODE_MOVE is the only difference from the copy invoker's message.
        tableMessage.setExchantype(ExChangeConstant.MODE_MOVE);

        messageContext.getData().add(tableMessage);
        return messageContext;
    }

    /**
     * Lists table names from metaPath/serviceid/meta in document order. A null metaInf returns
     * null before any file access, and a read or parse failure is printed and returns null.
     */
    public String[] getResource(MetaInf metaInf) {

        if (metaInf == null && metaInf == null) {
            if (log.isDebugEnabled()) {
                log.debug("没有元数据");
            }
            return null;
        }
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
     * Row count of the named table, taken through the constructor's DBInfoService.
     */
    public long getResouresize(String resourename) {
        return dbInfoService.totalRowsBySQL(resourename, null);
    }

    /**
     * Deletes from the source every row carried in the context's TableMessages. A null context or
     * a null data list skips all work, and true is returned in every case.
     */
    public boolean callBack(MessageContext messageContext) {
        if(messageContext!=null){
            //删除源表中已交换的记录
            List list=messageContext.getData();
            if(list!=null){
                DBFactory dbManager = DBFactory.getInstance();
                DBInfoService dbInfoService = dbManager.getDBInfoService(jdbcbinding);
                // This connection is closed in the finally block below, whether the deletes
                // succeed or fail.
                Connection conn=dbInfoService.getDBConnection();
                Header header=messageContext.getHeader();
                // The index is used as a 1-based XPath position. For example, "2" gives
                // database/table[2], the second table in the source metadata. Every message in the
                // list is deleted from that one table name, not from the message's own table name.
                String exResourceNameIndex=String.valueOf(header.getParameter("exResourceNameIndex"));
                String xpath="database/table["+exResourceNameIndex+"]";
                if(log.isDebugEnabled()){
                    log.debug("xpath:"+xpath);
                }
                String tableName=MetaInfManager.getInstance().getFieldAttrVal(header.getSourceId(),xpath, "name");
                if(log.isDebugEnabled()){
                    log.debug("tableName:"+tableName);
                }
                try {
                    // Auto-commit is off so that all deletes for one message take effect together
                    // at the commit below.
                    conn.setAutoCommit(false);
                    for(int i=0;i<list.size();i++){
                        TableMessage tableMessage = (TableMessage)list.get(i);
                        TableDataInfo tableDataInfo = tableMessage.getData();
                        List<RowData> rowDatas = tableDataInfo.getRows();
                        String pk = tableMessage.getPkColumnName();
                        if(log.isDebugEnabled()){
                            log.debug("getPkColumnName:"+pk);
                            log.debug("rowDatas:"+rowDatas.size());
                        }
                        for(int m=0;m<rowDatas.size();m++){
                            RowData rowData=rowDatas.get(m);
                            // makeDeleteSql fills params in placeholder order; they are bound as
                            // strings from index 1 because JDBC parameters start at 1.
                            List<String> params=new ArrayList<String>();
                          String sql= makeDeleteSql(tableName,pk,rowData,params);
                            if(sql!=null){
                                PreparedStatement ps=conn.prepareStatement(sql);
                                try{
                                    for(int k=0;k<params.size();k++){
                                        ps.setString(k+1,params.get(k));
                                    }
                                    ps.executeUpdate();
                                }finally{
                                    // Closed in finally so a failing executeUpdate does not leave
                                    // the statement open.
                                    ps.close();
                                }
                            }
                        }
                        // Commits once per TableMessage. An SQLException ends the loop and is only
                        // printed, so messages committed before it stay deleted, and callBack
                        // still returns true.
                        conn.commit();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }finally{
                    try {
	                    if ( conn != null )
	                    {
	                         conn.close();
	                    }
                    } catch (SQLException e) {
						e.printStackTrace();
					}
                }

            }

        }
        return true;
    }


    public String getDbType() {
        return dbInfoService.getDBtype();
    }

    public void destroyed() {
        dbInfoService.close();
    }

    private String makeDeleteSql(String tableName,String pk,RowData rowData){
        return makeDeleteSql(tableName,pk,rowData,new ArrayList<String>());
    }

    /**
     * Builds a DELETE with ? placeholders and appends the matching values to params. Each value
     * goes through String.valueOf, so a null value is bound as the string "null". Example: pk
     * ORDER_ID with cell value 42 gives "delete from orders where ORDER_ID=?" and params ["42"].
     */
    private String makeDeleteSql(String tableName,String pk,RowData rowData,List<String> params){
        String sql=null;
        if(pk!=null&&pk.trim().length()!=0){
            CellData cellData=rowData.getCellData(pk);
            sql="delete from "+tableName+" where "+pk+"=?";
            params.add(String.valueOf(cellData.getValue()));
            if(log.isDebugEnabled()){
                log.debug("删除sql:"+sql);
            }
        }else{
            if(log.isDebugEnabled()){
                log.debug("表:"+tableName+"不存在主键,将按照默认方式处理");
            }
            // Upper-case ID is tried before lower-case id. The column name in the SQL is taken
            // from the cell found, not from the literal searched for.
            CellData cellData=rowData.getCellData("ID");
            if(cellData==null){
                cellData=rowData.getCellData("id");
                if(cellData!=null){
                   sql="delete from "+tableName+" where "+cellData.getName()+"=?";
                   params.add(String.valueOf(cellData.getValue()));
                }
            }else{
                sql="delete from "+tableName+" where "+cellData.getName()+"=?";
                params.add(String.valueOf(cellData.getValue()));
            }
            // Without a key, every column except LOBs and ROW_NAME forms the condition. Example:
            // cells A (VARCHAR "x"), B (BLOB) and C (VARCHAR "y"). At g=0, "A=?" is added and "x"
            // pushed; no "and" follows because B is a LOB. At g=1, B is skipped, but " and " is
            // appended because C qualifies. At g=2, "C=?" is added and "y" pushed. The result is
            // "A=?  and  C=?" with params [x, y].
            if(cellData==null){
               List<CellData> cellDatas= rowData.getCellDatas();
               StringBuffer stringBuffer=new StringBuffer();
               int g=0;
                for(;g<cellDatas.size();g++){
                    CellData cell=cellDatas.get(g);
                    // LOB and ROW_NAME cells add neither a condition nor a parameter.
                    if(SQLTypeUtils.isBlobType(cell.getType())||SQLTypeUtils.isClobType(cell.getType())){

                    }else if(cell.getName().equals(ExChangeConstant.ROW_NAME)){

                    }else{
                        stringBuffer.append(cell.getName()).append("=?");
                        params.add(String.valueOf(cell.getValue()));
                    }
                    //最后一个条件不加and
                   if(g+1<cellDatas.size()){
                        CellData nextcell=cellDatas.get(g+1);
                          if(SQLTypeUtils.isBlobType(nextcell.getType())||SQLTypeUtils.isClobType(nextcell.getType())){

                            }else if(nextcell.getName().equals(ExChangeConstant.ROW_NAME)){

                            }else{
                               stringBuffer.append(" ").append(" and ").append(" ");
                            }
                    }
                }
                sql="delete from "+tableName+" where "+stringBuffer;
            }
            if(log.isDebugEnabled()){
                log.debug("删除sql:"+sql);
            }
        }

        return sql;
    }

    /**
     * Runs the same column-by-column loop as makeDeleteSql's fallback on three sample cells. Each
     * value is inlined in quotes rather than bound to a placeholder, and the statement is only
     * logged when debug is enabled.
     */
    public static void main(String[] args){
        String []dff={"Sname","Sno=","Sage=","Sdepart"};
        List<CellData> cellDatas= new ArrayList<CellData>();
        CellData cel1=new CellData();
        cel1.setName("Sname");
        cel1.setValue("wwww");
        cel1.setType(Types.VARCHAR);
        cellDatas.add(cel1);
        CellData cel2=new CellData();
        cel2.setName("Sno");
        cel2.setValue("wwww");
        cel2.setType(Types.LONGVARCHAR);
        cellDatas.add(cel2);
        CellData cel3=new CellData();
        cel3.setName(ExChangeConstant.ROW_NAME);
        cel3.setValue("wwww");
        cel3.setType(Types.VARCHAR);
        cellDatas.add(cel3);
        String sql=null;
        String tableName="sssss";
        StringBuffer stringBuffer=new StringBuffer();
               int g=0;
                for(;g<cellDatas.size();g++){
                    CellData cell=cellDatas.get(g);
                    if(SQLTypeUtils.isBlobType(cell.getType())||SQLTypeUtils.isClobType(cell.getType())){

                    }else if(cell.getName().equals(ExChangeConstant.ROW_NAME)){

                    }else{
                        stringBuffer.append(cell.getName()).append("='")
                                .append(cell.getValue()).append("'");
                    }
                    //最后一个条件不加and
                   if(g+1<cellDatas.size()){
                        CellData nextcell=cellDatas.get(g+1);
                          if(SQLTypeUtils.isBlobType(nextcell.getType())||SQLTypeUtils.isClobType(nextcell.getType())){

                            }else if(nextcell.getName().equals(ExChangeConstant.ROW_NAME)){

                            }else{
                               stringBuffer.append(" ").append(" and ").append(" ");
                            }
                    }
                }

                sql="delete from "+tableName+" where "+stringBuffer;
                if(log.isDebugEnabled()){
                    log.debug("删除sql:"+sql);
                }
    }

}
