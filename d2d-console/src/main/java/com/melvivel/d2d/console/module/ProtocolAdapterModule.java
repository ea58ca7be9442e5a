/*
 * Contract for protocol adapter records: found by id and type, added, updated, deleted singly with
 * an int result or in a batch with none, and listed by type with start and limit paging plus a
 * matching count.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.dao.ProtocolAdapterDAO;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;

import java.util.List;

public interface ProtocolAdapterModule {
	public void setProtocolAdapterDAO(ProtocolAdapterDAO protocolAdapterDAO);

	public ProtocolAdapter getProtocolAdapter(String id, String type);

	public int addProtocolAdapter(ProtocolAdapter protocolAdapter);

	public int updataProtocolAdapter(ProtocolAdapter protocolAdapter);

	public int deleteProtocolAdapter(String id);

	public void deleteProtocolAdapter(String[] ids);

	public List getProtocolAdapters(String type, int start, int limit);

	public int getProtocolAdaptersSize(String type);

}
