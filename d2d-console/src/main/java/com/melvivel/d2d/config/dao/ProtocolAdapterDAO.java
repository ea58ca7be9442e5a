/*
 * Declares protocol-adapter storage: fetch by service id and type, add, update, delete one by id
 * or several by service id, and list all or page by type with a matching count.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.ProtocolAdapter;

import java.util.List;

public interface ProtocolAdapterDAO {
	public ProtocolAdapter getProtocolAdapter(String serviceid, String type);

	public int addProtocolAdapter(ProtocolAdapter protocolAdapter);

	public int updataProtocolAdapter(ProtocolAdapter protocolAdapter);

	public int deleteProtocolAdapter(String id);

	public void deleteProtocolAdapter(String[] serviceids);

	public List getProtocolAdapters(String type, int start, int size);

	public List getProtocolAdapters();

	public int getProtocolAdaptersSize(String type);
}
