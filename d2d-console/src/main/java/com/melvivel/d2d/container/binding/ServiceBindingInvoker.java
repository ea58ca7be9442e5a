/*
 * Service invoker lifecycle with status codes: BindingManager calls init with a Binding, then
 * setServiceid and start in install. It calls reload when register finds an invoker under the same
 * id, and stop in uninstall.
 */
package com.melvivel.d2d.container.binding;

/**
 * 服务捆绑
 */
public interface ServiceBindingInvoker extends BindingInvoker {

	/*表示初始化状态*/
	public static final int STATUS_INIT = 0;
	/*表示初始化失败状态*/
	public static final int STATUS_FAIL = -1;
	/*表示启动状态*/
	public static final int STATUS_START = 1;
	/*表示停止*/
	public static final int STATUS_STOP = 2;
	 
	 /**
	  * 设置服务id
	  */
	 public void setServiceid(String serviceid);
	 
	 /**
	  * 获取服务id
	  */
	 public String getServiceid();
	 
	 /**
	 * 获取当前状态
	 */
	 public int getStatus();
	 
	 
	 public int init(Binding binding);
	 
	 public int reload(Binding binding);
	 public int start() ;
	 public boolean stop() ;
	
}
