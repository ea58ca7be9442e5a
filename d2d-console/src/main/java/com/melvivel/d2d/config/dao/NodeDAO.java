/*
 * Declares node access: list every node, insert one, and fetch one by id.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Node;

import java.util.List;

public interface NodeDAO {
	public List getList();

	public int insertNode(Node node);

	public Node getNodeByid(String id);
}
