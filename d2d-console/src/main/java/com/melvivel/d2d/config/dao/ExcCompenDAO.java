/*
 * Declares access to exception-compensation records by id, including state changes and replacing
 * their stored byte payload, plus a paged search that fills a Page from a parameter map.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.util.Page;

import java.util.Map;

public interface ExcCompenDAO {
	public ExcCompen getExcCompenById(String id);

	public void updateState(String id, String updateState);

	public void updateData(String id, byte[] compenData);

	public Page findExcCompenByPage(Page page, Map<Object, Object> param);

	public int addExcCompen(ExcCompen excCompen);

	public int delExcCompen(String id);
}
