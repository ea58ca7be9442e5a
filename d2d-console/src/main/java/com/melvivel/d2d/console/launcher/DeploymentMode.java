/*
 * Singleton holding the deployment mode. getMode falls back to the system config value while no
 * mode is held, and load overwrites any value given through setMode.
 */
package com.melvivel.d2d.console.launcher;

import com.melvivel.d2d.config.SysConfig;

/**
 * 部署模式，取自系统配置
 */
public class DeploymentMode {

    private static DeploymentMode ourInstance = new DeploymentMode();

    private String mode;

    public static DeploymentMode getInstance() {
        if (ourInstance == null) {
            ourInstance = new DeploymentMode();
        }
        return ourInstance;
    }

    private DeploymentMode() {
    }

    public String getMode() {
        return mode != null ? mode : SysConfig.getInstance().getDeployment();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void load() {
        mode = SysConfig.getInstance().getDeployment();
    }
}
