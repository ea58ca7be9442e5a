/*
 * Runs an embedded Jetty server as the listener for an HTTP service binding. init only stores the
 * binding and sets the status. start builds a server with one socket connector and a servlet
 * handler that maps HTTPServiceListenerServlet to the binding's servlet mapping. stop shuts the
 * server down, and reload calls init, stop and start in that order, so the new binding is in place
 * before the old server goes down.
 */
package com.melvivel.d2d.container.binding.http;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ServiceBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;

import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.servlet.ServletHandler;

/**
 * http监听者
 */
public class HTTPServiceBindingInvoker implements ServiceBindingInvoker  {
	private Server server;
	private Binding binding;
	private String serviceid;
	/**
	 * Holds one of the STATUS_ constants; init, start and stop each overwrite it, and getStatus
	 * exposes it.
	 */
	private int status; //<0表示初始化不成功，0以上正常，1正常运行,2已经停止
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}
	public String getServiceid() {
		return serviceid;
	}
	public int getStatus() {
		return status;
	}
	public int init(Binding binding) {
		this.binding=binding;
		status=STATUS_INIT;
		return 1;
	}
	
	public int reload(Binding binding) {
		init(binding);

		stop();
		start();
		return 1;
	}
	
	public int start() {
		// Without a service id no server is created and status is left unchanged, yet 1 is still
		// returned.
		if(serviceid==null)return 1;
		this.server = new Server();
	        
        Connector connector=new SocketConnector();
        connector.setPort(8080);
        server.setConnectors(new Connector[]{connector});

        ServletHandler servletHandler=new ServletHandler();
        // The binding passed to init must be an HTTPBinding, or this cast throws
        // ClassCastException.
        HTTPBinding httpBinding=(HTTPBinding)this.binding;
        // Jetty instantiates the servlet from this class name when the handler starts.
        servletHandler.addServletWithMapping("com.melvivel.d2d.container.binding.http.HTTPServiceListenerServlet",httpBinding.getServletMapping());
        server.setHandler(servletHandler);
        try {
        	server.start();
        } catch (Exception e) {
        	// After a failed start the field still holds the unstarted server, so a later stop
        	// calls stop on it.
        	status=STATUS_FAIL;
			return -1;
		}
        status=STATUS_START;
		return 1;
	}
	
	public boolean stop() {
		// Status is set to stopped before the attempt, and true is returned even when server.stop
		// throws.
		status=STATUS_STOP;
        try {
			if(server!=null)
				server.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	public MessageContext invoke(MessageContext context) {
		return null;
	}

}
