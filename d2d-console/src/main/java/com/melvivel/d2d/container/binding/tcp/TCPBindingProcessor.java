/*
 * Builds a TCPBinding from a Protocol configuration by copying id, host, type, charset and mode
 * and parsing port, timeout and thread count as integers; getProtocol returns null.
 */
package com.melvivel.d2d.container.binding.tcp;

import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingProcessor;

public class TCPBindingProcessor implements BindingProcessor {
	@Override
	public Binding getBinding(Protocol protocol) {
		TCPBinding binding=new TCPBinding();
		binding.setId(protocol.getId());
		binding.setHost(protocol.getHost());
		binding.setPort(Integer.parseInt(protocol.getPort()));
		binding.setType(protocol.getType());
		// Both timeout and thrads must hold decimal integers, or Integer.parseInt below throws
		// NumberFormatException and no binding is returned; readpolicy is passed on unparsed.
		String timeout=protocol.getPropertiesByKey("timeout");
		String readpolicy=protocol.getPropertiesByKey("readpolicy");
		String thrads=protocol.getPropertiesByKey("thrads");
		binding.setTimeout(Integer.parseInt(timeout));
		binding.setReadPolicy(readpolicy);
		binding.setThreads(Integer.parseInt(thrads));
		binding.setEncoding(protocol.getCharset());
		binding.setMode(protocol.getMode());
		return binding;
	}

	@Override
	public Protocol getProtocol(Binding binding) {
		return null;
	}
}
