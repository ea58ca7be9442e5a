/*
 * Declares service-record access: insert, update by id, batch delete, and fetch by id or by name
 * and type. List-and-count pairs page the records by type, by name, type and a time window, or not
 * at all, and getPsIn with getPsInSize forms a further pair.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Service;

import java.util.List;

public interface ServiceDAO {
	public int insert(Service service);

	public int updateById(Service service);

	public void delete(String[] ids);

	public Service getServiceydId(String id);

	public Service getService(String name, String type);

	public List getList(int start, int size); // 分页查询

	public List getList(String sname, String stype, String starttime, String endTime,
			int start, int size);

	public List getList(String type, int start, int size);

	public int getListSize(String sname, String stype, String starttime, String endTime);

	public int getListSize(String stype);

	public int getSize();

	public List getPsIn(int start, int size);

	public int getPsInSize();

}
