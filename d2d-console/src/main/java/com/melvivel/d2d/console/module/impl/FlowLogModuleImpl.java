/*
 * Forwards flow log lookup, paged search, add, delete and traffic statistics to the injected
 * FlowLogDAO and returns its results unchanged.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.FlowLogDAO;
import com.melvivel.d2d.config.pojo.FlowLog;
import com.melvivel.d2d.config.pojo.Traffic;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.module.FlowLogModule;

import java.util.List;
import java.util.Map;

public class FlowLogModuleImpl implements FlowLogModule {
    private FlowLogDAO flowLogDAO;

    public void setFlowLogDAO(FlowLogDAO flowLogDAO) {
        this.flowLogDAO = flowLogDAO;
    }

    public FlowLog getFlowLogById(String id) {
        return flowLogDAO.getFlowLogById(id);
    }

    /**
     * The same Page object and params map go to the DAO, and whatever it returns is passed back as
     * is.
     */
    public Page findFlowLogByPage(Page page, Map<Object, Object> params) {
        return flowLogDAO.findFlowLogByPage(page, params);
    }

    public int addFlowLog(FlowLog flowLog) {
        return flowLogDAO.addFlowLog(flowLog);
    }

    public int delFlowLog(String id) {
        return flowLogDAO.delFlowLog(id);
    }

    // 调用方传 (startDate, endDate, category)
    public List<Traffic> statisticsTraffic(String startDate, String endDate, String category) {
        // Dates stay strings and are passed as given; each Traffic in the result holds an item
        // name with its total count.
        return flowLogDAO.statisticsTraffic(startDate, endDate, category);
    }
}
