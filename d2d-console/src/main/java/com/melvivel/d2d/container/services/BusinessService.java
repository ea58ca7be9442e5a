/*
 * Contract for the service that handles target-addressed messages.
 */
package com.melvivel.d2d.container.services;

import com.melvivel.d2d.container.runtime.MessageContext;

public interface BusinessService {
    MessageContext invoke(MessageContext messageContext);
}
