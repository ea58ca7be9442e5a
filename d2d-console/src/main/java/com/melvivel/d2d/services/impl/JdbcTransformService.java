/*
 * Rewrites the TableMessage in the message context in place for "jdbc2jdbc" transforms. The
 * transform type is read first; for any other type the context is returned untouched. The template
 * mappings are applied in order: a table-to-table mapping sets the target table name, and a
 * field-to-field mapping rewrites the matching column with the target name, type, length, digits
 * and conversion. A second pass then flags every column whose name is not a field of the target
 * table as not existing. A failure to load the template or metadata sets a status code and returns
 * early.
 */
package com.melvivel.d2d.services.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.parser.XMlParser;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.services.BaseService;
import com.melvivel.d2d.container.transform.TransformManager;
import com.melvivel.d2d.transform.Mapping;
import com.melvivel.d2d.transform.Template;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class  JdbcTransformService
    implements BaseService {
  private static final Log log = LogFactory.getLog(JdbcTransformService.class);
  private HashMap cahe = new HashMap();

  /**
   * Stripping these prefixes makes template XPaths relative to the metadata document roots; main
   * shows an example.
   */
  private static Pattern patternsource = Pattern.compile("root/source/");
  private static Pattern patterntarget = Pattern.compile("root/target/");
  public JdbcTransformService() {
  }

  public MessageContext invoke(MessageContext messageContext) {
    Header header = messageContext.getHeader();
    String sourceid = header.getSourceId();
    String targetid = header.getTargetId();
    String toid = header.getToid();
    String exResourceNameIndex = String.valueOf(header.getParameter("exResourceNameIndex"));

    //获取引擎
    TransformManager transformManager = TransformManager.getInstance();
    String type = null;
    try {
      type = transformManager.getTranType(toid);
    }
    catch (IOException ex) {
      ex.printStackTrace();
      messageContext.getStatusMessages().setStateCode("EXC-E-000009");
      messageContext.getStatusMessages().
          setCueMesssge("转换规则文件不存在或者格式出错");
      return messageContext;
    }

    // Any other type leaves the data exactly as received.
    if ("jdbc2jdbc".equalsIgnoreCase(type)) {
      //获取匹配规则映射
      //type=jdbc2jdbc
      String smfilepath = getSourceMeta(sourceid);
      String tmfilepath = getTargetMeta(targetid);
      //得到转换文件
      TableMessage tableInfos = (TableMessage) messageContext.getData().get(0);
      Template template = null;
      XMlParser sparser, tparser;
      try {
        template = transformManager.getTranRule(toid, exResourceNameIndex);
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

      Mapping[] mappings = template.getMappingArray();
      for (int i = 0; i < mappings.length; i++) {
        Mapping mapping = mappings[i];
        String spath = patternsource.matcher(mapping.getSxtpah()).replaceAll("");
        String tpath = patterntarget.matcher(mapping.getTxpath()).replaceAll("");
        if (log.isDebugEnabled()) {
          log.debug("spath:" + spath);
          log.debug("tpath:" + tpath);
        }
        // The element names at both paths decide the mapping kind; a pair whose element names do
        // not match, such as a table mapped to a field, is ignored.
        String snodename = sparser.getNodeName(spath);
        String tnodename = tparser.getNodeName(tpath);
        if (log.isDebugEnabled()) {
          log.debug("snodename:" + snodename);
          log.debug("tnodename:" + tnodename);
        }
        if ("table".equalsIgnoreCase(snodename) &&
            "table".equalsIgnoreCase(tnodename)) {
          String targetname = tparser.getAttrVal(tpath, "name");
          if (log.isDebugEnabled()) {
            log.debug("目标数据库表名称：" + targetname);
          }
          tableInfos.setTableName(targetname);
        }
        else if ("field".equalsIgnoreCase(snodename) &&
                 "field".equalsIgnoreCase(tnodename)) {
          String sname = sparser.getAttrVal(spath, "name");
          if (log.isDebugEnabled()) {
            log.debug("sname:" + sname);
          }
          // Columns are looked up by their source name; a mapping for a column the message lacks
          // is skipped.
          TableColumnInfo columnInfo = tableInfos.getTableColumnInfo(sname);
          if (log.isDebugEnabled()) {
            log.debug("columnInfo:" + columnInfo);
          }
          if (columnInfo == null) {
            continue;
          }
          String tname = tparser.getAttrVal(tpath, "name");
          if (log.isDebugEnabled()) {
            log.debug("tname:" + tname);
          }
          String ttypename = tparser.getAttrVal(tpath, "type");
          String tdig = tparser.getAttrVal(tpath, "digits");
          // Digits and length default to 0 when the attribute is missing; a non-numeric value
          // makes parseInt throw.
          int tdigits = 0;
          if (tdig != null) {
            tdigits = Integer.parseInt(tdig);
          }
          String tlen = tparser.getAttrVal(tpath, "length");
          int tlength = 0;
          if (tlen != null) {
            tlength = Integer.parseInt(tlen);
          }
          String tconversion = tparser.getAttrVal(tpath, "conversion");
          // After this the column answers only to its target name, so a later mapping on the same
          // source name finds nothing unless the two names are equal.
          columnInfo.setName(tname);
          columnInfo.setDigits(tdigits);
          columnInfo.setSize(tlength);
          columnInfo.setName(tname);
          columnInfo.setConversion(tconversion);
          columnInfo.setTypeName(ttypename);
        }
      }
      //再次depilate ，无用字段
      String taname = tableInfos.getTableName();
      String[] fieldNanmes = tparser.getAttrVals(
          "database/table[@name='" + taname + "']/field", "name");
      // Names are compared ignoring case. With columns ID and TMP and target fields ID and NAME,
      // only TMP is flagged as not existing.
      for (TableColumnInfo columnInfo : tableInfos.getColumns()) {
        String cname = columnInfo.getName();
        boolean found = false;
        for (String fname : fieldNanmes) {
          if (cname.equalsIgnoreCase(fname)) {
            found = true;
          }
        }
        if (!found) {
          columnInfo.setExist(false);
        }
      }
    }
    //解析完成
    return messageContext;
  }

  /**
   * 获取源元数据文件路径
   * @param sid String
   * @return String
   */
  private String getSourceMeta(String sid) {
    //根据代理标识得到元数据描述名称
    MetaInf metaInf = MetaInfManager.getInstance().get(sid, ExChangeConstant.META_TYPE_REQUEST);
    // The path is the configured metadata root, then the sid directory, then the metadata file
    // registered for that sid under the request type.
    String tmfilepath = SysConfig.getInstance().getMetaPath() + File.separator +
        sid + File.separator +
        metaInf.getMeta();
    if (log.isDebugEnabled()) {
      log.debug("SourceMeta filepath:" + tmfilepath);
    }
    return tmfilepath;
  }

  private String getTargetMeta(String sid) {
    //根据代理标识得到元数据描述名称
    MetaInf metaInf = MetaInfManager.getInstance().get(sid, ExChangeConstant.META_TYPE_REQUEST);
    String tmfilepath = SysConfig.getInstance().getMetaPath() + File.separator +
        sid + File.separator +
        metaInf.getMeta();
    if (log.isDebugEnabled()) {
      log.debug("TargetMeta filepath:" + tmfilepath);
    }
    return tmfilepath;
  }

  /**
   * Prints the source pattern applied to a sample path, which gives
   * "CSVMessages/CSVMessage[1]/header[1]/field[2]".
   */
  public static void main(String[] args) {
    String ddf="root/source/CSVMessages/CSVMessage[1]/header[1]/field[2]";
    System.out.println("patternsource.matcher(ddf).replaceAll(\"\") = " +
                       patternsource.matcher(ddf).replaceAll(""));
  }
}
