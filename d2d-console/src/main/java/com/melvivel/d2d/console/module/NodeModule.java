/*
 * Contract for nodes: list all, add one returning an int, and look one up by id, with a NodeDAO
 * injected.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.NodeDAO;
import com.melvivel.d2d.config.pojo.Node;

import java.util.List;

public interface NodeModule {

    public void setNodeDAO(NodeDAO nodeDAO) ;

    public  List getList();

    public  int addNode(Node node);

    public  Node getNodeByid(String id);
}
