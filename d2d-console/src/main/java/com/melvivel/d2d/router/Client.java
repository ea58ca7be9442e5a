/*
 * Opens a socket to the local host when constructed; when started as a thread, it sends one UTF-8
 * greeting carrying the given name, half-closes its output, reads the whole reply and prints it.
 * run() uses the socket the constructor opened and closes it in finally, so each instance serves a
 * single exchange.
 */
package com.melvivel.d2d.router;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

public class Client extends Thread {
	private Socket socket;
	private String name;
	private Charset charset;
	private static int BUFFER_SIZE = 1024;
	
	public Client(int port, String name) throws UnknownHostException, IOException{
		socket = new Socket(InetAddress.getLocalHost(), port);
		this.name = name;
		this.charset = Charset.forName("utf-8");
	}
	
	public void run(){
		try{
			//get the output stream from socket
			OutputStream os = this.socket.getOutputStream();
			os.write(("你好!我是" + this.name + "。").getBytes("utf-8"));
			// Shutting down output sends end-of-stream, so a server reading to end of input knows
			// the request is complete while the reply can still be read.
			socket.shutdownOutput();

			InputStream is = socket.getInputStream();
			byte[] response = readByDefault(is);
			System.out.println("Server>> " + new String(response, "utf-8"));			
		}catch (IOException e){
			e.printStackTrace();
		}finally{
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private byte[] readByDefault(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int byteRead;
		// Reads one byte at a time until read() returns -1, so this blocks until the peer closes
		// its side.
		while ((byteRead = inputStream.read()) != -1) {
			byteArrayOutputStream.write(byteRead);
		}
		return byteArrayOutputStream.toByteArray();
	}
	
	public static void main(String[] args) {
		Client client;
		try {
			client = new Client(2313, "qqq");
			client.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
