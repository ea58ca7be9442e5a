/*
 * Declares maintenance of Function records by integer id, search by a parameter map, and
 * reordering, where sortFunction takes a function and a move direction and returns a String.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Function;

import java.util.List;
import java.util.Map;

public interface FunctionDAO {
	public List<Function> findFunction(Map<Object, Object> params);

	public Function getFunction(int id);

	public int saveFunction(Function function);

	public int updateFunction(Function function);

	public int deleteFunction(Function function);

	public String sortFunction(Function function, String moveDirection);
}
