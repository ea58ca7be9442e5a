/*
 * Static factory that builds a new module object on every call and wires it to its data-access
 * object. Most getters create the implementation and inject a DAO from the config package's
 * DAOContextFactory. The trigger and temp-table getters take their DAO from the console package's
 * own DAOContextFactory and point it at the given Protocol before injecting it. The start-up
 * module is returned with no DAO. Nothing is cached, so two calls give two separate module
 * objects.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.console.dao.TempTableDAO;
import com.melvivel.d2d.console.dao.TriggerDAO;
import com.melvivel.d2d.console.module.impl.ChannelModuleImpl;
import com.melvivel.d2d.console.module.impl.DataAdapterModuleImpl;
import com.melvivel.d2d.console.module.impl.DeploymentModuleImpl;
import com.melvivel.d2d.console.module.impl.ExcCompenModuleImpl;
import com.melvivel.d2d.console.module.impl.FlowLogModuleImpl;
import com.melvivel.d2d.console.module.impl.FunctionModuleImpl;
import com.melvivel.d2d.console.module.impl.FunctionsModuleImpl;
import com.melvivel.d2d.console.module.impl.ManageTaskImpl;
import com.melvivel.d2d.console.module.impl.MetaInfModuleImpl;
import com.melvivel.d2d.console.module.impl.MgtLogModuleImpl;
import com.melvivel.d2d.console.module.impl.NodeServiceImpl;
import com.melvivel.d2d.console.module.impl.PermissionModuleImpl;
import com.melvivel.d2d.console.module.impl.ProtocolAdapterModuleImpl;
import com.melvivel.d2d.console.module.impl.ProtocolModuleImpl;
import com.melvivel.d2d.console.module.impl.RoleModuleImpl;
import com.melvivel.d2d.console.module.impl.SerivceModuleImpl;
import com.melvivel.d2d.console.module.impl.StartUpModuleImpl;
import com.melvivel.d2d.console.module.impl.TaskModuleImpl;
import com.melvivel.d2d.console.module.impl.TempTableModuleImpl;
import com.melvivel.d2d.console.module.impl.TransformModuleImpl;
import com.melvivel.d2d.console.module.impl.TriggerModuleImpl;
import com.melvivel.d2d.console.module.impl.UserModuleImpl;

/**
 * dao模块工厂类
 */
public class ModuleContextFactory {
	public static UserModule getUserModule() {
		UserModule userService = new UserModuleImpl();
		userService.setUserDAO(DAOContextFactory.getUserDAO());
		return userService;
	}

	/**
	 * The local is typed as the interface here, as in the user, manage-task, trigger, temp-table
	 * and service getters, so those setters must be declared on the interface; the other getters
	 * type it as the Impl class.
	 */
	public static RoleModule getRoleModule() {
		RoleModule roleService = new RoleModuleImpl();
		roleService.setRoleDAO(DAOContextFactory.getRoleDAO());
		return roleService;
	}

	public static FunctionModule getFunctionModule() {
		FunctionModuleImpl functionService = new FunctionModuleImpl();
		functionService.setFunctionDAO(DAOContextFactory.getFunctionDAO());
		return functionService;
	}

	public static PermissionModule getPermissionModule() {
		PermissionModuleImpl permissionService = new PermissionModuleImpl();
		permissionService.setPermissionDAO(DAOContextFactory.getPermissionDAO());
		return permissionService;
	}

	public static FlowLogModule getFlowLogModule() {
		FlowLogModuleImpl flowLogService = new FlowLogModuleImpl();
		flowLogService.setFlowLogDAO(DAOContextFactory.getFlowLogDAO());
		return flowLogService;
	}

	public static ExcCompenModule getExcCompenModule() {
		ExcCompenModuleImpl ecService = new ExcCompenModuleImpl();
		ecService.setExcCompenDAO(DAOContextFactory.getExcCompenDAO());
		return ecService;
	}

	public static MgtLogModule getMgtLogModule() {
		MgtLogModuleImpl mgtLogService = new MgtLogModuleImpl();
		mgtLogService.setMgtLogDAO(DAOContextFactory.getMgtLogDAO());
		return mgtLogService;
	}

	public static FunctionsModule getFunctionsModule() {
		FunctionsModuleImpl functionsService = new FunctionsModuleImpl();
		functionsService.setFunctionsDAO(DAOContextFactory.getFunctionsDAO());
		return functionsService;
	}


