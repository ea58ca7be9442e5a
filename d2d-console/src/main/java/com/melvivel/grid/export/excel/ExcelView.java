/*
 * Builds an HSSF workbook, the .xls format, with one sheet from the column list and the row array
 * text. Row 0 holds each column's "header" value, and data row j goes to sheet row j+1 with cells
 * in column order. Numeric values become numeric cells and all other values become text cells.
 * getBytes serializes the workbook that render returns.
 */
package com.melvivel.grid.export.excel;

import com.melvivel.grid.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExcelView implements View {

	private JSONArray columninfo;

	private JSONArray pageData;

	public ExcelView(JSONArray column,String pageData){
		this.columninfo = column;
		try {
			this.pageData = new JSONArray(pageData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] getBytes() {
		HSSFWorkbook render = (HSSFWorkbook)render();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			render.write(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If writing fails, this returns only the bytes written before the error, which may be
		// none.
		return out.toByteArray();
	}

	@Override
	public Object render() {
		HSSFWorkbook workbook = new HSSFWorkbook();

		String  caption = "sss";
		HSSFSheet sheet = workbook.createSheet(caption);

		HSSFRow hssfRow = sheet.createRow(0);
		JSONArray columnInfo = columninfo;
		for(int i=0;i<columnInfo.length();i++){
			JSONObject ob = (JSONObject)columnInfo.get(i);
			String header = ob.getString("header");
			// Column indexes are passed as short, so the column position must stay within the
			// short range.
			HSSFCell cell  = hssfRow.createCell((short)i);
			cell.setCellValue(new HSSFRichTextString(header));
		}

		for(int j=0;j<pageData.length();j++){
			JSONObject ob = (JSONObject) pageData.get(j);
			// The offset of one leaves row 0 for the headers.
			HSSFRow r = sheet.createRow(j+1);
			for(int i=0;i<columnInfo.length();i++){
				HSSFCell cell  = r.createCell((short)i);
				JSONObject obcolumn = (JSONObject)columnInfo.get(i);
				String id = obcolumn.getString("id");


				Object value = ob.opt(id);
				// A missing key becomes an empty text cell rather than a blank, unset cell.
				if (value==null){
					value = "";
				}
                // Numbers pass through toString into a Double, so the integer 42 is stored as the
                // numeric value 42.0.
                if (value instanceof Number){
                    Double number = Double.valueOf(value.toString());
                    cell.setCellValue(number.doubleValue());
                }else{
                    cell.setCellValue(new HSSFRichTextString(value.toString()));
                }

			}
		}
		return workbook;
	}

}
