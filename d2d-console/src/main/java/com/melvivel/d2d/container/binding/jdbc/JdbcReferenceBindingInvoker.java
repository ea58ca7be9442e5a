/*
 * Writes the rows carried by a message context into a database over JDBC and records failures as
 * state codes on the context's status messages. start stores the DBBinding, which invoke uses on
 * every call to get a DBInfoService and a connection, so start must run before invoke. invoke
 * inspects only the first data item: a TableMessage goes either row by row through exeSql when its
 * exchange type is the append mode or as one insert batch through exeBatchSql otherwise, and a
 * CsvMessage goes through exeCsvMessage. Each write path opens its own connection, turns
 * auto-commit off, commits once and closes the statement and connection in a finally block.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ReferenceBindingInvoker;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.DBFactory;
import com.melvivel.d2d.container.binding.jdbc.provider.DBInfoService;
import com.melvivel.d2d.container.binding.jdbc.provider.PkColumn;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.utils.SQLTypeUtils;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.SyncFailedException;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @ClassName JdbcReferenceBindingInvoker
 * @Description JDBC 操作类
 */
public class JdbcReferenceBindingInvoker implements ReferenceBindingInvoker {
	private static final Log log = LogFactory
			.getLog(JdbcReferenceBindingInvoker.class);
	/**
	 * Shared by getDeleteFieldConditions and main to strip keywords, spaces and parentheses from a
	 * where clause; compiled Pattern objects are immutable and may be shared across threads.
	 */
	private static Pattern patternwhere = Pattern.compile("where");
	private static Pattern patternwWHERE = Pattern.compile("WHERE");
	private static Pattern patternwand = Pattern.compile(" and ");
	private static Pattern patternwAND = Pattern.compile(" AND ");
	private static Pattern patternwP1 = Pattern.compile(" \\( ");
	private static Pattern patternwP2 = Pattern.compile(" \\(");
	private static Pattern patternwP3 = Pattern.compile(" \\) ");
	private static Pattern patternwP4 = Pattern.compile("\\) ");
	private static Pattern patternwP5 = Pattern.compile("\\(");
	private static Pattern patternwP6 = Pattern.compile("\\)");
	private static Pattern patternwOR = Pattern.compile(" OR ");
	private static Pattern patternwor = Pattern.compile(" or ");
	private static Pattern patternwS = Pattern.compile(" ");

	/**
	 * Set by start and read on every invoke; it is null until start has run.
	 */
	private DBBinding jdbcbinding;

	/**
	 * The cast fails with a ClassCastException if a binding that is not a DBBinding is passed.
	 */
	public boolean start(Binding binding) {
		//获取数据库连接配置
		jdbcbinding = (DBBinding)binding;
		return true;
	}

	public boolean stop() {
		return true;
	}

