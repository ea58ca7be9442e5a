package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Service;

import java.util.List;

public interface ServiceDAO {
	public int insert(Service ps);

	public int updateById(Service ys);

	public void delete(String[] ids);

	public Service getServiceydId(String id);

	public Service getService(String name, String expression);

	public List getList(int start, int size); // 分页查询

	public List getList(String id, String type, String ds, String keyword,
			int start, int size);

	public List getList(String type, int start, int size);

	public int getListSize(String id, String type, String ds, String keyword);

	public int getListSize(String day);

	public int getSize();

	public List getPsIn(int start, int size);

	public int getPsInSize();

}
