/*
 * Turns the column list and the row array text into CSV text. The first line holds each column's
 * "header" value, and each following line holds one row's values, looked up by the column "id" in
 * column order. Lines end with CRLF.
 */
package com.melvivel.grid.export.csv;

import com.melvivel.grid.view.View;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsvView implements View {

	private JSONArray columninfo;
	
	private JSONArray pageData;
	
	private String delimiter = ",";
		
	public CsvView(JSONArray column,String pageData){
		this.columninfo = column;
		try {
			this.pageData = new JSONArray(pageData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public byte[] getBytes() {
		String render = (String)render();
		// String.getBytes() uses the platform default charset.
		return render.getBytes();
	}

	@Override
	public Object render() {
		StringBuilder data = new StringBuilder();
		JSONArray columnInfo = columninfo;
		for(int i=0;i<columnInfo.length();i++){
			JSONObject ob = (JSONObject)columnInfo.get(i);
			String header = ob.getString("header");
			ob.getString("id");
			// Every field, including the last, is followed by the delimiter; headers Name and Age
			// give "Name,Age," before the line break.
			data.append(header).append(delimiter);
		}
		
		data.append("\r\n");
		
		for(int j=0;j<pageData.length();j++){
			JSONObject ob = (JSONObject) pageData.get(j);
			for(int i=0;i<columnInfo.length();i++){
				JSONObject obcolumn = (JSONObject)columnInfo.get(i);
				String id = obcolumn.getString("id");
				// optString gives an empty string when the row lacks that column id.
				data.append(ob.optString(id)).append(delimiter);
			}
			data.append("\r\n");
		}
		return data.toString();
	}

}
