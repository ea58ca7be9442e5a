/*
 * Node service that hands listing, inserting and id lookup straight to an injected NodeDAO and
 * returns its results unchanged. setNodeDAO must be called before any other method.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.NodeDAO;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.console.module.NodeModule;

import java.util.List;

public class NodeServiceImpl implements NodeModule {
    private NodeDAO nodeDAO;

    public void setNodeDAO(NodeDAO nodeDAO) {
        this.nodeDAO = nodeDAO;
    }

    public List getList() {
        return nodeDAO.getList();
    }

    public int addNode(Node node) {
        return nodeDAO.insertNode(node);
    }

    public Node getNodeByid(String id) {
        return nodeDAO.getNodeByid(id);
    }
}
