/*
 * Declares the storage operations for channel records: add and update return an int, lookups go by
 * channel id or by name, and list and count methods page through channels, either unfiltered, by a
 * start and end time, or by a cid together with that time window.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.pojo.Channel;

import java.util.List;

public interface ChannelDAO {
	public int addChannel(Channel channel);

	public int updateChannel(Channel channel);

	public Channel getChannel(String channelId);

	public Channel getChannelByname(String name);

	public int getSize();

	public List getList(int start, int size);

	public int getSize(int start, int size, String starttime, String endTime);

	public List getList(int start, int size, String starttime, String endTime);

	public List getList(int start, int size, String cid, String starttime,
			String endTime);

	public int getSize(int start, int size, String cid, String starttime,
			String endTime);
}
