/*
 * Console service for database triggers that passes the table names for trigger creation straight
 * to a TriggerDAO; the DAO comes in through setTriggerDAO and must be set before createTrigger
 * runs.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.console.dao.TriggerDAO;
import com.melvivel.d2d.console.module.TriggerModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TriggerModuleImpl implements TriggerModule {
	private static final Log log = LogFactory.getLog(TriggerModuleImpl.class);
	private TriggerDAO triggerDAO;

	public void setTriggerDAO(TriggerDAO triggerDAO) {
		this.triggerDAO = triggerDAO;
	}

	public void createTrigger(String[] tables) {
		triggerDAO.createTrigger(tables);
	}

	public boolean triggerExist(String triggername) {
		return false;
	}

	public void removeTrigger(String triggername) {

	}
}
