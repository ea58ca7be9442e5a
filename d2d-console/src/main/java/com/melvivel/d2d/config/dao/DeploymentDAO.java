/*
 * Declares deployment-record access: list all, fetch one by state, insert, and change the state of
 * the record for a node key.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Deployment;

import java.util.List;

public interface DeploymentDAO {
	public List getList();

	public Deployment getDeploymentByState(String state);

	public int upateDeploymentState(String nodekey, String state);

	public int insert(Deployment dep);
}
