/*
 * Parses the _gt_json request parameter into row counts, the column list and an optional export
 * type and file name, and keeps the response that Grid writes to. If the parameter is absent, the
 * counts stay 0 and the column list and export type stay null. In that case Grid renders the JSON
 * text rather than a file.
 */
package com.melvivel.grid;

import com.melvivel.grid.export.ExportType;

import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存放Grid的基本信息，如记录数，列信息等
 */
public class PageInfo{
    /**
     * 总记录数
     */
    private int totalRowNum;

    /**
     * 开始行
     */
    private int startRowNum;

    /**
     * 结束行
     */
    private int endRowNum;

    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 是否客户端要求导出为csv、excel、pdf等类型
     */
    private ExportType exportType;

    /**
     * 导出文件名称
     */
    private String exportFileName;

    /**
     * 列信息
     */
    private JSONArray columnInfos;

    private HttpServletResponse response;


    public PageInfo(HttpServletRequest request,HttpServletResponse response){
        // The expected shape is {pageInfo:{totalRowNum,startRowNum,endRowNum,pageSize},
        // columnInfo:[...], exportType, exportFileName}, where the last two keys are optional.
        String json = request.getParameter("_gt_json");
        this.response = response;
        if(json!=null){
            try {
                JSONObject pagejson = new JSONObject(json);
                // The casts require pageInfo to be an object and columnInfo to be an array in the
                // parameter.
                JSONObject pageInfos = (JSONObject) pagejson.get("pageInfo");
                this.columnInfos =  (JSONArray)pagejson.get("columnInfo");
                this.totalRowNum = pageInfos.getInt("totalRowNum");
                this.startRowNum = pageInfos.getInt("startRowNum");
                this.endRowNum = pageInfos.getInt("endRowNum");
                this.pageSize = pageInfos.getInt("pageSize");

                // The file name is read only when an export type is present, so a request without
                // exportType leaves both fields null.
                if (pagejson.has("exportType")) {
                    exportType = ExportType.valueOfParam(pagejson.getString("exportType"));
                    exportFileName = pagejson.getString("exportFileName");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public int getTotalRowNum() {
        return totalRowNum;
    }

    public void setTotalRowNum(int totalRowNum) {
        this.totalRowNum = totalRowNum;
    }

    public int getStartRowNum() {
        return startRowNum;
    }

    public void setStartRowNum(int startRowNum) {
        this.startRowNum = startRowNum;
    }

    public int getEndRowNum() {
        return endRowNum;
    }

    public void setEndRowNum(int endRowNum) {
        this.endRowNum = endRowNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ExportType getExportType() {
        return exportType;
    }

    public void setExportType(ExportType exportType) {
        this.exportType = exportType;
    }

    public String getExportFileName() {
        return exportFileName;
    }

    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    public JSONArray getColumnInfos() {
        return columnInfos;
    }

    public void setColumnInfos(JSONArray columnInfos) {
        this.columnInfos = columnInfos;
    }
}
