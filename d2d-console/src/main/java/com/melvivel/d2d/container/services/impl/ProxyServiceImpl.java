/*
 * Singleton proxy service whose invoke returns the given context untouched, so messages addressed
 * to their source id pass through ServicesInvoke with no change.
 */
package com.melvivel.d2d.container.services.impl;

import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.services.ProxyService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProxyServiceImpl implements ProxyService {
    private static final Log log=LogFactory.getLog(BusinessServiceImpl.class);
    private static ProxyService ourInstance=null;

    static{
        ourInstance=new ProxyServiceImpl();
    }
    public static ProxyService getInstance() {
        if(ourInstance==null){
            ourInstance=new ProxyServiceImpl();
        }
        return ourInstance;
    }

    private ProxyServiceImpl() {
    }
    /**
     * No header or status field is read or set here.
     */
    public MessageContext invoke(MessageContext messageContext) {

        return messageContext;
    }
}