	public static ProtocolModule getProtocolModule() {
		ProtocolModuleImpl protocolService = new ProtocolModuleImpl();
		protocolService.setProtocolDAO(DAOContextFactory
				.getProtocolDAO());
		return protocolService;
	}

	public static DeploymentModule getDeploymentModule() {
		DeploymentModuleImpl deploymentService = new DeploymentModuleImpl();
		deploymentService.setDeploymentDAO(DAOContextFactory
				.getDeploymentDAO());
		return deploymentService;
	}

	/**
	 * NodeServiceImpl is the implementation handed out through the NodeModule interface.
	 */
	public static NodeModule getNodeModule() {
		NodeServiceImpl nodeService = new NodeServiceImpl();
		nodeService.setNodeDAO(DAOContextFactory
				.getNodeDAO());
		return nodeService;
	}

	/**
	 * Uses the same getTaskDAO source as getManageTask below.
	 */
	public static TaskModule getTaskModule() {
		TaskModuleImpl taskService = new TaskModuleImpl();
		taskService.setTaskDAO(DAOContextFactory
				.getTaskDAO());
		return taskService;
	}

	/**
	 * ManageTask's setter is setTaskDao, a different method name from TaskModuleImpl's setTaskDAO
	 * above.
	 */
	public static ManageTask getManageTask() {
		ManageTask manageTask = new ManageTaskImpl();
		manageTask.setTaskDao(DAOContextFactory
				.getTaskDAO());
		return manageTask;
	}

	/**
	 * The Protocol chooses the data source the trigger DAO works against. setDataSource runs
	 * before the DAO is handed to the module, so the module only ever receives a DAO already bound
	 * to that source.
	 */
	public static TriggerModule getTriggerModule(Protocol protocol) {
		TriggerModule triggerModule = new TriggerModuleImpl();
		// The fully qualified name selects the console package's DAOContextFactory, not the
		// imported config-package one used by the other getters.
		TriggerDAO triggerDAO = com.melvivel.d2d.console.dao.DAOContextFactory.getTriggerDAO();
		triggerDAO.setDataSource(protocol);
		triggerModule.setTriggerDAO(triggerDAO);
		return triggerModule;
	}

	/**
	 * Same wiring as getTriggerModule: the temp-table DAO is bound to the given Protocol before
	 * injection.
	 */
	public static TempTableModule getTempTableModule(Protocol protocol) {
		TempTableModule tempTableModule = new TempTableModuleImpl();
		TempTableDAO tempTableDAO = com.melvivel.d2d.console.dao.DAOContextFactory.getTempTableDAO();
		tempTableDAO.setDataSource(protocol);
		tempTableModule.setTempTableDAO(tempTableDAO);
		return tempTableModule;
	}

	/**
	 * No DAO is injected; StartUpModule declares no setter.
	 */
	public static StartUpModule getStartUpModule() {
		return new StartUpModuleImpl();
	}

	public static SerivceModule getSerivceModule() {
		SerivceModule serivceModule = new SerivceModuleImpl();
		serivceModule.setServiceDAO(DAOContextFactory.getServiceDAO());
		return serivceModule;
	}

	public static MetaInfModule getMetaInfModule() {
		MetaInfModuleImpl metaInfModule = new MetaInfModuleImpl();
		metaInfModule.setMetaInfDAO(DAOContextFactory.getMetaInfDAO());
		return metaInfModule;
	}

	public static TransformModule getTransformModule() {
		TransformModuleImpl transformModule = new TransformModuleImpl();
		transformModule.setTransformDAO(DAOContextFactory.getTransformDAO());
		return transformModule;
	}

	public static DataAdapterModule getDataAdapterModule() {
		DataAdapterModuleImpl dataAdapterModule = new DataAdapterModuleImpl();
		dataAdapterModule.setDataAdapterDAO(DAOContextFactory.getDataAdapterDAO());
		return dataAdapterModule;
	}

	public static ProtocolAdapterModule getProtocolAdapterModule() {
		ProtocolAdapterModuleImpl protocolAdapterModule = new ProtocolAdapterModuleImpl();
		protocolAdapterModule.setProtocolAdapterDAO(DAOContextFactory.getProtocolAdapterDAO());
		return protocolAdapterModule;
	}

	/**
	 * ChannelModule declares no setChannelDAO, so the local must be typed as ChannelModuleImpl for
	 * this setter call to compile.
	 */
	public static ChannelModule getChannelModule() {
		ChannelModuleImpl channelModule = new ChannelModuleImpl();
		channelModule.setChannelDAO(DAOContextFactory.getChannelDAO());
		return channelModule;
	}
}
