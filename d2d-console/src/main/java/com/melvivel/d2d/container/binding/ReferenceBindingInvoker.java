/*
 * Reference invoker lifecycle: started with a Binding, stopped by BindingManager.uninstall.
 */
package com.melvivel.d2d.container.binding;

/**
 * 引用捆绑
 */
public interface ReferenceBindingInvoker extends BindingInvoker {
	
	 public boolean start(Binding binding);
	 
	 public boolean stop();
	
}
