/*
 * Contract for the service that handles source-addressed messages.
 */
package com.melvivel.d2d.container.services;

import com.melvivel.d2d.container.runtime.MessageContext;

public interface ProxyService {
    MessageContext invoke(MessageContext messageContext);
}
