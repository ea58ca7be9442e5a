/*
 * Hands out data-access objects for the console's configuration tables through static getters, one
 * per DAO interface. Every getter constructs a fresh implementation object on each call, so there
 * is no caching, no shared instance and no required call order. Callers that want to reuse an
 * object must keep the returned reference themselves. Code written against the interfaces can
 * switch implementations by changing only the matching getter here.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.dao.impl.ChannelDAOImpl;
import com.melvivel.d2d.config.dao.impl.DataAdapterDAOImpl;
import com.melvivel.d2d.config.dao.impl.DeploymentDAOImpl;
import com.melvivel.d2d.config.dao.impl.ExcCompenDAOImpl;
import com.melvivel.d2d.config.dao.impl.FlowLogDAOImpl;
import com.melvivel.d2d.config.dao.impl.FunctionDAOImpl;
import com.melvivel.d2d.config.dao.impl.FunctionsDAOImpl;
import com.melvivel.d2d.config.dao.impl.MetaInfDAOImpl;
import com.melvivel.d2d.config.dao.impl.MgtLogDAOImpl;
import com.melvivel.d2d.config.dao.impl.NodeDAOImpl;
import com.melvivel.d2d.config.dao.impl.PermissionDAOImpl;
import com.melvivel.d2d.config.dao.impl.ProtocolAdapterDAOImpl;
import com.melvivel.d2d.config.dao.impl.ProtocolDAOImpl;
import com.melvivel.d2d.config.dao.impl.RoleDAOImpl;
import com.melvivel.d2d.config.dao.impl.ServiceDAOImpl;
import com.melvivel.d2d.config.dao.impl.TaskDAOImpl;
import com.melvivel.d2d.config.dao.impl.TransformDAOImpl;
import com.melvivel.d2d.config.dao.impl.UserDAOImpl;

/**
 * Only static methods are declared and the class keeps no fields, so concurrent callers each get
 * their own object.
 */
public class DAOContextFactory {

	public static UserDAO getUserDAO() {
		return new UserDAOImpl();
	}

	public static RoleDAO getRoleDAO() {
		return new RoleDAOImpl();
	}

	public static FunctionDAO getFunctionDAO() {
		return new FunctionDAOImpl();
	}

	public static PermissionDAO getPermissionDAO() {
		return new PermissionDAOImpl();
	}

	public static FlowLogDAO getFlowLogDAO() {
		return new FlowLogDAOImpl();
	}

	public static ExcCompenDAO getExcCompenDAO() {
		return new ExcCompenDAOImpl();
	}

	public static MgtLogDAO getMgtLogDAO() {
		return new MgtLogDAOImpl();
	}

	public static FunctionsDAO getFunctionsDAO() {
		return new FunctionsDAOImpl();
	}

	public static ProtocolDAO getProtocolDAO() {
		return new ProtocolDAOImpl();
	}

	public static DeploymentDAO getDeploymentDAO() {
		return new DeploymentDAOImpl();
	}

	public static NodeDAO getNodeDAO() {
		return new NodeDAOImpl();
	}

	public static TaskDAO getTaskDAO() {
		return new TaskDAOImpl();
	}

	public static ServiceDAO getServiceDAO() {
		return new ServiceDAOImpl();
	}

	public static MetaInfDAO getMetaInfDAO() {
		return new MetaInfDAOImpl();
	}

	public static TransformDAO getTransformDAO() {
		return new TransformDAOImpl();
	}

	/**
	 * Returns a new DataAdapterDAOImpl that callers see only through the DataAdapterDAO interface.
	 */
	public static DataAdapterDAO getDataAdapterDAO(){
		return new DataAdapterDAOImpl();
	}
	
	public static ProtocolAdapterDAO getProtocolAdapterDAO(){
		return new ProtocolAdapterDAOImpl();
	}
	
	/**
	 * Like the other getters, two calls return two distinct ChannelDAOImpl objects, so identity
	 * comparisons between results fail.
	 */
	public static ChannelDAO getChannelDAO() {
		return new ChannelDAOImpl();
	}
}
