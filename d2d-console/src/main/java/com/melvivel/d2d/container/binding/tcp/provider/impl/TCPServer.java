/*
 * The constructor binds the socket and builds the worker pool, so the server is listening before
 * run is called. run blocks in accept and gives each connection to the pool, where handle builds
 * one MessageContext per request with the service id as its source and closes the connection after
 * one reply. The volatile running flag lets stop, called from another thread, end the accept loop.
 */
package com.melvivel.d2d.container.binding.tcp.provider.impl;

import com.melvivel.d2d.container.adapter.DataAdapterProcessor;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.binding.tcp.TCPBinding;
import com.melvivel.d2d.container.binding.tcp.TCPReferenceBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.util.ObjectHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TCP服务捆绑的服务端: 每个连接读取请求(按readpolicy), 交给数据适配处理, 回写执行状态
 */
public class TCPServer implements Runnable {
	private static final Log log = LogFactory.getLog(TCPServer.class);

	private TCPBinding tcpBinding;

	private String serviceid;

	private ServerSocket serverSocket;

	private ExecutorService executor;

	private volatile boolean running = true;

	public TCPServer(TCPBinding tcpBinding, String serviceid) throws IOException {
		this.tcpBinding = tcpBinding;
		this.serviceid = serviceid;
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		String host = tcpBinding.getHost();
		try {
			serverSocket.bind(host == null || host.trim().length() == 0 ? new InetSocketAddress(tcpBinding.getPort())
					: new InetSocketAddress(host, tcpBinding.getPort()));
		} catch (IOException e) {
			// The socket is closed before rethrowing so a failed constructor leaves no open
			// handle.
			serverSocket.close();
			throw e;
		}
		// newFixedThreadPool rejects sizes below 1, so threads 0 becomes one worker while threads
		// 4 gives four.
		executor = Executors.newFixedThreadPool(tcpBinding.getThreads() > 0 ? tcpBinding.getThreads() : 1);
		log.info("TCP服务[" + serviceid + "]监听端口:" + serverSocket.getLocalPort());
	}

	public void run() {
		while (running) {
			try {
				final Socket socket = serverSocket.accept();
				executor.execute(new Runnable() {
					public void run() {
						handle(socket);
					}
				});
			} catch (IOException e) {
				// stop closes the socket while this thread waits in accept, which then throws;
				// running is already false, so that expected error is not logged and the loop
				// ends.
				if (running) {
					log.error("TCP服务接收连接失败", e);
				}
			}
		}
	}

	private void handle(Socket socket) {
		try {
			socket.setSoTimeout(tcpBinding.getTimeout());
			String readpolicy = tcpBinding.getReadPolicy() == null ? "length:unknown" : tcpBinding.getReadPolicy();
			Object request = new TCPReferenceBindingInvoker().readValue(socket.getInputStream(), readpolicy);
			MessageContext messageContext = new MessageContext();
			messageContext.getHeader().setSourceId(serviceid);
			// Only TableMessage and CsvMessage requests set the resource name; a null request
			// skips both checks and leaves the data list empty.
			if (request instanceof TableMessage) {
				messageContext.getHeader().setResoucename(((TableMessage) request).getTableName());
			} else if (request instanceof CsvMessage) {
				messageContext.getHeader().setResoucename(((CsvMessage) request).getName());
			}
			if (request != null) {
				messageContext.getData().add(request);
			}
			messageContext = DataAdapterProcessor.getInstance().excute(messageContext);
			OutputStream out = socket.getOutputStream();
			out.write(ObjectHelper.objectToByteArray(messageContext.getStatusMessages()));
			out.flush();
		} catch (Exception e) {
			log.error("TCP服务处理请求失败", e);
		} finally {
			try {
				// Runs on every path, so a request that fails before the write ends with a closed
				// connection and no status bytes.
				socket.close();
			} catch (IOException e) {
				log.error("关闭连接失败", e);
			}
		}
	}

	public void stop() {
		running = false;
		try {
			serverSocket.close();
		} catch (IOException e) {
			log.error("关闭TCP服务失败", e);
		}
		// Queued and running handlers still finish after shutdown, which does not wait for them.
		executor.shutdown();
	}
}
