/*
 * Holds one exchanged row (operation code, resource name, optional condition, cells, result flag
 * and message) and turns it into a parameterized SQL statement. Cells added through addCell go
 * into one ordered list, and BLOB and CLOB cells are also kept in lists of their own. getSql picks
 * an insert, update or delete builder from the operation code and refills params in placeholder
 * order. getParams is therefore only meaningful after getSql and before the next call replaces it.
 */
package com.melvivel.d2d.container.config;

import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.utils.SQLTypeUtils;
import com.melvivel.d2d.container.meta.MetaInfManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据交换被剥离出来的单元  I表示插入 U表示更新 D表示删除
 */
public class RowData implements Serializable {
	private static final long serialVersionUID = -1790662014111534685L;
	/**
	 * Defaults to "I", so a row whose operation is never set is built as an insert.
	 */
	private String operation = "I";
	private String resourcename;
	private String condition = null;
	private boolean issucceed = true;
	private String message    = "succeed";
	private List<CellData> cellBlobDatas=new ArrayList<CellData>();
	private List<CellData> cellClobDatas=new ArrayList<CellData>();
	private List<CellData> cellDatas=new ArrayList<CellData>();
	/**
	 * Bind values in the order of the ? marks written by the last getSql call.
	 */
	private List<Object> params=new ArrayList<Object>();
	
	
	
	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}



	public List<CellData> getCellDatas() {
		return cellDatas;
	}
	public CellData getCellData(String name){
		CellData found=null;
		// Matching ignores case and returns the first cell with that name, or null when none
		// matches.
		for(CellData cellData:cellDatas){
			if(cellData.getName().equalsIgnoreCase(name)){
				found=cellData;
				break;
			}
		}
		return found;
	}
	public void addCell(CellData cellData) {
		// Every cell lands in cellDatas, so a BLOB or CLOB cell sits in two lists.
		if(SQLTypeUtils.isBlobType(cellData.getType()))
			cellBlobDatas.add(cellData);
		else if(SQLTypeUtils.isClobType(cellData.getType()))
			cellClobDatas.add(cellData);
		cellDatas.add(cellData);
	}

	public List<CellData> getCellBlobDatas() {
		return cellBlobDatas;
	}

	public List<CellData> getCellClobDatas() {
		return cellClobDatas;
	}

	/**
	 * 生成的SQL以?绑定单元值, 参数依次见getParams()
	 */
	public String getSql(TableMessage tableInfos,String tid) {
		StringBuffer sqlbuff = new StringBuffer();
		// Each call starts a new list, so values from an earlier statement are not carried over.
		// An operation other than I, U or D (in any case) yields an empty string, and a null
		// operation throws NullPointerException.
		params = new ArrayList<Object>();
		if (operation.equalsIgnoreCase("I"))
			sqlbuff = makeInsertSql(tableInfos,tid);
		else if (operation.equalsIgnoreCase("U"))
			sqlbuff = makeUpdateSql(tableInfos,tid);
		else if (operation.equalsIgnoreCase("D"))
			sqlbuff = makeDeleteSql(tableInfos);
		return String.valueOf(sqlbuff);
	}

	private StringBuffer makeInsertSql(TableMessage tableInfos,String tid) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append("INSERT ");
		sqlbuff.append(" INTO ");
		sqlbuff.append(tableInfos.getTableName());
		sqlbuff.append(" ");
		StringBuffer name = new StringBuffer();
		StringBuffer value = new StringBuffer();
		// Cells whose column is not marked as existing are skipped. The comma depends on whether a
		// name was already written, which keeps names and values aligned: cells a, b (not
		// existing) and c give "(a,c) VALUES (?,?)" when neither has a conversion.
		for (int i = 0; i < cellDatas.size(); i++) {
			CellData cellData = cellDatas.get(i);
			int columnindex = cellData.getColumnIndex();
			TableColumnInfo tableColumnInfo = tableInfos.getColumnInfo(columnindex);
			if(tableColumnInfo.isExist()){
				if (name.length() == 0) {
					name.append(tableColumnInfo.getName());
					getValue(value, tableColumnInfo,tableInfos.getTableName(),tid,cellData);
				} else {
					name.append(",");
					name.append(tableColumnInfo.getName());
					value.append(",");
					getValue(value, tableColumnInfo,tableInfos.getTableName(),tid,cellData);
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
		return sqlbuff;
	}
	
	private StringBuffer makeUpdateSql(TableMessage tableInfos,String tid) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append("UPDATE ");
		sqlbuff.append(getResourcename());
		sqlbuff.append(" ");
		sqlbuff.append("SET ");
		sqlbuff.append(" ");
		for (int i = 0; i < cellDatas.size(); i++) {
			CellData cellData = cellDatas.get(i);
			int columnindex = cellData.getColumnIndex();
			TableColumnInfo tableColumnInfo = tableInfos.getColumnInfo(columnindex);
			if(tableColumnInfo.isExist()){
				sqlbuff.append(tableColumnInfo.getName());
				sqlbuff.append("=");
				String conversion = tableColumnInfo.getConversion();
				if (conversion == null){	
					String xpath="database/table[@name='"+tableInfos.getTableName()+"']/field[@name='"+tableColumnInfo.getName()+"']";
					conversion = MetaInfManager.getInstance().getFieldAttrVal(tid, xpath, "conversion");
				}
				// Both branches write ?, so each existing column binds its raw cell value whatever
				// conversion is found.
				if (conversion != null){
					sqlbuff.append("?");
				} else {
					sqlbuff.append("?");
				}
				params.add(cellData.getValue());
				sqlbuff.append(" ");
				if(i+1!=cellDatas.size()){
					sqlbuff.append(",");
				}
			}
		}
		// The condition is appended as is, so here it must carry its own WHERE keyword, unlike
		// delete, which adds " where " itself.
		if(getCondition()!=null){
			sqlbuff.append(" ");
			sqlbuff.append(getCondition());
		}
		return sqlbuff;
	}
	
	private StringBuffer makeDeleteSql(TableMessage tableInfos) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append("DELETE ");
		sqlbuff.append(" FROM ");
		sqlbuff.append(" ");
		sqlbuff.append(getResourcename());
		sqlbuff.append(" ");
		// Delete binds no parameters, and without a condition it has no WHERE clause at all.
		if(getCondition()!=null){
			sqlbuff.append(" ");
			sqlbuff.append(" where ");
			sqlbuff.append(getCondition());
		}
		return sqlbuff;
	}
	
	private StringBuffer getValue(StringBuffer value,TableColumnInfo tableColumnInfo,String tableName,String tid,CellData cellData){
		// The conversion comes from the column info first; otherwise it is read from the field's
		// metadata attribute for task tid through an XPath on table and field name.
		String conversion = tableColumnInfo.getConversion();
		if (conversion == null){
			String xpath="database/table[@name='"+tableName+"']/field[@name='"+tableColumnInfo.getName()+"']";
			conversion = MetaInfManager.getInstance().getFieldAttrVal(tid, xpath, "conversion");
		}
		int length=tableColumnInfo.getSize();
		tableColumnInfo.getTypeName();
		// BLOB and CLOB cells get the quoted text 'null' and add no parameter.
		if(SQLTypeUtils.isBlobType(cellData.getType())||SQLTypeUtils.isClobType(cellData.getType())){
			value.append("'");
			value.append("null");
			value.append("'");
		}else{
			// With a conversion, its text is written verbatim in place of the value, and the
			// value's string form is bound after being cut to the column size. For example, size 5
			// and "abcdefgh" bind "abcde", while a size of 0 or less means no cut. A null value
			// writes the word null and binds nothing.
			if (conversion != null){
				if(cellData.getValue()!=null){
					String text=String.valueOf(cellData.getValue());
					// truncate the value to the column size
					if(length>0&&text.length()>length)
						text=text.substring(0,length);
					value.append(conversion);
					params.add(text);
				}else{
					value.append(cellData.getValue());
				}
			} else {
				value.append("?");
				params.add(cellData.getValue());
			}
		}
		return value;
	}

	public List<Object> getParams() {
		return params;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public boolean isIssucceed() {
		return issucceed;
	}

	public void setIssucceed(boolean issucceed) {
		this.issucceed = issucceed;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResourcename() {
		return resourcename;
	}

	public void setResourcename(String resourcename) {
		this.resourcename = resourcename;
	}
}
