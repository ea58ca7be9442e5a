package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.DataAdapter;

import java.util.List;

public interface DataAdapterDAO {
	public DataAdapter getDataAdapter(String id, String isSource);

	public int addDataAdapter(DataAdapter dataAdapter);

	public int updateDataAdapter(DataAdapter dataAdapter);

	public int deleteDataAdapter(String id, String isSource);

	public List getDataAdapters(String isSource, int start, int size);

	public int getDataAdaptersSize(String isSource);
}
