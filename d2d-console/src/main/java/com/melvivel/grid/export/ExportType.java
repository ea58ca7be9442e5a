/*
 * Maps the client's exportType parameter to an export format.
 */
package com.melvivel.grid.export;

/**
 * Grid导出类型，对应客户端的 exportType 参数：csv、xls、pdf
 */
public enum ExportType {
	CSV, EXCEL, PDF;

	public static ExportType valueOfParam(String param) {
		// Case is ignored, so XLS gives EXCEL; null, empty or any other value returns null instead
		// of throwing as valueOf would.
		if ("csv".equalsIgnoreCase(param)) {
			return CSV;
		} else if ("xls".equalsIgnoreCase(param)) {
			return EXCEL;
		} else if ("pdf".equalsIgnoreCase(param)) {
			return PDF;
		}
		return null;
	}
}
