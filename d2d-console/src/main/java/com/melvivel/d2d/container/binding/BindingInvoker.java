/*
 * Takes a MessageContext and returns the context to continue with.
 */
package com.melvivel.d2d.container.binding;

import com.melvivel.d2d.container.runtime.MessageContext;

/**
 * 传输协议处理接口
 */
public interface BindingInvoker {
  public MessageContext invoke(MessageContext messageContext);
}
