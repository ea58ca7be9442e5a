/*
 * Sends a view's bytes to the browser as a downloadable export.csv: the content is computed first,
 * then the response is reset and given the CSV type, the exact length and the body.
 */
package com.melvivel.grid.export.csv;

import com.melvivel.grid.view.View;

import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * 将CsvView作为csv附件写入浏览器
 */
public class CsvViewExporter {

	private View view;

	private HttpServletResponse response;

	public CsvViewExporter(View view, HttpServletResponse response) {
		this.view = view;
		this.response = response;
	}

	public void export() throws Exception {
		// The bytes are built before reset, so if getBytes throws, the response is left as it was.
		byte[] bytes = view.getBytes();
		// reset discards any headers or buffered output already set, and requires a response that
		// is not yet committed.
		response.reset();
		response.setContentType("text/csv");
		response.setHeader("Content-Disposition", "attachment; filename=\"export.csv\"");
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.close();
	}
}
