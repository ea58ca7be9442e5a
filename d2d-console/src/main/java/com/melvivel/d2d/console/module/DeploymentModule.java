/*
 * Contract for deployment records: list all, find one by state, add one, and change a mode and
 * state pair, with its DAO injected by setter.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.DeploymentDAO;
import com.melvivel.d2d.config.pojo.Deployment;

import java.util.List;

public interface DeploymentModule {
    public void setDeploymentDAO(DeploymentDAO deploymentDAO);

    public  List getList() ;

    public  Deployment getDeploymentByState(String state);

    public int changeDeployment(String mode, String state);

    public int addDeployment(Deployment deployment);


}
