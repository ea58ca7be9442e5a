/*
 * Contract for handlers that each act on one incoming router message.
 */
package com.melvivel.d2d.container.processor;

import com.melvivel.d2d.router.message.RouterMessage;

public interface Processor {
    void execute(RouterMessage routerMessage);
}
