/*
 * Pull binding invoker whose invoke returns null for any message context, without reading it.
 */
package com.melvivel.d2d.container.binding.tcp;

import com.melvivel.d2d.container.binding.PullBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;

public class TCPPullBindingInvoker implements PullBindingInvoker {
	@Override
	public MessageContext invoke(MessageContext messageContext) {
		return null;
	}
}
