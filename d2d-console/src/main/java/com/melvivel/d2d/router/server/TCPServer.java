/*
 * Runs a non-blocking echo server on one port, with a Selector driving accept, read and write
 * steps for every client on the run thread. A read decodes the bytes as UTF-8, prints them,
 * switches the channel to write interest and attaches the text to its key. The following write
 * sends the text back prefixed with "Re: " and switches the channel back to read interest. The
 * 1024-byte buffer, decoder and encoder are shared by all clients and reused on every step.
 */
package com.melvivel.d2d.router.server;

import com.melvivel.d2d.router.Client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Iterator;

public class TCPServer extends Thread {
	
	private int port;
	private ServerSocketChannel channel;
	private Selector selector;
	private ByteBuffer buffer;
	private CharsetDecoder decoder;
	private CharsetEncoder encoder;

	public TCPServer(int port) throws IOException {
		this.port = port;
		selector = Selector.open();
		buffer = ByteBuffer.allocate(1024);
		decoder = Charset.forName("utf-8").newDecoder();
		encoder = Charset.forName("utf-8").newEncoder();
	}

	@Override
	public void run(){
		ServerSocket serverSocket = null;
		try{
			this.channel = ServerSocketChannel.open();
			serverSocket = channel.socket();
			// Binds to all local addresses with a backlog of 20 pending connections.
			serverSocket.bind(new InetSocketAddress(port),20);
			
			channel.configureBlocking(false);
			channel.register(selector, SelectionKey.OP_ACCEPT);
			
			for(;;){
				// The one-second timeout wakes the loop even when nothing happens. Removing each
				// key after handling stops it being handled again on the next select. An
				// IOException from any key ends the loop and closes the listening socket.
				if(selector.select(1000) > 0){
					Iterator<SelectionKey> iter = selector.selectedKeys().iterator();
					while(iter.hasNext()){
						SelectionKey key = iter.next();
						handleKey(key);
						iter.remove();
					}
				}
			}
		}catch(IOException ioe){
			ioe.printStackTrace();
		}finally{
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void handleKey(SelectionKey key) throws IOException{
		if(key.isAcceptable()){
			ServerSocketChannel server = (ServerSocketChannel) key.channel();
			SocketChannel channel = server.accept();
			channel.configureBlocking(false);
			channel.register(selector, SelectionKey.OP_READ);
		}
		else if(key.isReadable()){
			SocketChannel client = (SocketChannel) key.channel();
			buffer.clear();
			int count = client.read(buffer);
			if(count > 0){
				buffer.flip();
				CharBuffer cb = decoder.decode(buffer);
				System.out.println("Client>>:" + cb);
				// Registering an already-registered channel returns its existing key with the new
				// interest set and the attachment cleared, so the text must be attached after this
				// call.
				SelectionKey keyTemp = client.register(selector, SelectionKey.OP_WRITE);
				keyTemp.attach(cb);
			}else if(count == -1){
				client.close();
			}
		}else if(key.isWritable()){
			SocketChannel channel = (SocketChannel) key.channel();
			CharBuffer cb = (CharBuffer) key.attachment();
			channel.write(encoder.encode(CharBuffer.wrap("Re: " + cb)));
			channel.register(selector, SelectionKey.OP_READ);
		}
	}
	
	public static void main(String[] args){
		// Starts the server on port 2900, then starts 20 Client threads, each given that port and
		// the string c followed by its index.
		int count = 20;
		TCPServer server = null;
		try {
			server = new TCPServer(2900);
			server.start();
			
			Client[] clients = new Client[count];
			for(int i=0;i<count;i++){
				clients[i] = new Client(2900,"c"+i);
				clients[i].start();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
