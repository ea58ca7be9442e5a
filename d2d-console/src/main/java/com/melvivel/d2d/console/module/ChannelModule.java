/*
 * Contract for channel records: add and update returning an int, lookup by id or by name, and
 * paged listing with counts filtered by name and code, and optionally by create type.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.pojo.Channel;

import java.util.List;

public interface ChannelModule {
    public int addChannel(Channel channel);
    public int updateChannel(Channel channel);
    public Channel getChannel(String id);
    public Channel getChannelByname(String name);
    public int getSize();

    public List getList(int start, int limit);
    /**
     * The filtered count methods also take start and limit, mirroring the matching list calls.
     */
    public int getSize(int start, int limit, String name, String code);
    public List getList(int start, int limit, String name, String code);
    public List getList(int start, int limit, String name, String code, String create_type);
    public int getSize(int start, int limit, String name, String code, String create_type);
}
