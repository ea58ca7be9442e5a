/*
 * Declares storage for data adapters keyed by a service id together with a type. Fetch and delete
 * take that pair, and a list-and-count pair pages through the adapters of one type.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.DataAdapter;

import java.util.List;

public interface DataAdapterDAO {
	public DataAdapter getDataAdapter(String serviceid, String type);

	public int addDataAdapter(DataAdapter dataAdapter);

	public int updateDataAdapter(DataAdapter dataAdapter);

	public int deleteDataAdapter(String serviceid, String type);

	public List getDataAdapters(String type, int start, int size);

	public int getDataAdaptersSize(String type);
}
