/*
 * Passes each channel call straight to the injected ChannelDAO and returns its result unchanged;
 * no checks, caching or transactions are added here. setChannelDAO must run before any other
 * method, because a null DAO makes every call throw NullPointerException.
 */
package com.melvivel.d2d.console.module.impl;

import com.melvivel.d2d.config.dao.ChannelDAO;
import com.melvivel.d2d.config.pojo.Channel;
import com.melvivel.d2d.console.module.ChannelModule;

import java.util.List;

public class ChannelModuleImpl implements ChannelModule {
    private ChannelDAO channelDAO;

    public void setChannelDAO(ChannelDAO channelDAO) {
        this.channelDAO = channelDAO;
    }

    public int addChannel(Channel channel) {
        return channelDAO.addChannel(channel);
    }

    public int updateChannel(Channel channel) {
        return channelDAO.updateChannel(channel);
    }

    public Channel getChannel(String id) {
        return channelDAO.getChannel(id);
    }

    public Channel getChannelByname(String name) {
        return channelDAO.getChannelByname(name);
    }

    public int getSize() {
        return channelDAO.getSize();
    }

    public List getList(int start, int limit) {
        return channelDAO.getList(start, limit);
    }

    /**
     * The filtered count takes start and limit too, forwarded as given along with name and code.
     */
    public int getSize(int start, int limit, String name, String code) {
        return channelDAO.getSize(start, limit, name, code);
    }

    public List getList(int start, int limit, String name, String code) {
        return channelDAO.getList(start, limit, name, code);
    }

    /**
     * Adds create_type to the name and code filters; the five-argument getSize takes the same
     * arguments.
     */
    public List getList(int start, int limit, String name, String code, String create_type) {
        return channelDAO.getList(start, limit, name, code, create_type);
    }

    public int getSize(int start, int limit, String name, String code, String create_type) {
        return channelDAO.getSize(start, limit, name, code, create_type);
    }
}
