package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.FunctionDAO;
import com.melvivel.d2d.config.pojo.Function;

import java.util.List;
import java.util.Map;

public interface FunctionModule {

	/**
	 * 注入函数dao
	 * @param functionDAO
	 */
	public void setFunctionDAO(FunctionDAO functionDAO);

	/**
	 * 根据参数列表，找到所有记录
	 * @param params
	 * @return
	 */
	public List<Function> findFunction(Map<Object, Object> params);

	/**
	 * 根据id，找到相应的函数
	 * @param functionId
	 * @return
	 */
	public Function getFunctionById(int functionId);

	/**
	 * 根据父id，找到所有该父函数的子函数
	 * @param functionId
	 * @return
	 */
	public List<Function> getFunctionByPid(int functionId);

	/**
	 * 插入一个新的函数，
	 * @param function
	 * @return
	 */
	public int saveFunction(Function function);

	/**
	 * 更新一个函数
	 * @param function
	 * @return 
	 */
	public int updateFunction(Function function);
	
	/**
	 * 删除一个函数
	 * @param function
	 * @return
	 */
	public int deleteFunction(Function function);

	/**
	 * 对同父级节点的函数，进行上下移
	 * @param function
	 * @param type
	 * @return
	 */
	String sortFunction(Function function, String type);
	
}
