/*
 * Forwards function queries and changes to the injected FunctionDAO, except getFunctionByPid,
 * which filters the full list in memory.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.FunctionDAO;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.console.module.FunctionModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionModuleImpl implements FunctionModule {
    private FunctionDAO functionDAO;

    public void setFunctionDAO(FunctionDAO functionDAO) {
        this.functionDAO = functionDAO;
    }

    public List<Function> findFunction(Map<Object, Object> params) {
        return functionDAO.findFunction(params);
    }

    public Function getFunctionById(int functionId) {
        return functionDAO.getFunction(functionId);
    }

    // 没有按父节点的查询，从全部功能中筛选
    public List<Function> getFunctionByPid(int functionId) {
        // A new list is built on each call, so callers may change it; it stays empty when no
        // function has that parent.
        List<Function> children = new ArrayList<Function>();
        // An empty params map fetches every function, so each call costs a full read. For parent
        // ids 0, 1, 1 and functionId 1, two functions are kept, in DAO order.
        for (Function f : functionDAO.findFunction(new HashMap<Object, Object>())) {
            if (f.getParentId() == functionId) {
                children.add(f);
            }
        }
        return children;
    }

    public int saveFunction(Function function) {
        return functionDAO.saveFunction(function);
    }

    public int updateFunction(Function function) {
        return functionDAO.updateFunction(function);
    }

    public int deleteFunction(Function function) {
        return functionDAO.deleteFunction(function);
    }

    /**
     * type is passed through, and the returned string comes from the DAO.
     */
    public String sortFunction(Function function, String type) {
        return functionDAO.sortFunction(function, type);
    }
}
