/*
 * Serves the console screens for compensation records: it lists, shows, edits, deletes and
 * manually replays them. Each record's data is a serialized MessageContext whose first data item
 * picks the handling: a TableMessage or CsvMessage becomes an editable paged grid, and anything
 * else is shown as text. showExcCompen builds the grid's column setup, and showData then sends one
 * page of rows, each tagged with its absolute 'rownum'. updatePageExcompen uses that rownum to
 * write edited cells back, re-serializes the whole context and stores it. excuteManualExcompen
 * either starts a replay on a new thread or marks the record discarded.
 */
package com.melvivel.d2d.console.action.exccompen;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.action.Message;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ExcCompenModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.TableColumnInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.reversal.ReversalManager;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.util.ObjectHelper;
import com.melvivel.grid.Grid;
import com.melvivel.grid.PageInfo;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each handler reads its own request parameters; only listExcCompen reads the id, sid, compenstae,
 * starttime and endtime filter fields, which are filled through the setters below.
 */
public class ExcCompenAction extends BaseAction {
    private static final Log log = LogFactory.getLog(ExcCompenAction.class);
    private static final long serialVersionUID = -5494732222155144256L;
    private List<ExcCompen> excCompenList;
    // 查询条件ID
    private String id;
    // 查询条件 会话ID
    private String sid;
    // 查询条件 补偿状态
    private String compenstae;
    //查询条件 开始时间
    private String starttime;
    //查询条件 结束时间
    private String endtime;

    public String showListExcCompen() {
        return "success";
    }

