/*
 * Declares creating and removing a temp table through an injected TempTableDAO.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.console.dao.TempTableDAO;

public interface TempTableModule {
	public void setTempTableDAO(TempTableDAO tempTableDAO);

	public void createTempTable();

	public void removeTempTable();
}
