/*
 * Manages stored protocol definitions for the console by delegating almost every call to a
 * ProtocolDAO injected through setProtocolDAO, which must be called before any other method. Two
 * write paths also act on the running system. saveProtocol sends the serialized protocol as a
 * one-way admin message to the router when the deployment mode is not embedded. The two-argument
 * updateProtocol registers or uninstalls a binding through BindingManager when the mode is
 * embedded. The name/type list and count methods turn their optional filters into a SQL condition
 * string before handing it to the DAO.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.util.Page;
import com.melvivel.d2d.console.launcher.DeploymentMode;
import com.melvivel.d2d.console.module.ProtocolModule;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.router.RouterConstant;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.d2d.util.ObjectHelper;

import java.util.List;
import java.util.Map;

import javax.jms.JMSException;

public class ProtocolModuleImpl implements ProtocolModule {
    /**
     * DAO that every method reads from or writes to; it stays null until the setter runs, so any
     * call made before that throws NullPointerException.
     */
    private ProtocolDAO protocolDAO;


    public void setProtocolDAO(ProtocolDAO protocolDAO) {
        this.protocolDAO = protocolDAO;
    }


    public Page findProtocolByPage(Page p, Map<Object, Object> parameterMap) {
        return protocolDAO.findProtocolByPage(p, parameterMap);
    }


    public int saveProtocol(Protocol p) {
        // Outside embedded mode the protocol is pushed through the router before the local save;
        // the message carries the saveProtocol command name, the ADMIN type and the protocol
        // serialized to bytes, and is addressed to the router producer queue and to p.getNode().
        if (!ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
            RouterMessage routerMessage = new RouterMessage();
            routerMessage.setCommand(Command.saveProtocol.name());
            routerMessage.setMsgType(RouterConstant.JMS_TYPE.ADMIN.name());
            routerMessage.setPostdata(ObjectHelper.objectToByteArray(p));
            String queuename = RouterConfig.getInstance().routerProducerQueue();
            try {
                RouterServiceBus.getInstance().getRouterClient().oneWayAdminMessage(routerMessage, queuename, p.getNode());
            } catch (JMSException e) {
                e.printStackTrace();
            }
        }
        return protocolDAO.saveProtocol(p);
    }


    public int updateProtocol(Protocol p) {
        return protocolDAO.updateProtocol(p);
    }


    /**
     * In embedded mode the binding is changed before the stored state; a state matching neither
     * start nor stop (case ignored) touches no binding but is still written.
     */
    public int updateProtocol(String id, String state) {
        if (ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED.equalsIgnoreCase(DeploymentMode.getInstance().getMode())) {
            // 嵌入式模式中，需要进行Binding start命令操作。
            BindingManager bindingManager = BindingManager.getInstance();
            if (ExChangeConstant.PROTOCOL_START.equalsIgnoreCase(state)) {
                // The protocol is reloaded by id so the binding receives the full stored
                // definition rather than only the id.
                bindingManager.register(protocolDAO.getProtocolById(id));
            }
            if (ExChangeConstant.PROTOCOL_STOP.equalsIgnoreCase(state)) {

                bindingManager.uninstall(id);
            }


        }

        return protocolDAO.updateProtocol(id, state);
    }


    public int delProtocol(String id) {
        return protocolDAO.delProtocol(id);
    }


    public boolean isUsed(String id) {
        return protocolDAO.isUsed(id);
    }


    /**
     * Looks up through the DAO's getDataSource, matching on all four values.
     */
    public Protocol getProtocol(String host, String port, String type, String name) {
        return protocolDAO.getDataSource(host, port, type, name);
    }


    public Protocol getProtocolById(String id) {
        return protocolDAO.getDataSourceById(id);
    }


    public List getListByUserId(String userID, int start, int max) {
        return protocolDAO.getListByUserId(userID, start, max);
    }


    public List getListByNode(String node, int start, int max) {
        return protocolDAO.getListByNode(node, start, max);
    }


    public List getListByUserIdAndNode(String userID, String node, int start, int max) {
        return protocolDAO.getListByUserIdAndNode(userID, node, start, max);
    }


    public List getListByType(String[] types, int start, int max) {
        return protocolDAO.getListByType(types, start, max);
    }


    public int getListSizeByType(String[] types) {
        return protocolDAO.getListSizeByType(types);
    }


    public List getListExcludeIdByType(String id, String[] types, int start, int max) {
        return protocolDAO.getListExcludeIdByType(id, types, start, max);
    }


    public int getListExcludeIdByType(String id, String[] types) {
        return protocolDAO.getListExcludeIdByType(id, types);
    }


    public List getList(int start, int max) {
        return protocolDAO.getList(start, max);
    }


    public int getListSize() {
        return protocolDAO.getListSize();
    }


    public List getList() {
        return protocolDAO.getList();
    }


    /**
     * Builds a condition from the optional filters: both present gives "NAME='x' and TYPE='y'",
     * only one gives that single term, and when both are null or blank the empty string is passed
     * on. For sname "o'k" and dstype "oracle" the result is NAME='o''k' and TYPE='oracle', since
     * each single quote is doubled to stay inside the SQL literal. Blankness is tested on the
     * trimmed value, but the untrimmed value is what gets appended.
     */
    public int getListSize(String sname, String dstype) {

        StringBuffer buffer = new StringBuffer();
        if (sname != null && !"".equals(sname.trim()) && dstype != null && !"".equals(dstype.trim())) {
            buffer.append("NAME=" + "\'" + sname.replace("'", "''") + "\'");
            buffer.append(" and ");
            buffer.append("TYPE=" + "\'" + dstype.replace("'", "''") + "\'");
        } else if (dstype != null && !"".equals(dstype.trim())) {
            buffer.append("TYPE=" + "\'" + dstype.replace("'", "''") + "\'");
        } else if (sname != null && !"".equals(sname.trim())) {
            buffer.append("NAME=" + "\'" + sname.replace("'", "''") + "\'");
        }

        // Concatenating with "" turns the StringBuffer into a String.
        return protocolDAO.getListSize(buffer + "");
    }


    /**
     * Uses the same condition building as getListSize(String, String), so a page and its total
     * count filter alike; start and max pass through unchanged.
     */
    public List getList(String sname, String dstype, int start, int max) {

        StringBuffer buffer = new StringBuffer();
        if (sname != null && !"".equals(sname.trim()) && dstype != null && !"".equals(dstype.trim())) {
            buffer.append("NAME=" + "\'" + sname.replace("'", "''") + "\'");
            buffer.append(" and ");
            buffer.append("TYPE=" + "\'" + dstype.replace("'", "''") + "\'");
        } else if (dstype != null && !"".equals(dstype.trim())) {
            buffer.append("TYPE=" + "\'" + dstype.replace("'", "''") + "\'");
        } else if (sname != null && !"".equals(sname.trim())) {
            buffer.append("NAME=" + "\'" + sname.replace("'", "''") + "\'");
        }


        return protocolDAO.getList(buffer + "", start, max);
    }


    public int getListSize(String[] ways, String state) {
        return protocolDAO.getListSize(ways, state);
    }


    public List getList(String[] ways, String state, int start, int max) {
        return protocolDAO.getList(ways, state, start, max);
    }


}
