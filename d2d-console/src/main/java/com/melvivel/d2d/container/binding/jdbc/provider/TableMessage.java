/*
 * Holds one table's name, primary-key column, ordered column list and row data, and builds an
 * INSERT statement from the columns. makeInsertSQl walks the columns in list order and skips any
 * not marked as existing. For each remaining column it uses the column's own conversion
 * expression, or one read from the metadata manager for the given id, otherwise "?". Blob and Clob
 * columns always get "?". Rows can also be written as semicolon-separated lines, and main runs a
 * MySQL query through DBFactory and casts the result data to this type.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.container.binding.jdbc.DBBinding;
import com.melvivel.d2d.container.binding.jdbc.provider.utils.SQLTypeUtils;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.meta.MetaInfManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableMessage implements Serializable {
    private static final long serialVersionUID = -1790613019481539687L;
    private static final Log log = LogFactory.getLog(TableDataInfo.class);
    private String tableName;
    private String pkColumnName;
    private List<TableColumnInfo> columns;
    private TableDataInfo data;
    private String  databaseType;
    public boolean isReadOnly() {
        return readOnly;
    }

    public String  getExchantype() {
        return exchantype;
    }

    public void setExchantype(String  exchantype) {
        this.exchantype = exchantype;
    }

    /**
     * New instances start read-only until setReadOnly(false) is called.
     */
    private boolean readOnly=true ;
    private String  exchantype;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Returns null when no column list has been set. Otherwise List.get applies, so an index
     * outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public TableColumnInfo  getColumnInfo(int  index) {
        TableColumnInfo columnInfo =null;
        if(columns!=null){
            columnInfo  = columns.get(index);
        }
        return  columnInfo;
    }
    /**
     * Matches names ignoring case and returns the first match. Returns null when there is no match
     * or no list.
     */
    public TableColumnInfo getTableColumnInfo(String columnname){
        TableColumnInfo columnInfo =null;
        if(columns!=null){
            for(TableColumnInfo columnInfos : columns){
                String cname  = columnInfos.getName();
                if(cname.equalsIgnoreCase(columnname)){
                    columnInfo = columnInfos;
                    break;
                }
            }
        }
        return  columnInfo;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public TableMessage() {
    }

    public TableMessage(String pkColumnName,
                        List<TableColumnInfo> columns) {
        this.pkColumnName = pkColumnName;
        this.columns = columns;
    }

    /**
     * Example: for table t with columns id (INT, no conversion), created (conversion NOW()) and
     * photo (BLOB), the result is "INSERT  INTO t ( id,created,photo)  VALUES ( ?,NOW(),?) ".
     * Values must then be bound to the "?" markers in column order.
     */
    public String makeInsertSQl(String tid) {

        StringBuffer sqlbuff = new StringBuffer();
        sqlbuff.append("INSERT ");
        sqlbuff.append(" INTO ");
        sqlbuff.append(getTableName());
        sqlbuff.append(" ");
        StringBuffer name = new StringBuffer();
        StringBuffer value = new StringBuffer();
        // getColumns never returns null. With no existing columns, both lists come out as empty
        // parentheses.
        List<TableColumnInfo> columns = getColumns();

        for(int i = 0; i < columns.size(); i++){
            TableColumnInfo tableColumnInfo =  columns.get(i);
            if (tableColumnInfo.isExist()) {
                // A conversion set on the column wins, and the metadata lookup runs only when it
                // is null.
                String conver = tableColumnInfo.getConversion(); //获取列的转换规则
                if (conver == null) {
                    //数据库运行时模型 : 表 -> 列 的路径
                    String xpath = "database/table[@name='" + getTableName() + "']/field[@name='" + tableColumnInfo.getName() + "']";
                    conver = MetaInfManager.getInstance().getFieldAttrVal(tid, xpath, "conversion");
                }

                // An empty name buffer means no column has been written yet, so this one gets no
                // leading comma. Both branches otherwise build names and values the same way.
                if (name.length() == 0) {
                    name.append(tableColumnInfo.getName());
                    //Blob和Clob类型不支持转换
                    if (SQLTypeUtils.isBlobType(tableColumnInfo.getType()) || SQLTypeUtils.isClobType(tableColumnInfo.getType())) {
                        value.append("?");
                    } else {
                        if (conver != null) {
                            value.append(conver);
                        } else {
                            value.append("?");
                        }
                    }
                } else {
                    name.append(",");
                    name.append(tableColumnInfo.getName());
                    if (SQLTypeUtils.isBlobType(tableColumnInfo.getType()) || SQLTypeUtils.isClobType(tableColumnInfo.getType())) {
                        value.append(",");
                        value.append("?");
                    } else {
                        if (conver != null) {
                            value.append(",");
                            value.append(conver);
                        } else {
                            value.append(",");
                            value.append("?");
                        }
                    }
                }
            }
        }
        sqlbuff.append("( ");
        sqlbuff.append(name);
        sqlbuff.append(") ");
        sqlbuff.append(" VALUES ");
        sqlbuff.append("( ");
        sqlbuff.append(value);
        sqlbuff.append(") ");
        return String.valueOf(sqlbuff);
    }

    /**
     * Creates an empty list on first use. The returned list is the stored one, so adding to it
     * changes this table.
     */
    public List<TableColumnInfo> getColumns() {
        if (columns == null)
            columns = new ArrayList<TableColumnInfo>();
        return columns;
    }

    /**
     * Writes one line per row. Each cell value follows column order and ends with ";", so "1;abc;"
     * has a trailing separator.
     */
    private void makeCSVContent(BufferedWriter writer) throws IOException {
        List<RowData> rows = data.getRows();
        for (RowData rowData : rows) {
            String row = "";
            for (TableColumnInfo column : getColumns()) {
                CellData cellData = rowData.getCellData(column.getName());
                row = row + cellData.getValue() + ";";
            }
            writer.write(row);
            writer.newLine();
        }
        writer.flush();
    }

    /**
     * Compares the upper-cased type, so "csv" and "CSV" both pass. Only the four listed formats
     * return true.
     */
    private boolean isSupportType(String type) {
        type = type.toUpperCase();
        if (!type.equals("CSV") && !type.equals("HTML") && !type.equals("PDF") && !type.equals("SQL")) {
            return false;
        }
        return true;
    }


    public String getPkColumnName() {
        return pkColumnName;
    }

    public void setPkColumnName(String pkColumnName) {
        this.pkColumnName = pkColumnName;
    }

    public void setColumns(List<TableColumnInfo> columns) {
        this.columns = columns;
    }

    public TableDataInfo getData() {
        return data;
    }

    public void setData(TableDataInfo data) {
        this.data = data;
    }


    /**
     * Builds a MySQL binding, gets a service from DBFactory and queries rows 0 to 99 of testt.
     */
    public static void main(String[] args) {

        DBFactory dbManager= DBFactory.getInstance();
        DBBinding dbBinding=new DBBinding();
        dbBinding.setId("11111");
        dbBinding.setEncoding("utf-8");
        dbBinding.setDriver(ExChangeConstant.DB_DRIVERS.get("mysql"));
        dbBinding.setPassword("<password>");
        dbBinding.setUserName("root");
        dbBinding.setType("mysql");
        dbBinding.setUrl("jdbc:mysql://127.0.0.1:3306/test2?useUnicode=true&zeroDateTimeBehavior=round&characterEncoding=utf-8");
        DBInfoService dbInfoService = dbManager.getDBInfoService(dbBinding);

        String sql = "select * from testt"; int start=0; int size=100;
        ProcessResult processResult = dbInfoService.executeQuery(sql, start, size,null);

        TableMessage tableMessage = (TableMessage)processResult.getData();
    }

}
