package com.melvivel.d2d.container.runtime;

import com.melvivel.d2d.container.binding.BindingInvoker;

/**
 * The contract a pullable data source fulfils: list its resources, report each one's size, fetch a
 * page into a MessageContext, handle a callback for a processed context, and release its
 * resources.
 */
public interface ExchangeSource {

	public abstract String[] getExResources();
	public abstract long getToalSize(String exResource);
	public abstract MessageContext invoke(MessageContext messageContext,int pagesize);
	public abstract void callbackHandle(MessageContext messageContext);
	public BindingInvoker getBindingInvoker();
	public void destroyed();
}
