/*
 * Forwards deployment reads and writes to the injected DeploymentDAO and returns its results
 * unchanged.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.DeploymentDAO;
import com.melvivel.d2d.config.pojo.Deployment;
import com.melvivel.d2d.console.module.DeploymentModule;

import java.util.List;

public class DeploymentModuleImpl implements DeploymentModule {
    private DeploymentDAO deploymentDAO;

    public void setDeploymentDAO(DeploymentDAO deploymentDAO) {
        this.deploymentDAO = deploymentDAO;
    }

    public List getList() {
        return deploymentDAO.getList();
    }

    public Deployment getDeploymentByState(String state) {
        return deploymentDAO.getDeploymentByState(state);
    }

    /**
     * Only the method name changes: mode and state go in the same order to upateDeploymentState.
     */
    public int changeDeployment(String mode, String state) {
        return deploymentDAO.upateDeploymentState(mode, state);
    }

    /**
     * Delegates to the DAO's insert and returns its int unchanged.
     */
    public int addDeployment(Deployment deployment) {
        return deploymentDAO.insert(deployment);
    }
}
