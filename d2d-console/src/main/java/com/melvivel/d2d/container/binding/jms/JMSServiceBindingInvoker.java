/*
 * Implements the service binding invoker contract with fixed results and no state: invoke and
 * getServiceid return null, getStatus, init, reload and start return 0, stop returns false, and
 * setServiceid discards its argument.
 */
package com.melvivel.d2d.container.binding.jms;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ServiceBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;

public class JMSServiceBindingInvoker implements ServiceBindingInvoker {

	@Override
	public MessageContext invoke(MessageContext messageContext) {
		return null;
	}

	@Override
	public void setServiceid(String serviceid) {

	}

	@Override
	public String getServiceid() {
		return null;
	}

	@Override
	public int getStatus() {
		return 0;
	}

	@Override
	public int init(Binding binding) {
		return 0;
	}

	@Override
	public int reload(Binding binding) {
		return 0;
	}

	@Override
	public int start() {
		return 0;
	}

	@Override
	public boolean stop() {
		return false;
	}
}
