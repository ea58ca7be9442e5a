package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Deployment;

import java.util.List;

public interface DeploymentDAO {
	public List getList();

	public Deployment getDeploymentByState(String type);

	public int upateDeploymentState(String state, String type);

	public int insert(Deployment dep);
}