    /**
     * Loads the record named by the 'id' parameter, deserializes its MessageContext and puts the
     * grid's column setup into request attributes. It returns "successgrid" for table or CSV data,
     * "successtext" for any other payload, and "success" with a 'message' attribute when the
     * record, its bytes or the context is absent.
     */
    public String showExcCompen() {
        String id = this.getHttpServletRequest().getParameter("id");
        if (log.isDebugEnabled()) {
            log.debug("id=:" + id);
        }
        String viewtype = null;
        StringBuffer fields = new StringBuffer();
        StringBuffer colsConfig = new StringBuffer();
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        // 查找对象
        ExcCompen excCompen = excCompenModule.getExcCompenById(id);
        if (excCompen != null) {
            byte[] bytes = excCompen.getData();
            if (bytes != null) {
                Object o = ObjectHelper.byteArrayToObject(bytes);
                if (o instanceof MessageContext) {
                    MessageContext messageContext = (MessageContext) o;
                    // Only the first data item is looked at; updatePageExcompen and showData make
                    // the same choice, so the three methods always agree on the kind of view.
                    Object msObject = messageContext.getData().get(0);
                    if (msObject instanceof TableMessage) {
                        TableMessage tableMessage = (TableMessage) msObject;
                        viewtype = "grid";
                        fields.append("fields :[");
                        List list = tableMessage.getColumns();
                        for (int i = 0; i < list.size(); i++) {
                            TableColumnInfo columnInfo = (TableColumnInfo) list.get(i);
                            // 过滤多余的 ROWNUMAAAAAABBBBBCCC 列
                            if (ExChangeConstant.ROW_NAME.equalsIgnoreCase(columnInfo.getName())) {
                                // The skip happens before the comma step, so the internal
                                // row-number column gets neither a field nor a column entry.
                                continue;
                            }
                            // The first column gets no leading comma. For columns A and B, fields
                            // becomes "fields :[{name:'A'},{name:'B'},{name:'rownum'}]" and
                            // colsConfig holds one {id, header, width, editor} entry per column,
                            // joined by commas.
                            if (i == 0) {
                            } else {
                                fields.append(",");
                                colsConfig.append(",");
                            }
                            fields.append("{name");
                            fields.append(":");
                            fields.append("'");
                            // escapeJavaScript keeps a quote or backslash in a column name from
                            // ending the single-quoted literal early.
                            fields.append(StringEscapeUtils.escapeJavaScript(columnInfo.getName()));
                            fields.append("'}");
                            // 拼写cols
                            colsConfig.append("{id:");
                            colsConfig.append("'");
                            colsConfig.append(StringEscapeUtils.escapeJavaScript(columnInfo.getName()));
                            colsConfig.append("'");
                            colsConfig.append(",");
                            colsConfig.append("header :");
                            colsConfig.append("'");
                            colsConfig.append(StringEscapeUtils.escapeJavaScript(columnInfo.getName()));
                            colsConfig.append("'");
                            colsConfig.append(",");
                            // Every column gets the same width of '80' and a text editor, so every
                            // visible cell can be edited in the grid.
                            colsConfig.append("width :");
                            colsConfig.append("'");
                            colsConfig.append("80");
                            colsConfig.append("'");
                            colsConfig.append(",");
                            colsConfig.append("editor: {  type :\"text\"  }}");
                        }
                        // 'rownum' is a field with no column entry, so it travels with each row
                        // without being shown; updatePageExcompen reads it to find the row to
                        // change.
                        fields.append(",{name:'rownum'}");
                        fields.append("]");
                        // 'length' is the full row count of the table, not the size of one page.
                        super.getHttpServletRequest().setAttribute("length", tableMessage.getData().getRows().size());
                        super.getHttpServletRequest().setAttribute("fields", fields);
                        super.getHttpServletRequest().setAttribute("colsConfig", colsConfig);
                        // The record itself is also passed on, which lets the view refer to its id
                        // when it calls showData and updatePageExcompen.
                        super.getHttpServletRequest().setAttribute("excCompen", excCompen);
                        return "successgrid";
                    } else if (msObject instanceof CsvMessage) {
                        CsvMessage csvMessage = (CsvMessage) msObject;
                        String[] headers = csvMessage.getHeaders();
                        // With no headers, fields and colsConfig stay empty strings, yet the grid
                        // view is still chosen.
                        if (headers != null) {
                            fields.append("fields :[");
                            for (int i = 0; i < headers.length; i++) {
                                // The header is escaped before it is compared with ROW_NAME, so
                                // the comparison uses the escaped form.
                                String name = StringEscapeUtils.escapeJavaScript(headers[i]);
                                // 过滤多余的 ROWNUMAAAAAABBBBBCCC 列
                                if (ExChangeConstant.ROW_NAME.equalsIgnoreCase(name)) {
                                    continue;
                                }
                                if (i == 0) {
                                } else {
                                    fields.append(",");
                                    colsConfig.append(",");
                                }
                                fields.append("{name");
                                fields.append(":");
                                fields.append("'");
                                fields.append(name);
                                fields.append("'}");
                                // 拼写cols
                                colsConfig.append("{id:");
                                colsConfig.append("'");
                                colsConfig.append(name);
                                colsConfig.append("'");
                                colsConfig.append(",");
                                colsConfig.append("header :");
                                colsConfig.append("'");
                                colsConfig.append(name);
                                colsConfig.append("'");
                                colsConfig.append(",");
                                colsConfig.append("width :");
                                colsConfig.append("'");
                                colsConfig.append("80");
                                colsConfig.append("'");
                                colsConfig.append(",");
                                colsConfig.append("editor: {  type :\"text\"  }}");
                            }
                            fields.append(",{name:'rownum'}");
                            fields.append("]");
                        }
                        // The CSV's own row count is used as 'length', in the same way as the
                        // table branch.
                        super.getHttpServletRequest().setAttribute("length", csvMessage.getRows());
                        super.getHttpServletRequest().setAttribute("fields", fields);
                        super.getHttpServletRequest().setAttribute("colsConfig", colsConfig);
                        super.getHttpServletRequest().setAttribute("excCompen", excCompen);
                        return "successgrid";
                    } else {
                        // Any other payload, such as the raw string stored by updateExcompen, is
                        // shown through String.valueOf as plain text.
                        super.getHttpServletRequest().setAttribute("fields", String.valueOf(msObject));
                        super.getHttpServletRequest().setAttribute("excCompen", excCompen);
                        return "successtext";
                    }
                } else {
                    super.getHttpServletRequest().setAttribute("message", "没有补偿数据或者补偿数据可能被破坏");
                }
            } else {
                super.getHttpServletRequest().setAttribute("message", "没有补偿数据或者补偿数据可能被破坏");
            }
        } else {
            // All three failure cases set the same message and fall through to the "success"
            // result.
            super.getHttpServletRequest().setAttribute("message", "没有补偿数据或者补偿数据可能被破坏");
        }
        return "success";
    }

