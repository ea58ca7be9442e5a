/*
 * Turns the functions the DAO returns for a user into lines of tree-building script for the page,
 * appended in the order the DAO returns them.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.FunctionsDAO;
import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.module.FunctionsModule;

import org.apache.commons.lang.StringEscapeUtils;

public class FunctionsModuleImpl implements FunctionsModule {
    private FunctionsDAO functionsDAO;

    public void setFunctionsDAO(FunctionsDAO functionsDAO) {
        this.functionsDAO = functionsDAO;
    }

    // 用户的功能，按树的深度优先顺序写成 dTree 的 d.add(...) 脚本
    public String getFunctionsByUser(User user, String systemId) {
        StringBuilder sb = new StringBuilder();
        for (Function f : functionsDAO.getFunctionsByUser(user)) {
            // Each function gives one line. For example, id 3, parent 1, name It's and uri log.do
            // yield d.add(3,1,'It\'s','log.do'); with quotes escaped so a quote in the text cannot
            // end the string literal. A null name or uri ends up as the text null.
            sb.append("d.add(").append(f.getFunctionId()).append(",").append(f.getParentId())
              .append(",'").append(StringEscapeUtils.escapeJavaScript(f.getName())).append("','").append(StringEscapeUtils.escapeJavaScript(f.getUri())).append("');\n");
        }
        return sb.toString();
    }
}
