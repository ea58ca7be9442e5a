/*
 * Collects grid rows as JSON objects and sends them either as a text payload or as an exported
 * file. Callers build it from a PageInfo, add each row with setRowData, then call render or
 * renderToString. Rows are joined with commas into one shared buffer, and both render methods wrap
 * that buffer in square brackets to make a JSON array. When PageInfo carries an export type, the
 * array and the column list go to the CSV, Excel or PDF view and exporter, which write to the
 * response. Otherwise a pageInfo/data text is built and written to the response by responseData.
 */
package com.melvivel.grid;

import com.melvivel.grid.export.ExportType;
import com.melvivel.grid.export.csv.CsvView;
import com.melvivel.grid.export.csv.CsvViewExporter;
import com.melvivel.grid.export.excel.ExcelView;
import com.melvivel.grid.export.excel.ExcelViewExporter;
import com.melvivel.grid.export.pdf.PdfView;
import com.melvivel.grid.export.pdf.PdfViewExporter;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class Grid {

    /**
     * Holds only totalRowNum, copied once in the constructor, so later changes to the PageInfo row
     * count are not seen here.
     */
    private JSONObject pageinfrojson;

    /**
     * 以逗号拼接的行数据
     */
    private StringBuilder pagedata;

    private PageInfo pageInfro;

    public Grid(PageInfo pageInfro){
        this.pageInfro = pageInfro;
        pageinfrojson =  new JSONObject();
        pageinfrojson.put("totalRowNum",pageInfro.getTotalRowNum());
        pagedata = new StringBuilder();
    }

    /**
     * 设置每一行的结果
     * @param rowdata
     */
    public void setRowData(JSONObject rowdata){
        // The first row has no leading comma, so wrapping the buffer in brackets gives a valid
        // array; for example {"a":1} then {"a":2} becomes {"a":1},{"a":2}.
        if(pagedata.length()==0){
            pagedata.append(rowdata);
        }else{
            pagedata.append(",").append(rowdata);
        }
    }

    /**
     * 返回空的JSON对象
     * @return
     */
    public JSONObject getJson(){
        return new JSONObject();
    }

    /**
     * 生成JSON文本并输出
     * 如果有导出类型（csv、excel、pdf），直接将文件写入浏览器
     */
    public void render(){
        // With an export type the response gets a file; without one it gets the pageInfo/data
        // text.
        StringBuffer outData = new StringBuffer();
        ExportType exportType = pageInfro.getExportType();
        if(exportType!=null){
            JSONArray columnInfos = pageInfro.getColumnInfos();
            HttpServletResponse response = pageInfro.getResponse();
            try {
                // The views parse this bracketed text back into a JSONArray, so it must stay a
                // complete array, even as "[]" when no rows were added.
                outData.append("[");
                outData.append(pagedata);
                outData.append("]");
                // An export type other than these three writes nothing to the response.
                if(exportType==ExportType.CSV){
                    new CsvViewExporter(new CsvView(columnInfos,String.valueOf(outData)),response).export();
                }else if(exportType==ExportType.EXCEL){
                    new ExcelViewExporter(new ExcelView(columnInfos,String.valueOf(outData)),response).export();
                }else if(exportType==ExportType.PDF){
                    new PdfViewExporter(new PdfView(columnInfos,String.valueOf(outData)),response).export();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            /**
             * 整理要输出的字符串格式，即传输到客户端的格式 JSON
             * 要组织成 {
             * 						pageInfo : {...},
             * 						data : [{},{},...,{}]
             * 					}
             */
            outData.append("{");
            // With 25 total rows and one row, the output is {pageInfo : {"totalRowNum":25},data :
            // [{"a":1}]}, where the two outer keys have no quotes.
            outData.append("pageInfo : ");
            outData.append(pageinfrojson.toString());
            outData.append(",");
            outData.append("data : [");
            outData.append(pagedata);
            outData.append("]");
            outData.append("}");
            responseData(outData.toString());
        }
    }

    /**
     * Builds the same text as render, but returns it instead of writing it. In the export branch
     * the exporter still writes the file to the response, and the returned string is the bare
     * bracketed row array.
     */
    public String renderToString(){
        StringBuffer outData = new StringBuffer();
        ExportType exportType = pageInfro.getExportType();
        if(exportType!=null){
            JSONArray columnInfos = pageInfro.getColumnInfos();
            HttpServletResponse response = pageInfro.getResponse();
            try {
                outData.append("[");
                outData.append(pagedata);
                outData.append("]");
                if(exportType==ExportType.CSV){
                    new CsvViewExporter(new CsvView(columnInfos,String.valueOf(outData)),response).export();
                }else if(exportType==ExportType.EXCEL){
                    new ExcelViewExporter(new ExcelView(columnInfos,String.valueOf(outData)),response).export();
                }else if(exportType==ExportType.PDF){
                    new PdfViewExporter(new PdfView(columnInfos,String.valueOf(outData)),response).export();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            /**
             * 整理要输出的字符串格式，即传输到客户端的格式 JSON
             * 要组织成 {
             * 						pageInfo : {...},
             * 						data : [{},{},...,{}]
             * 					}
             */
            outData.append("{");
            outData.append("pageInfo : ");
            outData.append(pageinfrojson.toString());
            outData.append(",");
            outData.append("data : [");
            outData.append(pagedata);
            outData.append("]");
            outData.append("}");
        }

        return  outData.toString();
    }

    /**
     * 向客户端返回JSON 数据
     * 返回数据格式为：{ pageInfo : {...}, data : [{},{},{},...,{}] }
     */
    private void responseData(String data){
        OutputStream out = null;
        HttpServletResponse response = pageInfro.getResponse();
        try {
            // resetBuffer discards any unsent buffered content, so only this payload is sent.
            response.resetBuffer();
            response.setContentType("text/html; charset=utf-8");
            // The bytes are encoded as UTF-8, the same charset declared in the content type and
            // the character encoding.
            byte[] bout = data.getBytes(StandardCharsets.UTF_8);
            response.setCharacterEncoding("utf-8");
            out = response.getOutputStream();
            out.write(bout);
            // Closing the stream ends the response body, so nothing more can be written after this
            // call.
            out.close();
        } catch (Exception es) {
            es.printStackTrace();
        }
    }
}
