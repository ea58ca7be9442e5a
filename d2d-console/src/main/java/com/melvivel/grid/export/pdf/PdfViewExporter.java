/*
 * Sends a view's bytes to the browser as a downloadable export.pdf, computing the content before
 * resetting the response and then setting the PDF type, exact length and body.
 */
package com.melvivel.grid.export.pdf;

import com.melvivel.grid.view.View;

import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * 将PdfView作为pdf附件写入浏览器
 */
public class PdfViewExporter {

	private View view;

	private HttpServletResponse response;

	public PdfViewExporter(View view, HttpServletResponse response) {
		this.view = view;
		this.response = response;
	}

	public void export() throws Exception {
		// The bytes are built first, so a failure in getBytes leaves the response as it was;
		// bytes.length then gives the exact Content-Length.
		byte[] bytes = view.getBytes();
		response.reset();
		response.setContentType("application/pdf");
		response.setHeader("Content-Disposition", "attachment; filename=\"export.pdf\"");
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.close();
	}
}
