/*
 * Turns a CsvMessage at the head of the message context's data into a TableMessage for a JDBC
 * target. invoke loads the transform template for the toid and resource index, then opens the
 * source and target metadata XML files. It builds the column list from the target table's field
 * definitions. It then maps each CSV cell's header through the template mappings to a target field
 * and keeps only cells whose field is a column of that table. The table message replaces the data
 * list; a failure to load the template or metadata sets a status code and returns early, and any
 * other first data item passes through unchanged.
 */
package com.melvivel.d2d.services.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.adapter.AdapterManager;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.DBType;
import com.melvivel.d2d.container.binding.jdbc.provider.impl.DBTypeHelper;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.parser.XMlParser;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.services.BaseService;
import com.melvivel.d2d.container.transform.TransformManager;
import com.melvivel.d2d.transform.Mapping;
import com.melvivel.d2d.transform.Template;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Csv2JdbcTransformService
    implements BaseService {
  private static final Log log = LogFactory.getLog(Csv2JdbcTransformService.class);
  /**
   * Compiled once and shared; replaceAll strips these prefixes from template XPaths so they
   * resolve against the root of the metadata documents.
   */
  private static Pattern patternsource = Pattern.compile("root/source/");
  private static Pattern patterntarget = Pattern.compile("root/target/");
  public Csv2JdbcTransformService() {

  }

  public MessageContext invoke(MessageContext messageContext) {
    Object ob;
    String sourceId = messageContext.getHeader().getSourceId();
    String targetID = messageContext.getHeader().getTargetId();
    String toidID = messageContext.getHeader().getToid();
    // When the parameter is absent, String.valueOf yields the text "null", which is then used as
    // the template index and the XPath position.
    String exResourceNameIndex = String.valueOf(messageContext.getHeader().getParameter(
        "exResourceNameIndex"));
    ob = messageContext.getData().get(0);
    if (ob instanceof CsvMessage) {
      TransformManager transformManager = TransformManager.getInstance();
      CsvMessage csvMessage = (CsvMessage) ob;
      String smfilepath = getTargetMeta(sourceId);
      String tmfilepath = getTargetMeta(targetID);
      //得到转换文件
      Template template = null;
      XMlParser sparser, tparser;
      try {
        // Both parsers are created only after the template loads, so each failure gets its own
        // state code.
        template = transformManager.getTranRule(toidID, exResourceNameIndex);
        sparser = null;
        tparser = null;
      }
      catch (IOException ex1) {
        messageContext.getStatusMessages().setStateCode("EXC-E-000009");
        messageContext.getStatusMessages().
            setCueMesssge("转换规则文件不存在或者格式出错");
        return messageContext;
      }
      try {
        sparser = new XMlParser(smfilepath);
        tparser = new XMlParser(tmfilepath);
      }
      catch (IOException ex) {
        messageContext.getStatusMessages().setStateCode("EXC-E-000011");
        messageContext.getStatusMessages().setCueMesssge("元数据格式错误或者不存在！");
        return messageContext;
      }
      String CSVMessagesxpath = "CSVMessages/CSVMessage[@name='" +
          csvMessage.getName() + "']";
      // XPath positions count from 1, so an index of 2 selects the second table element of the
      // target metadata.
      String table = "database/table[" + exResourceNameIndex + "]";

      String csvoperation = csvMessage.getOperation();
      csvMessage.getHeaders();
      String tableName = MetaInfManager.getInstance().getFieldAttrVal(targetID,
          table, "name");
      String[] tablefieldNanmes = tparser.getAttrVals(
          "database/table[@name='" + tableName + "']/field", "name");
      //对于表来说构造表
      List<TableColumnInfo> columns = new ArrayList<TableColumnInfo> ();
      for (int i = 0; i < tablefieldNanmes.length; i++) {
        String name = tablefieldNanmes[i];
        String typeanme = tparser.getAttrVal("database/table[@name='" +
                                             tableName + "']/field[@name='" +
                                             name + "']", "type");
        // The JDBC type number comes from the dialect of the target's outgoing protocol, mapped
        // from the type name given in the metadata.
        Protocol protocol = AdapterManager.getInstance().getServicesProtoclAdaperOut(targetID);
        DBType dbType = DBTypeHelper.getDbType(protocol.getType());
        int jdbctype = dbType.getJdbcType(typeanme);
        String len = tparser.getAttrVal("database/table[@name='" + tableName +
                                        "']/field[@name='" + name + "']",
                                        "length");
        if (len == null) {
          // A field with no length attribute gets 100; a non-numeric value makes parseInt throw
          // NumberFormatException.
          len = "100";
        }
        int length = Integer.parseInt(len);
        //默认全部存在
        TableColumnInfo columnInfo = new TableColumnInfo(name, jdbctype,
            length, true);
        // The ROW_NAME column is kept in the list but flagged as not existing in the table.
        if(ExChangeConstant.ROW_NAME.equalsIgnoreCase(name)){
          columnInfo.setExist(false);
        }
        columns.add(columnInfo);
      }

      TableMessage tableMessage = new TableMessage();
      tableMessage.setColumns(columns);

      Mapping[] mappings = template.getMappingArray();
      //得到目标数据实体
      List<RowData> rows = new ArrayList<RowData> ();
      //循环数据
      for (int i = 0; i < csvMessage.getRows(); i++) {
        RowData row = new RowData();
        String[] csvrow=csvMessage.getRow(i); //得到整行数据
        //对于CSV的单元格数据
        for (int j=0; j < csvrow.length; j++) {
          String csvcell = csvrow[j];
          //列名
          String hname = csvMessage.getHeaders()[j];
          String tname = null;
          //按转换规则查找与列名对应的目标字段名
          for (int n = 0; n < mappings.length; n++) {
            Mapping mapping = mappings[n];
            String spath = patternsource.matcher(mapping.getSxtpah()).replaceAll("");
            String tpath = patterntarget.matcher(mapping.getTxpath()).replaceAll("");
            //此处可能为NULL
            tname = tparser.getAttrVal(tpath, "name");
            String sname=sparser.getAttrVal(spath,"name");
            if(sname.equalsIgnoreCase(hname)) {
              break;
            }else{
              tname=null;
            }
          }
          if (tname != null) {
            // Only cells whose target field is among the columns built above are kept; the rest
            // are dropped.
            TableColumnInfo columnInfo = tableMessage.getTableColumnInfo(tname);
            if (columnInfo != null) {
              //添加数据单元
              CellData cellData = new CellData();
              cellData.setValue(csvcell);
              cellData.setType(columnInfo.getType());
              cellData.setName(columnInfo.getName());
              // Column and row indexes are the zero-based CSV positions, not table positions.
              cellData.setColumnIndex(j);
              cellData.setRowindex(i);
              row.addCell(cellData);
              // Operation and resource name are set on the row only when at least one cell is
              // added.
              row.setOperation(csvoperation);
              row.setResourcename(tableName);
            }
          }
        }
        rows.add(row);
      }
      // The row count is the CSV row count, equal to rows.size().
      TableDataInfo tableData = new TableDataInfo(csvMessage.getRows(), rows);
      tableMessage.setData(tableData);
      tableMessage.setTableName(tableName);
      // Clearing first leaves the table message as the only data item for the next service.
      messageContext.getData().clear();
      messageContext.getData().add(tableMessage); //模型改变
    }
    return messageContext;
  }

  /**
   * 根据接入标志得到元数据文件
   * @param sid String
   * @return String
   */
  private String getTargetMeta(String sid) {
    //根据代理标识得到元数据描述名称
    MetaInf metaInf = MetaInfManager.getInstance().get(sid, ExChangeConstant.META_TYPE_REQUEST);
    // The path is the configured metadata root, then the sid directory, then the metadata file
    // name registered for that sid under the request type.
    String tmfilepath = SysConfig.getInstance().getMetaPath() + File.separator +
        sid + File.separator +
        metaInf.getMeta();
    if (log.isDebugEnabled()) {
      log.debug("TargetMeta filepath:" + tmfilepath);
    }
    return tmfilepath;
  }

}
