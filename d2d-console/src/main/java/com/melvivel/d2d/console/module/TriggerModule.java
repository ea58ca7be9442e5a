/*
 * Declares creating triggers for a list of tables, checking whether a named trigger exists, and
 * removing one.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.console.dao.TriggerDAO;

public interface TriggerModule {
	public void setTriggerDAO(TriggerDAO triggerDAO);

	public void createTrigger(String[] tables);

	public boolean triggerExist(String triggername);

	public void removeTrigger(String triggername);
}
