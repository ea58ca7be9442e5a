/*
 * Streams a view rendered as an HSSF workbook to the browser as export.xls; render must return an
 * HSSFWorkbook, or the cast fails with ClassCastException.
 */
package com.melvivel.grid.export.excel;

import com.melvivel.grid.view.View;

import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 将ExcelView作为xls附件写入浏览器
 */
public class ExcelViewExporter {

	private View view;

	private HttpServletResponse response;

	public ExcelViewExporter(View view, HttpServletResponse response) {
		this.view = view;
		this.response = response;
	}

	public void export() throws Exception {
		// The workbook is rendered before the response is reset, so a rendering failure leaves the
		// response untouched.
		HSSFWorkbook workbook = (HSSFWorkbook) view.render();
		response.reset();
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-Disposition", "attachment; filename=\"export.xls\"");
		// No Content-Length is set because the workbook is written straight to the stream without
		// its size being measured first.
		OutputStream out = response.getOutputStream();
		workbook.write(out);
		out.close();
	}
}
