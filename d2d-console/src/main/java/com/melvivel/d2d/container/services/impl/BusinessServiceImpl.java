/*
 * Singleton business service that forwards a message to the binding invoker registered for the
 * header's target id and returns whatever that invoker returns.
 */
package com.melvivel.d2d.container.services.impl;

import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.services.BusinessService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BusinessServiceImpl implements BusinessService {
    private static final Log log = LogFactory.getLog(BusinessServiceImpl.class);
    private static BusinessService ourInstance = null;

    static {
        ourInstance = new BusinessServiceImpl();
    }

    public static BusinessService getInstance() {
        if (ourInstance == null) {
            ourInstance = new BusinessServiceImpl();
        }
        return ourInstance;
    }

    private BusinessServiceImpl() {
    }

    public MessageContext invoke(MessageContext messageContext) {
        String sericeid = messageContext.getHeader().getTargetId();
        if (log.isDebugEnabled()) {
            log.debug("业务服务ID:" + sericeid);
        }
        BindingManager bindingManager = BindingManager.getInstance();
        // The target id keys the BindingManager lookup; it is the same id ServicesInvoke compared
        // with Toid to choose this service. The invoker's returned context replaces the caller's.
        return bindingManager.getReferenceBindingInvoker(sericeid).invoke(messageContext);
    }
}