    /**
     * Sends one page of rows for the record given by 'id'. The page is taken from the PageInfo
     * built from the request, and the total is set to the full row count first so that the start
     * row and page size can be worked out. It returns null because the grid helper renders the
     * output.
     */
    public String showData() {
        String id = this.getHttpServletRequest().getParameter("id");
        if (log.isDebugEnabled()) {
            log.debug("id=:" + id);
        }
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        // 查找对象
        ExcCompen excCompen = excCompenModule.getExcCompenById(id);
        if (excCompen != null) {
            byte[] bytes = excCompen.getData();
            if (bytes != null) {
                Object o = ObjectHelper.byteArrayToObject(bytes);
                if (o instanceof MessageContext) {
                    MessageContext messageContext = (MessageContext) o;
                    Object msObject = messageContext.getData().get(0);
                    if (msObject instanceof TableMessage) {
                        TableMessage tableMessage = (TableMessage) msObject;
                        List<RowData> rowDatas = tableMessage.getData().getRows();
                        PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(), super.getHttpServletResponse());
                        pageInfo.setTotalRowNum(rowDatas.size());
                        // getStartRowNum is treated as 1-based, so every list index below
                        // subtracts one.
                        int rowStart = pageInfo.getStartRowNum();
                        int rowEnd = rowStart + pageInfo.getPageSize() - 1;
                        List<RowData> pageRows = null;
                        // 取出当前页
                        if (rowDatas.size() > rowEnd) {
                            // Example: with a page size of 20, a start of 21 and 50 rows, rowEnd
                            // is 40 and subList(20, 40) gives the 21st to 40th rows.
                            pageRows = rowDatas.subList(rowStart - 1, rowEnd);
                        } else {
                            // On the last or a short page, the start is clamped into [0, size].
                            // With 25 rows and a start of 21 this gives subList(20, 25); with a
                            // start past the end it gives an empty list.
                            pageRows = rowDatas.subList(Math.max(0, Math.min(rowStart - 1, rowDatas.size())), rowDatas.size());
                        }
                        // rowStart - 1 is passed as an offset so that each row's rownum becomes
                        // its absolute index in the full list, not its position on the page.
                        gridData(pageInfo, rowStart - 1, rowDatas.size(), pageRows);
                    } else if (msObject instanceof CsvMessage) {
                        CsvMessage csvMessage = (CsvMessage) msObject;
                        if (csvMessage != null) {
                            PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(), super.getHttpServletResponse());
                            pageInfo.setTotalRowNum(csvMessage.getRows());
                            int rowStart = pageInfo.getStartRowNum();
                            int rowEnd = rowStart + pageInfo.getPageSize() - 1;
                            List<String[]> rowdata = csvMessage.getRowData();
                            // The CSV path passes the whole row list and lets gridCsvData loop
                            // over indices rowStart-1 up to rowEnd-1; for 21 to 40 that is indices
                            // 20 to 39, and the loop stops early at the end of the data.
                            gridCsvData(pageInfo, rowStart - 1, rowEnd, csvMessage.getHeaders(), rowdata);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces the record's payload with the raw 'data' request string, marks it COMPENSATE_SETING
     * and stores the re-serialized context. Afterwards showExcCompen sees a String as the first
     * item and picks the text view.
     */
    public String updateExcompen() {
        String id = this.getHttpServletRequest().getParameter("id");
        String data = this.getHttpServletRequest().getParameter("data");
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        // 查找对象
        ExcCompen excCompen = excCompenModule.getExcCompenById(id);
        if (excCompen != null) {
            byte[] bytes = excCompen.getData();
            if (bytes != null) {
                Object o = ObjectHelper.byteArrayToObject(bytes);
                if (o instanceof MessageContext) {
                    MessageContext messageContext = (MessageContext) o;
                    if (data != null) {
                        // The list is cleared before the add, so the string becomes the only data
                        // item; every earlier table or CSV item is dropped.
                        messageContext.getData().clear();
                        messageContext.getData().add(data);
                    }
                    // The context is re-serialized and the state is updated even when 'data' is
                    // missing, so an empty request still marks the record.
                    byte[] newbytes = ObjectHelper.objectToByteArray(messageContext);
                    // 修改补偿状态
                    excCompenModule.updateState(id, ExChangeConstant.COMPENSATE_SETING);
                    // 更新补偿数据
                    excCompenModule.updateData(id, newbytes);
                }
            }
        }
        return null;
    }

    /**
     * Applies grid edits sent in the '_gt_json' parameter. That JSON holds an 'updatedRecords'
     * array, and each entry carries a 'rownum' and the column values. The edits are made on the
     * deserialized context and then written back as new bytes. The state is not changed here,
     * unlike in updateExcompen.
     */
    public String updatePageExcompen() {
        String id = this.getHttpServletRequest().getParameter("id");
        String gdata = this.getHttpServletRequest().getParameter("_gt_json");
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        // 查找对象
        ExcCompen excCompen = excCompenModule.getExcCompenById(id);
        if (excCompen != null) {
            byte[] bytes = excCompen.getData();
            if (bytes != null) {
                Object o = ObjectHelper.byteArrayToObject(bytes);
                if (o instanceof MessageContext) {
                    MessageContext messageContext = (MessageContext) o;
                    Object msObject = messageContext.getData().get(0);
                    if (msObject instanceof TableMessage) {
                        TableMessage tableMessage = (TableMessage) msObject;
                        List<RowData> rowDatas = tableMessage.getData().getRows();
                        try {
                            JSONObject jsonObject = new JSONObject(gdata);
                            JSONArray jsonArray = (JSONArray) jsonObject.get("updatedRecords");
                            for (int n = 0; n < jsonArray.length(); n++) {
                                JSONObject jsonObjects = (JSONObject) jsonArray.get(n);
                                String rowmun = jsonObjects.getString("rownum");
                                // rownum is the absolute 0-based index written by gridData or
                                // gridCsvData, so it indexes the full row list directly; the page
                                // offset was already added when the grid was built.
                                int index = Integer.parseInt(rowmun);
                                RowData rowData = rowDatas.get(index);
                                Iterator iterater = jsonObjects.keys();
                                while (iterater.hasNext()) {
                                    String key = String.valueOf(iterater.next());
                                    String value = jsonObjects.getString(key);
                                    if (log.isDebugEnabled()) {
                                        log.debug("key :" + key);
                                        log.debug("value :" + value);
                                    }
                                    // Each key of the record is looked up as a cell name; keys
                                    // with no matching cell in that row are skipped, and matching
                                    // cells get the string value.
                                    CellData cellData = rowData.getCellData(key);
                                    if (cellData != null) {
                                        cellData.setValue(value);
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // This runs after the try, so if the JSON cannot be parsed the stack trace
                        // is printed and the unchanged context is still written back.
                        byte[] newbytes = ObjectHelper.objectToByteArray(messageContext);
                        // 更新补偿数据
                        excCompenModule.updateData(id, newbytes);
                    } else if (msObject instanceof CsvMessage) {
                        CsvMessage csvMessage = (CsvMessage) msObject;
                        try {
                            JSONObject jsonObject = new JSONObject(gdata);
                            JSONArray jsonArray = (JSONArray) jsonObject.get("updatedRecords");
                            for (int n = 0; n < jsonArray.length(); n++) {
                                JSONObject jsonObjects = (JSONObject) jsonArray.get(n);
                                String rowmun = jsonObjects.getString("rownum");
                                int index = Integer.parseInt(rowmun);
                                String[] headers = csvMessage.getHeaders();
                                // Every header is read from the edited record by name and written
                                // by column position, so each CSV cell of that row is overwritten,
                                // not just the changed ones.
                                for (int column = 0; column < headers.length; column++) {
                                    String header = headers[column];
                                    String value = jsonObjects.getString(header);
                                    csvMessage.setCell(index, column, value);
                                }
                            }
                            // The edited CsvMessage is put back as the only data item before
                            // re-serializing, so it stays first for later reads.
                            messageContext.getData().clear();
                            messageContext.getData().add(csvMessage);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        byte[] newbytes = ObjectHelper.objectToByteArray(messageContext);
                        // 更新补偿数据
                        excCompenModule.updateData(id, newbytes);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Confirms or discards a manual compensation. When 'status' is "true" (any case) and the node
     * runs in embedded deployment mode, the stored context is handed to the ReversalManager. Any
     * other status marks the record COMPENSATE_DISCARD. This method writes a response only when
     * the replay is started.
     */
    public void excuteManualExcompen() {
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        String id = this.getHttpServletRequest().getParameter("id");
        String status = this.getHttpServletRequest().getParameter("status");
        if ("true".equalsIgnoreCase(status)) {
            // 判断当前部署模式
            if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
                // In any mode other than embedded, nothing is run and no response is written, even
                // though the status was "true".
                ExcCompen excCompen = excCompenModule.getExcCompenById(id);
                if (excCompen != null) {
                    byte[] bytes = excCompen.getData();
                    if (bytes != null) {
                        Object o = ObjectHelper.byteArrayToObject(bytes);
                        if (o instanceof MessageContext) {
                            // 单独启动线程开始补偿
                            MessageContext messageContext = (MessageContext) o;
                            // The replay runs on its own thread, so the request returns at once;
                            // its outcome is not awaited or reported here.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 调用补偿引擎开始补偿
                                    ReversalManager.getInstance().execute(id, messageContext);
                                }
                            });
                            thread.start();
                            // 向页面返回数据

                            JSONObject jsonObject = new JSONObject();
                            // "S" is sent right after the thread starts, so it means the replay
                            // was started, not that it succeeded.
                            jsonObject.put("state", "S");
                            Message.setResponseMessage(super.getHttpServletResponse(), String.valueOf(jsonObject));

                        }
                    }

                }
            }
        } else {
            // Discarding needs no mode check and does not load the record; only the state is
            // changed.
            excCompenModule.updateState(id, ExChangeConstant.COMPENSATE_DISCARD);
        }
    }

    /**
     * Answers the record list grid: reads the page position from the request, runs the paged,
     * filtered query and renders the matching records.
     */
    public String listExcCompen() {
        PageInfo pageInfo = new PageInfo(super.getHttpServletRequest(), super.getHttpServletResponse());
        int startRowNum = pageInfo.getStartRowNum();
        int pageSize = pageInfo.getPageSize();
        Page nPage = new Page();
        nPage.setStart(startRowNum);
        // A page size of 0 from the request falls back to 15 rows.
        if (pageSize == 0) {
            pageSize = 15;
        }
        nPage.setPageSize(pageSize);

        ExcCompenModule ecModule = ModuleContextFactory.getExcCompenModule();
        // The map always holds all five keys, and any filter the request did not set is null.
        Map parameterMap = new HashMap();

        parameterMap.put("id", this.id);
        parameterMap.put("sid", this.sid);
        parameterMap.put("starttime", this.starttime);
        parameterMap.put("compenstae", this.compenstae);
        parameterMap.put("endtime", this.endtime);
        Page p = ecModule.findExcCompenByPage(nPage, parameterMap);
        if (null != p) {
            // Nothing is rendered when the module returns no page.
            renderGridData(pageInfo, p.getTotalSize(), p.getObjList());
        }
        return null;

    }


    /**
     * Deletes every record named in the comma-separated 'ids' parameter, one call per id; the
     * parameter must be present for the split to run.
     */
    public String doDelExcCompen() {
        ExcCompenModule excCompenModule = ModuleContextFactory.getExcCompenModule();
        String ids = this.getHttpServletRequest().getParameter("ids");
        // Example: "a,b" deletes records a and b.
        String[] tempid = ids.split(",");
        //可以采用批量删除的方法
        for (int i = 0; i < tempid.length; i++)
            excCompenModule.delExcCompen(tempid[i]);
        return "success";
    }

    public List<ExcCompen> getExcCompenList() {
        return excCompenList;
    }

    public void setExcCompenList(List<ExcCompen> excCompenList) {
        this.excCompenList = excCompenList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCompenstae() {
        return compenstae;
    }

    public void setCompenstae(String compenstae) {
        this.compenstae = compenstae;
    }

    /**
     * Turns ExcCompen records into grid rows. The query total is used only when PageInfo does not
     * already hold a positive total.
     */
    private void renderGridData(PageInfo pageInfo, int totalRows, List items) {
        if (pageInfo.getTotalRowNum() <= 0) {
            pageInfo.setTotalRowNum(totalRows);
        }
        Grid grid = new Grid(pageInfo);
        ExcCompen ec;
        for (int i = 0; i < items.size(); i++) {
            ec = (ExcCompen) items.get(i);
            JSONObject json = grid.getJson();
            // If a put throws, the exception is swallowed and setRowData is not reached, so that
            // record is left out of the page.
            try {
                json.put("id", ec.getId());
                json.put("flowid", ec.getFlowId());
                json.put("sid", ec.getSid());
                json.put("toid", ec.getToid());
                json.put("flowstep", ec.getFlowstep());
                json.put("code", ec.getCode());
                json.put("descr", ec.getDescr());
                json.put("state", ec.getState());
                json.put("descr", ec.getDescr());
                json.put("datetime", ec.getDatetime());
                json.put("node", ec.getNode());
                grid.setRowData(json);
            } catch (Exception e) {

            }
        }

        grid.render();

    }


    /**
     * Renders CSV rows from index rowStart up to endrows - 1 (exclusive bound) and tags each row
     * with its absolute index as 'rownum', which updatePageExcompen later uses with setCell.
     */
    private void gridCsvData(PageInfo pageInfo, int rowStart, int endrows, String[] headers, List<String[]> items) {
        Grid grid = new Grid(pageInfo);
        // Both bounds are checked, so a page that reaches past the data just ends at the last row.
        for (int i = rowStart; i < items.size() && i < endrows; i++) {
            String[] item = items.get(i);
            JSONObject json = grid.getJson();
            for (int j = 0; j < item.length; j++) {
                String value = item[j];
                // Values are paired with headers by position, so each row is expected to have no
                // more cells than there are headers.
                String name = headers[j];
                try {
                    // 过滤多余的 ROWNUMAAAAAABBBBBCCC 列
                    if (ExChangeConstant.ROW_NAME.equalsIgnoreCase(name)) {
                        continue;
                    }
                    json.put(name, value);
                    if (log.isDebugEnabled()) {
                        log.debug("json:" + json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 存在隐藏域中，用于修改记录
            json.put("rownum", i);
            // Because the row's 'rownum' is its absolute index i, an edit on any page maps back to
            // the same CSV row.
            grid.setRowData(json);
        }
        grid.render();
    }

    /**
     * Renders table rows for one page. rowStart is the 0-based index of the page's first row, and
     * it is added to each row's position so the grid's 'rownum' points into the full table.
     */
    private void gridData(PageInfo pageInfo, int rowStart, int totalRows, List items) {
        // The total row count is only filled in when PageInfo has none; showData has already set
        // it, so there it stays unchanged.
        if (pageInfo.getTotalRowNum() <= 0) pageInfo.setTotalRowNum(totalRows);
        Grid grid = new Grid(pageInfo);
        for (int i = 0; i < items.size(); i++) {
            RowData item = (RowData) items.get(i);
            JSONObject json = grid.getJson();
            List<CellData> cellDatas = item.getCellDatas();
            for (int j = 0; j < cellDatas.size(); j++) {
                CellData cellData = cellDatas.get(j);
                try {
                    // 过滤多余的 ROWNUMAAAAAABBBBBCCC 列
                    if (ExChangeConstant.ROW_NAME.equalsIgnoreCase(cellData.getName())) {
                        continue;
                    }
                    json.put(cellData.getName(), cellData.getValue());
                    if (log.isDebugEnabled()) {
                        log.debug("json:" + json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 存在隐藏域中，用于修改记录
            json.put("rownum", rowStart + i);
            // Example: with rowStart 20, the third row on the page gets rownum 22, which is the
            // same index updatePageExcompen passes to rowDatas.get.
            grid.setRowData(json);
        }
        grid.render();
    }

    private String getFieldconf() {
        StringBuffer fields = new StringBuffer();
        StringBuffer colsConfig = new StringBuffer();

        return null;
    }

    public static void main(String[] args) {
    }
}