	/**
	 * mc 格式是 tablemessage 或 CSV
	 */
	public MessageContext invoke(MessageContext messageContext) {
		DBFactory dbManager=DBFactory.getInstance();
		
		//状态信息
		StatusMessages statusMessages = messageContext.getStatusMessages();
		// A null service means the binding's target could not be resolved, so the call stops with
		// EXC-E-000000 and the binding URL in the message, before any data is checked.
		DBInfoService dBInfoService=dbManager.getDBInfoService(jdbcbinding);
		if(dBInfoService==null){
			statusMessages.setStateCode("EXC-E-000000");
			statusMessages.setCueMesssge(this.jdbcbinding.getUrl()+"目标数据库源配置不正确！");
			return messageContext;
		}
		
		// A null or empty data list is reported as EXC-E-000018 and nothing is written.
		if((messageContext.getData()==null)||(messageContext.getData().size()==0)){
			statusMessages.setStateCode("EXC-E-000018");
			statusMessages.setCueMesssge("JDBC 发送目标数据为空");
			return messageContext;
		}
		// Only the first element decides the path and is written; an element that is neither a
		// TableMessage nor a CsvMessage leaves the context unchanged.
		Object mes=messageContext.getData().get(0);
		
		if(mes instanceof TableMessage){
			//明细数据
			TableMessage tableInfos = (TableMessage) mes;
			if (tableInfos != null) {
				String exchangeType=tableInfos.getExchantype();
				if(log.isDebugEnabled())
					log.debug("交换类型："+exchangeType);
				// The comparison ignores case; any other exchange type, including null, falls to
				// the batch insert.
				if(ExChangeConstant.MODE_APPEND.equalsIgnoreCase(exchangeType)){
					//追加执行
					try {
						// Failures inside exeSql set the status themselves; an SQLException that
						// still escapes is only printed, and the context passed in is returned
						// with whatever status it already had.
						messageContext=exeSql(tableInfos, messageContext, dBInfoService);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}else{
					//批量执行
					messageContext=exeBatchSql(tableInfos, messageContext, dBInfoService);
				}
			}
		}else if(mes instanceof CsvMessage){
			CsvMessage csvMessage=(CsvMessage)mes;
			//批量执行
			messageContext=exeCsvMessage(csvMessage, messageContext, dBInfoService);
		}
		
		return messageContext;
	}

	/**
	 * 批量执行
	 */
	private MessageContext exeBatchSql(TableMessage tableInfos,
			MessageContext messageContext, DBInfoService dBInfoService) {
		// One INSERT statement is generated for the whole table and reused for every row, with the
		// header's target id passed to the generator.
		String insersql = tableInfos.makeInsertSQl(messageContext.getHeader().getTargetId());
		if (log.isDebugEnabled())
			log.debug("批量SQl："+insersql);
		StatusMessages statusMessages = messageContext.getStatusMessages();
		Connection conn = dBInfoService.getDBConnection();
		PreparedStatement pst = null;
		 TableDataInfo tableDataInfo=tableInfos.getData();
		 List<RowData> rowDatas=tableDataInfo.getRows();
		try {
			// Auto-commit is off so that all rows become visible together through the single
			// commit after executeBatch.
			conn.setAutoCommit(false);
			pst = conn.prepareStatement(insersql, java.sql.ResultSet.TYPE_SCROLL_SENSITIVE,  java.sql.ResultSet.CONCUR_READ_ONLY);
			for (int i = 0; i < rowDatas.size(); i++) {
				RowData rowData = rowDatas.get(i);
				for (int m = 0; m < rowData.getCellDatas().size(); m++) {
					CellData cd = rowData.getCellDatas().get(m);
					// Cells whose column is marked as not existing are skipped, so their parameter
					// slot is left unset for that row.
					TableColumnInfo tableColumnInfo=tableInfos.getColumnInfo(cd.getColumnIndex());
					if(!tableColumnInfo.isExist())
						continue;
					// Parameters are bound at the cell's column index plus one, since JDBC counts
					// from one; a LOB cell whose value is null or of another class is bound as
					// null, and any other null cell is bound with setNull using the cell's SQL
					// type.
					if(SQLTypeUtils.isBlobType(cd.getType())){
						if (cd.getValue() != null) {
							if (cd.getValue() instanceof Blob) {
								Blob blob = (Blob) cd.getValue();
								byte[] bytes = getBinaryStream(blob
										.getBinaryStream());
								pst.setBytes(cd.getColumnIndex() + 1, bytes);
							}else{
								pst.setBytes(cd.getColumnIndex() + 1, null);
							}
						} else {
							pst.setBytes(cd.getColumnIndex() + 1, null);
						}
					}else if (SQLTypeUtils.isClobType(cd.getType())) {
						if (cd.getValue() != null) {
							if (cd.getValue() instanceof Clob) {
								Clob clob = (Clob) cd.getValue();
								byte[] bytes = getBinaryStream(clob
										.getAsciiStream());
								// The CLOB is read as an ASCII stream into memory and decoded with
								// the platform default charset.
								String str = new String(bytes);
								pst.setString(cd.getColumnIndex() + 1, str);
							}else{
								pst.setString(cd.getColumnIndex() + 1, null);
							}
						} else {
							pst.setString(cd.getColumnIndex() + 1, null);
						}
					}else if (cd.getValue() == null) {
						pst.setNull(cd.getColumnIndex() + 1, cd.getType());
					}else if (SQLTypeUtils.isLongType(cd.getType())) {
						if (cd.getValue() != null) {
							// Non-LOB values are turned into text and parsed into the column's
							// Java type, e.g. an Integer 42 in a long column becomes "42" and then
							// 42L; text that does not parse throws NumberFormatException.
							pst.setLong(cd.getColumnIndex() + 1, 
								Long.parseLong(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isFloat(cd.getType())){
						if (cd.getValue() != null) {
							pst.setFloat(cd.getColumnIndex() + 1, 
								Float.parseFloat(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isDouble(cd.getType())){
						if (cd.getValue() != null) {
							pst.setDouble(cd.getColumnIndex() + 1, 
								Double.parseDouble(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isBigDecimal(cd.getType())){
						if (cd.getValue() != null) {
							pst.setBigDecimal(cd.getColumnIndex() + 1, 
								new BigDecimal(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isInteger(cd.getType())){
						if (cd.getValue() != null) {
							pst.setInt(cd.getColumnIndex() + 1, 
								Integer.parseInt(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isShort(cd.getType())){
						if (cd.getValue() != null) {
							pst.setShort(cd.getColumnIndex() + 1, 
								Short.parseShort(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isBooleanType(cd.getType())){
						if (cd.getValue() != null) {
							// Any text other than "true", in any letter case, binds false.
							pst.setBoolean(cd.getColumnIndex() + 1, 
								new Boolean(String.valueOf(cd.getValue())));
						}
					}else if(SQLTypeUtils.isByte(cd.getType())){
						if (cd.getValue() != null) {
							pst.setByte(cd.getColumnIndex() + 1, 
								Byte.parseByte(String.valueOf(cd.getValue())));
						}
					}else {
						// Types that no helper recognises are passed through as objects for the
						// driver to convert.
						pst.setObject(cd.getColumnIndex() + 1, cd.getValue());
					}
				}
				// One batch entry per row; the whole batch is sent once after the loop.
				pst.addBatch();
			}
			pst.executeBatch();
			conn.commit();
			pst.clearBatch();
		} catch (SQLException ex) {
			ex.printStackTrace();
			 // Any SQL failure in binding, executing or committing is reported as EXC-E-000007
			 // with a SyncFailedException attached.
			 statusMessages.setStateCode("EXC-E-000007");
			 statusMessages.setCueMesssge("发送目标失败");
			 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
		} finally {
			// Runs on success and failure alike, so the connection obtained above is closed on
			// every path once it is opened.
			try {
				if (pst != null)
					pst.close();
				if (conn != null)
					conn.close();
			} catch (SQLException ex) {
				 ex.printStackTrace();
				 statusMessages.setStateCode("EXC-E-000007");
				 statusMessages.setCueMesssge("发送目标失败");
				 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
			}
		}

		return messageContext;
	
	
	}

	/**
	 * 单条执行
	 * @throws SQLException 
	 */
	@SuppressWarnings("resource")
	private MessageContext exeSql(TableMessage tableInfos,
			MessageContext messageContext, DBInfoService dBInfoService) throws SQLException {
		StatusMessages statusMessages = messageContext.getStatusMessages();
		 TableDataInfo tableDataInfo=tableInfos.getData();
		 List<RowData> rowDatas=tableDataInfo.getRows();
		
		Connection conn = dBInfoService.getDBConnection();
		PreparedStatement st = null;
		
		try {
			conn.setAutoCommit(false);
			
			// Collects INSERT and UPDATE rows that have BLOB or CLOB lists, so their large values
			// can be written after the main statements commit.
			List<RowData> lobRowDatas = new ArrayList<RowData>();
			for (int i = 0; i < rowDatas.size(); i++) {
				RowData rowData = rowDatas.get(i);
				
				if(rowData.getOperation().equalsIgnoreCase(JdbcConstant.INSERT)||rowData.getOperation().equalsIgnoreCase(JdbcConstant.UPDATE)){
					List<CellData> cellBlobDatas=rowData.getCellBlobDatas();
					List<CellData> cellClobDatas=rowData.getCellClobDatas();
					// Either list being non-null is enough to collect the row; whether it actually
					// has entries is checked again in the second loop.
					if((cellBlobDatas!=null)||(cellClobDatas!=null)){
						lobRowDatas.add(rowData);
					}
				}
				// The header's resource name is put on the row before the row's SQL is produced.
				rowData.setResourcename(messageContext.getHeader().getResoucename());
				//每行处理
				String rowSql=rowData.getSql(tableInfos, messageContext.getHeader().getTargetId());
				if (log.isDebugEnabled())
					log.debug(rowSql);
				// Each row gets its own statement and parameter list, so rows of different
				// operations can be mixed; the statement is closed after each row.
				st = conn.prepareStatement(rowSql);
				for (int k = 0; k < rowData.getParams().size(); k++) {
					st.setObject(k + 1, rowData.getParams().get(k));
				}
				st.executeUpdate();
				st.close();
			}
			// A single commit covers all rows, so the rows that an INSERT created already exist
			// when the LOB loop below looks them up by key.
			conn.commit();
			
			//修改可能存在的大字段
			for (int i = 0; i < lobRowDatas.size(); i++) {
				RowData rowData=lobRowDatas.get(i);
				if(rowData.getOperation().equalsIgnoreCase(JdbcConstant.INSERT)||rowData.getOperation().equalsIgnoreCase(JdbcConstant.UPDATE)){
					List<CellData> cellBlobDatas=rowData.getCellBlobDatas();
					List<CellData> cellClobDatas=rowData.getCellClobDatas();
					if((cellBlobDatas!=null)&&(cellBlobDatas.size()>0)||(cellClobDatas!=null)&&(cellClobDatas.size()>0)){
						// The table's key names come as one comma-separated string, e.g. "ID,CODE"
						// gives two key columns whose values are read from this row.
						String pknames=tableInfos.getPkColumnName();
						if(log.isDebugEnabled()){
							log.debug("主键:"+pknames);
						}
						List<PkColumn>  pkColumns=new ArrayList<PkColumn>();
						// Without a declared key, every non-LOB cell of the row becomes a match
						// condition for the LOB update.
						if(pknames!=null){
							String[] pks=pknames.split(",");
							for (int m = 0; m < pks.length; m++) {
								PkColumn pkColumn=new PkColumn();
								pkColumn.setPk(pks[m]);
								pkColumn.setPkValue(String.valueOf(rowData.getCellData(pks[m])));
								pkColumns.add(pkColumn);
						    }
						}else{
							for (int m = 0; m < rowData.getCellDatas().size(); m++) {
								CellData cd = rowData.getCellDatas().get(m);
								if(SQLTypeUtils.isBlobType(cd.getType())||SQLTypeUtils.isClobType(cd.getType())){
									continue;
								}
								PkColumn pkColumn=new PkColumn();
								pkColumn.setPk(cd.getName());
								pkColumn.setPkValue(String.valueOf(cd.getValue()));
								pkColumns.add(pkColumn);
						    }
						}
						if((cellBlobDatas!=null)&&(cellBlobDatas.size()>0)){
							for (int n = 0; n < cellBlobDatas.size(); n++) {
								CellData cellData=cellBlobDatas.get(n);
								if(cellData.getValue()!=null){
									Blob blob=(Blob)cellData.getValue();
									byte[] bytes = getBinaryStream(blob
											.getBinaryStream());
									// Each non-null BLOB is read fully into memory and written
									// through the service, matched by the key columns built above.
									dBInfoService.updateBLob(tableInfos.getTableName(), pkColumns, cellData.getName(), bytes);
								}
							}
						}

						if((cellClobDatas!=null)&&(cellClobDatas.size()>0)){
							for (int n = 0; n < cellClobDatas.size(); n++) {
								CellData cellData=cellClobDatas.get(n);
								if(cellData.getValue()!=null){
									if (cellData.getValue() instanceof Clob) {
										Clob clob=(Clob)cellData.getValue();
										byte[] bytes = getBinaryStream(clob
												.getAsciiStream());
										// Stream read errors make getBinaryStream return null, and
										// such a CLOB is then skipped.
										if(bytes!=null){
											dBInfoService.updateCLob(tableInfos.getTableName(), pkColumns, cellData.getName(), new String(bytes));
										}
									}
								}
							}
						}
					}
				}
			}
		}  catch (BatchUpdateException ex) {
			ex.printStackTrace();
			// The vendor error code is logged before the same failure status is set as for other
			// SQL errors.
			int errorcode = ex.getErrorCode();
			if(log.isErrorEnabled()){
				log.error("errorcode:"+errorcode);
			}
			 statusMessages.setStateCode("EXC-E-000007");
			 statusMessages.setCueMesssge("发送目标失败");
			 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
			
		}catch (SQLException ex) {
			
			ex.printStackTrace();
			 statusMessages.setStateCode("EXC-E-000007");
			 statusMessages.setCueMesssge("发送目标失败");
			 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
		} finally {
			try {
				if (st != null)
					st.close();
				if (conn != null)
					conn.close();
			} catch (SQLException ex) {
				 ex.printStackTrace();
				 statusMessages.setStateCode("EXC-E-000007");
				 statusMessages.setCueMesssge("发送目标失败");
				 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
			}
		}

		return messageContext;
	
	}

	/**
	 * 特殊的CSV执行
	 */
	private MessageContext exeCsvMessage(CsvMessage csvMessage,
			MessageContext messageContext, DBInfoService dBInfoService) {
		// The SQL comes from the CSV metadata; a missing SQL (EXC-E-000019) or missing operation
		// (EXC-E-000020) stops the call before any connection is opened.
		String sql=csvMessage.getSql();
		if (log.isDebugEnabled())
			log.debug("批量SQl："+sql);
		if(sql==null){
			messageContext.getStatusMessages().setStateCode("EXC-E-000019");
			messageContext.getStatusMessages().setCueMesssge("CSV元数据没有配置执行sql");
			return messageContext;
		}
		if(csvMessage.getOperation()==null){
			messageContext.getStatusMessages().setStateCode("EXC-E-000020");
			messageContext.getStatusMessages().setCueMesssge("CSV元数据没有配置执行方式");
			return messageContext;
		}
		StatusMessages statusMessages = messageContext.getStatusMessages();
		Connection conn = dBInfoService.getDBConnection();
		PreparedStatement pst = null;
		 List<String[]> rowDatas=csvMessage.getRowData();
		try {
			conn.setAutoCommit(false);
			// All CSV rows go into one batch on one prepared statement and are committed together.
			pst = conn.prepareStatement(sql, java.sql.ResultSet.TYPE_SCROLL_SENSITIVE,  java.sql.ResultSet.CONCUR_READ_ONLY);
			for (int i = 0; i < rowDatas.size(); i++) {
				// For DELETE, parameter names are parsed from the SQL's where clause and each
				// value is looked up by row index and name; other operations bind the row's fields
				// in order, field m to parameter m plus one.
				if(csvMessage.getOperation().equalsIgnoreCase(JdbcConstant.DELETE)){
					//删除
					String[] deleteFieldConditions=this.getDeleteFieldConditions(sql);
					for (int j = 0; j < deleteFieldConditions.length; j++) {
						String name = deleteFieldConditions[j];
						String v=csvMessage.getCell(i, name);
						pst.setObject(j+1, v);
					}
				}else{
					String[] rowData = rowDatas.get(i);
					for (int m = 0; m < rowData.length; m++) {
						String value = rowData[m];
						pst.setObject(m + 1, value);
					}
				}
				
				// As with the insert batch, failures below set EXC-E-000007 and the finally block
				// closes statement and connection.
				pst.addBatch();
			}
			pst.executeBatch();
			conn.commit();
			pst.clearBatch();
		} catch (SQLException ex) {
			ex.printStackTrace();
			 statusMessages.setStateCode("EXC-E-000007");
			 statusMessages.setCueMesssge("发送目标失败");
			 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
		} finally {
			try {
				if (pst != null)
					pst.close();
				if (conn != null)
					conn.close();
			} catch (SQLException ex) {
				 ex.printStackTrace();
				 statusMessages.setStateCode("EXC-E-000007");
				 statusMessages.setCueMesssge("发送目标失败");
				 statusMessages.setException(new SyncFailedException("操作目标数据失败！"));
			}
		}

		return messageContext;
	
	
	}

	/**
	 * 获取 byte[]
	 */
	private byte[] getBinaryStream(InputStream inputStream) {
		// Reads the whole stream into a byte array; on any exception it prints the error and
		// returns null, and it closes the stream in every case.
		byte[] receiveReply=null;
		
		try{
			receiveReply= IOUtils.toByteArray(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return receiveReply;
	}
	
	/**
	 * Extracts the parameter column names from a statement's where clause in the order of their
	 * placeholders, e.g. "delete from t where a=? and b=?" gives ["a", "b"]; it returns null when
	 * neither "where" nor "WHERE" occurs.
	 */
	public String[] getDeleteFieldConditions(String where){
		String[] deleteFieldConditions=null;
		int indexw=where.indexOf("where");
		int indexW=where.indexOf("WHERE");
		if((indexW>-1)||(indexw>-1))
		{
			String whereClause="";
			// If both spellings occur, the lowercase position wins because it is assigned last.
			if(indexW>-1)
				whereClause=where.substring(indexW);
			if(indexw>-1)
				whereClause=where.substring(indexw);
			
			// Trace for "where a=? and b=?": removing "where" gives " a=? and b=?", removing " and
			// " gives " a=?b=?", and removing spaces gives "a=?b=?".
			String rep=patternwhere.matcher(whereClause).replaceAll("");
			rep=patternwWHERE.matcher(rep).replaceAll("");
			// The spaced AND and OR forms must be removed before all spaces are stripped, since
			// after that they no longer match.
			rep=patternwand.matcher(rep).replaceAll("");
			rep=patternwAND.matcher(rep).replaceAll("");
			rep=patternwOR.matcher(rep).replaceAll("");
			rep=patternwor.matcher(rep).replaceAll("");
			rep=patternwS.matcher(rep).replaceAll("");
			rep=patternwP1.matcher(rep).replaceAll("");
			rep=patternwP2.matcher(rep).replaceAll("");
			rep=patternwP3.matcher(rep).replaceAll("");
			rep=patternwP4.matcher(rep).replaceAll("");
			rep=patternwP5.matcher(rep).replaceAll("");
			rep=patternwP6.matcher(rep).replaceAll("");
			// Splitting on "=?" separates the names; String.split drops the trailing empty string,
			// so "a=?b=?" yields exactly two names.
			deleteFieldConditions=rep.split("=\\?");
			
		}
		return deleteFieldConditions;
	}
	
	/**
	 * Runs the same where-clause parsing on a fixed statement and prints the resulting array.
	 */
	public static void main(String[] args) {
		String[] deleteFieldConditions=null;
		// The sample reduces to "d=?" and splits into the single name "d".
		String where=" delete from dfdf where d=?";
		
		int indexw=where.indexOf("where");
		int indexW=where.indexOf("WHERE");
		if((indexW>-1)||(indexw>-1))
		{
			String whereClause="";
			if(indexW>-1)
				whereClause=where.substring(indexW);
			if(indexw>-1)
				whereClause=where.substring(indexw);
			
			String rep=patternwhere.matcher(whereClause).replaceAll("");
			rep=patternwWHERE.matcher(rep).replaceAll("");
			rep=patternwand.matcher(rep).replaceAll("");
			rep=patternwAND.matcher(rep).replaceAll("");
			rep=patternwOR.matcher(rep).replaceAll("");
			rep=patternwor.matcher(rep).replaceAll("");
			rep=patternwS.matcher(rep).replaceAll("");
			rep=patternwP1.matcher(rep).replaceAll("");
			rep=patternwP2.matcher(rep).replaceAll("");
			rep=patternwP3.matcher(rep).replaceAll("");
			rep=patternwP4.matcher(rep).replaceAll("");
			rep=patternwP5.matcher(rep).replaceAll("");
			rep=patternwP6.matcher(rep).replaceAll("");
			deleteFieldConditions=rep.split("=\\?");
			System.out.println("ddss = "+deleteFieldConditions);
		}
	}
}
