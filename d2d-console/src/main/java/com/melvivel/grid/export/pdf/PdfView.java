/*
 * Builds a PDF table from a JSON column list and a JSON text of row objects: render makes an iText
 * PdfPTable with one header cell per column and one cell per column for each row, and getBytes
 * wraps that table in a PDF document held in memory.
 */
package com.melvivel.grid.export.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.melvivel.grid.view.View;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONObject;

public class PdfView implements View {

	private JSONArray columninfo;

	private JSONArray pageData;

	/**
	 * column is kept as given; pageData must be JSON array text. On a ParseException the stack
	 * trace is printed and pageData stays null.
	 */
	public PdfView(JSONArray column,String pageData){
		this.columninfo = column;
		try {
			this.pageData = new JSONArray(pageData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] getBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document();
		try {
			PdfWriter.getInstance(document, out);
			document.open();
			// render builds a new table on each call.
			document.add((PdfPTable)render());
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		// Closing the document after the try finishes writing the PDF into out, even when adding
		// the table failed.
		document.close();
		return out.toByteArray();
	}

	@Override
	public Object render() {
		JSONArray columnInfo = columninfo;
		// The column count comes from columninfo, so every row gets exactly that many cells,
		// whatever extra keys its object holds.
		PdfPTable table = new PdfPTable(columnInfo.length());
		table.setWidthPercentage(100);
		for(int i=0;i<columnInfo.length();i++){
			JSONObject ob = (JSONObject)columnInfo.get(i);
			table.addCell(ob.getString("header"));
		}
		// Marks the first row as the header, which iText repeats at the top of each page the table
		// spans.
		table.setHeaderRows(1);
		for(int j=0;j<pageData.length();j++){
			JSONObject ob = (JSONObject) pageData.get(j);
			for(int i=0;i<columnInfo.length();i++){
				String id = ((JSONObject)columnInfo.get(i)).getString("id");
				// opt returns null for a missing key, which gives an empty cell; e.g. columns a
				// and b with row {a:1} give cells 1 and an empty one.
				Object value = ob.opt(id);
				table.addCell(value==null ? "" : value.toString());
			}
		}
		return table;
	}

}
