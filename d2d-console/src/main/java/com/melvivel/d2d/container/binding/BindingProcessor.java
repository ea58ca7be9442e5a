/*
 * Converts a Protocol to its Binding and back; BindingManager calls getBinding.
 */
package com.melvivel.d2d.container.binding;

import com.melvivel.d2d.config.pojo.Protocol;

/**
 * 捆绑处理
 */
public interface BindingProcessor {

	public Binding getBinding(Protocol protocol);
	
	public Protocol getProtocol(Binding binding);
	
}
