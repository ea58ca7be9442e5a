/*
 * Contract for OSGi-registered services that take and return a MessageContext.
 */
package com.melvivel.d2d.container.services;

import com.melvivel.d2d.container.runtime.MessageContext;

public interface BaseService {
    MessageContext invoke(MessageContext messageContext);
}
