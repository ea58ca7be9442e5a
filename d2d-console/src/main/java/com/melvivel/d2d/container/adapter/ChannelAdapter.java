/*
 * Plain holder for an array of service ids attached to a channel, with a getter and setter.
 */
package com.melvivel.d2d.container.adapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChannelAdapter {
    private static final Log log = LogFactory.getLog(ChannelAdapter.class);


    private String[] serciceid;




    public String[] getSerciceid() {
        return serciceid;
    }

    public void setSerciceid(String[] serciceid) {
        this.serciceid = serciceid;
    }
}
