/*
 * Runs a TCPServer on its own thread for one service binding and tracks a lifecycle status. init
 * stores the binding and marks INIT, start creates and launches the server, stop marks STOP and
 * stops it, and reload chains these. The service id must be set before start, because start only
 * builds a server when it is non-null; invoke returns null.
 */
package com.melvivel.d2d.container.binding.tcp;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ServiceBindingInvoker;
import com.melvivel.d2d.container.binding.tcp.provider.impl.TCPServer;
import com.melvivel.d2d.container.runtime.MessageContext;

public class TCPServiceBindingInvoker implements ServiceBindingInvoker {

	private TCPServer tcpServer;

	private Binding binding;

	private String serviceid;

	private int status;

	@Override
	public MessageContext invoke(MessageContext messageContext) {
		return null;
	}

	@Override
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	@Override
	public String getServiceid() {
		return this.serviceid;
	}

	@Override
	public int getStatus() {
		return this.status;
	}

	@Override
	public int init(Binding binding) {
		this.binding = binding;
		this.status=STATUS_INIT;
		return 0;
	}

	@Override
	public int reload(Binding binding) {
		// Stop runs on the old server before start replaces the tcpServer reference, so the
		// previous server is stopped, not the new one.
		init(binding);
		stop();
		start();
		return 1;
	}

	@Override
	public int start() {
		// Without a service id, start returns 1 and leaves the status and server untouched; a
		// non-TCPBinding or failing constructor is caught, marks FAIL and returns -1.
		if (this.serviceid != null) {
			try {
				tcpServer = new TCPServer((TCPBinding) binding, this.serviceid);
				Thread rt = new Thread(tcpServer);
				rt.start();
			} catch (Exception e) {
				e.printStackTrace();
				this.status=STATUS_FAIL;
				return -1;
			}
			this.status=STATUS_START;
			return 1;
		}
		return 1;
	}

	@Override
	public boolean stop() {
		this.status = STATUS_STOP;
		if (tcpServer != null) {
			tcpServer.stop();
		}
		return true;
	}

	public static void main(String[] args) {

		TCPServiceBindingInvoker tcpServiceBindingInvoker = new TCPServiceBindingInvoker();
		TCPBinding binding = new TCPBinding();
		binding.setPort(1221);
		tcpServiceBindingInvoker.init(binding);
		tcpServiceBindingInvoker.start();
		tcpServiceBindingInvoker.setServiceid("12121212");
	}

}
