/*
 * Sends the first item of a message context's data list to a configured TCP host and appends the
 * reply to that list. start stores the TCPBinding that getConnect and the reply reading depend on,
 * so it must run before invoke. invoke connects, converts the request to bytes with ObjectHelper,
 * writes them, half-closes the output, then reads according to the binding's read policy and turns
 * serialized replies back into objects. Each stage that fails sets a cue message and state code on
 * the context and returns early.
 */
package com.melvivel.d2d.container.binding.tcp;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ReferenceBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.util.ObjectHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TCPReferenceBindingInvoker implements ReferenceBindingInvoker{

	private static final Log log = LogFactory
	.getLog(TCPReferenceBindingInvoker.class);

	/**
	 * Set only by start; until then getConnect throws NullPointerException, which invoke does not
	 * catch.
	 */
	private TCPBinding tcpBinding;

	/**
	 * Only stores the binding, which must be a TCPBinding or the cast throws ClassCastException;
	 * no connection is opened here.
	 */
	@Override
	public boolean start(Binding binding) {
		this.tcpBinding = (TCPBinding) binding;
		return false;
	}

	@Override
	public boolean stop() {
		return true;
	}


	@Override
	public MessageContext invoke(MessageContext messageContext) {
		// An empty list returns the context unchanged; otherwise only element 0 is sent.
		List paramdata = messageContext.getData();
		Socket socketclient= null;
		if(paramdata.isEmpty()){
			return messageContext;	
		}
		byte[] bytes =null;
		Object  mes = messageContext.getData().get(0);

		OutputStream outputStream =null;
		// Codes per stage: EXC-E-000025 for connect, EXC-E-000026 for send, EXC-E-000027 for
		// receive.
		try {
			socketclient = getConnect();

		}
		catch (IOException e) {
			e.printStackTrace();
			messageContext.getStatusMessages().setCueMesssge("tcp 连接失败");
			messageContext.getStatusMessages().setStateCode("EXC-E-000025");
			if(socketclient!=null){
				try {
					socketclient.close();
				}
				catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return messageContext;
		}

		bytes = ObjectHelper.objectToByteArray(mes);

		try {
			outputStream = socketclient.getOutputStream();
			outputStream.write(bytes);
			// Half-closing the output gives the peer end of stream for the request while input
			// stays open for the reply.
			socketclient.shutdownOutput();
		}
		catch (IOException e) {
			e.printStackTrace();
			messageContext.getStatusMessages().setCueMesssge("tcp 发送数据失败");
			messageContext.getStatusMessages().setStateCode("EXC-E-000026");
			if(outputStream!=null){
				try {
					outputStream.close();
				}
				catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return messageContext;	
		}
	
		
		InputStream inputStream = null;
		try {
			inputStream = socketclient.getInputStream();
			String readpolicy = tcpBinding.getReadPolicy();
			Object o = readValue(inputStream, readpolicy);
			// On success the list holds the request at index 0 and the reply after it; a null
			// reply is appended too.
			messageContext.getData().add(o);
		}
		catch (IOException e) {
			e.printStackTrace();
			messageContext.getStatusMessages().setCueMesssge("tcp 接收数据失败");
			messageContext.getStatusMessages().setStateCode("EXC-E-000027");
			if(inputStream!=null){
				try {
					inputStream.close();
				}
				catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return messageContext;	
		}

		cosleTcp(inputStream, outputStream, socketclient);

		return messageContext;
	}

	
	private void cosleTcp(InputStream inputStream, OutputStream outputStream, Socket socketclient) {
		if(outputStream!=null){
			try {
				outputStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(inputStream!=null){
			try {
				inputStream.close();
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if(socketclient!=null){
			try {
				socketclient.close();
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}


	public static final Pattern decimalPattern = Pattern.compile("[0-9]+");
	public static final Pattern octalPattern = Pattern.compile("0[0-7]+");
	public static final Pattern hexPattern = Pattern
			.compile("0[xX][0-9a-fA-F]+");


	public static boolean isOctal(String number) {
		return octalPattern.matcher(number).matches();
	}

	public static boolean isDecimal(String number) {
		return decimalPattern.matcher(number).matches();
	}

	public static boolean isHex(String number) {
		return hexPattern.matcher(number).matches();
	}

	/**
	 * Returns null for an absent or empty reply, a deserialized object when ObjectHelper
	 * recognises serialized data, and the raw bytes otherwise.
	 */
	public Object readValue(InputStream inputStream, String readpolicy)
			throws IOException {
		byte[] bytes = receiveReply(inputStream, readpolicy);
		if (bytes != null && bytes.length > 0) {
			if (ObjectHelper.isSerializableByte(bytes)) {
				return ObjectHelper.byteArrayToObject(bytes);
			}
			else {
				return bytes;
			}
		}
		return null;
	}

	/**
	 * The policy splits on ':' into type and value: sign reads to an end byte, length:unknown
	 * reads to end of stream, and other length values go to readBylength with the whole policy;
	 * any other type returns null.
	 */
	private byte[] receiveReply(InputStream inputStream, String readpolicy)
			throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("开始接收TCP数据.........");
		}
		byte[] bytes= null  ;
		String[] readtype= readpolicy.split(":");
		if(readtype[0].equalsIgnoreCase("sign")){
			bytes = readBySign(inputStream, readtype[1]);
		}else if(readtype[0].equalsIgnoreCase("length")){
			String value=readtype[1];
			if("unknown".equalsIgnoreCase(value)){
				bytes = readByDefault(inputStream);
			}else{
				bytes = readBylength(inputStream, readpolicy);
			}
		}
		return bytes;
	}

	
	/**
	 * Reads chunks of up to 8192 bytes until end of stream or until a chunk's last byte equals the
	 * flag; a flag inside a chunk does not stop reading, and the flag stays in the result.
	 */
	private byte[] readBySign(InputStream inputStream,String endflag) throws IOException {
		byte[]  temp = new byte[8192];
		ByteArrayOutputStream tempStream = new ByteArrayOutputStream();
		if (log.isDebugEnabled()) {
			log.debug("TCP 结束标记........." +endflag);
		}
	
				byte flagMsg=0;
				// Decimal is tested first, so sign:10 gives flag byte 10; a flag matching no
				// pattern leaves it 0.
				if(isDecimal(endflag)){
					flagMsg=(byte)Integer.parseInt(endflag);
				}else if(isHex(endflag)){
					flagMsg = (byte)Integer.parseInt(endflag,16);
				}else if(isOctal(endflag)){
					flagMsg = (byte)Integer.parseInt(endflag,8);
				}
				int len=0;
				// read until a chunk ends with the end flag byte
				while (-1 != (len = inputStream.read(temp))) {
					tempStream.write(temp,0,len);
					if(len>0&&temp[len-1]==flagMsg){
						break;
					}
				}
		return tempStream.toByteArray();
	}

	/**
	 * A plain number after length: is a fixed body length, so length:128 fills a 128-byte buffer
	 * with 128 single-byte reads; anything else is a text header.
	 */
	private static byte[] readBylength(InputStream inputStream,String readPolicy) throws IOException{
		byte[] receiveReply=null;
		String[] readtype= readPolicy.split(":");
		
		String value = readtype[1];
		
		ByteBuffer byteBuffer=null;
		int length;
		if(NumberUtils.isNumber(value)){
			
			if (!NumberUtils.isNumber(value)) {
				if (log.isInfoEnabled()) {
					log.info("定长长度配置错误");
				}
				return null;
			}
			length=Integer.parseInt(value);
			byteBuffer=ByteBuffer.allocate(length);
				
		}else{
			// the body length is sent as text in a header between the configured begin and end positions
			String[] fStrings = readPolicy.split(",");
			// Splits the whole policy, so length:b=0,e=4 yields parts length:b=0 and e=4, giving
			// begin 0 and end 4.
			int beginIndex=Integer.parseInt(fStrings[0].split("=")[1]);
			String end=fStrings[1].split("=")[1];
			int endIndex = Integer.parseInt(end);
			int len = endIndex-beginIndex;
			byte[] bytesNum =new byte[len];
			inputStream.read(bytesNum, beginIndex, len);
			String num= new String(bytesNum);
			
			if(num.trim().length()>0){
				length = Integer.parseInt(new String(bytesNum));
			}else{
				length=0;
			}
			// For header 0012 the body length is 12 and the returned array is 16 bytes, header
			// first; a blank header gives length 0 and only the header.
			byteBuffer=ByteBuffer.allocate(bytesNum.length+length);
			byteBuffer.put(bytesNum);
		}
		if (log.isDebugEnabled()) {
			log.debug("length:"+length);
		}
		int bytecode=0;
		for(int i=0;i<length;i++){
			bytecode= inputStream.read();
			byteBuffer.put((byte)bytecode);
		}
		receiveReply=byteBuffer.array();
		byteBuffer.clear();
		if (log.isDebugEnabled()) {
			log.debug("TCP byteRead........." +byteBuffer);
		}
		return receiveReply;
	}

	/**
	 * Reads until the peer closes; an IOException, including a read timeout, is printed and yields
	 * null, so invoke appends null instead of setting EXC-E-000027.
	 */
	private byte[] readByDefault(InputStream inputStream) throws IOException{
		byte[] receiveReply=null;
		int byteRead;
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			while(-1!=(byteRead=inputStream.read())){
				byteArrayOutputStream.write(byteRead);
			}
			receiveReply= byteArrayOutputStream.toByteArray();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return receiveReply;
	}
	/**
	 * Address reuse is set before connect since it only applies before binding; the timeout, in
	 * milliseconds, is set after connecting, so it limits reads, not the connect.
	 */
	private Socket getConnect() throws IOException {
		String host = tcpBinding.getHost();
		String mode = tcpBinding.getMode();
		Socket socketclient;
		if("".equals(mode)){
		}
		int port = tcpBinding.getPort();
		socketclient = new Socket();
		socketclient.setReuseAddress(true);
		InetSocketAddress inetSocketAddress = new InetSocketAddress(host,port);
		socketclient.connect(inetSocketAddress);
		socketclient.setSoTimeout(tcpBinding.getTimeout());
		if (log.isDebugEnabled()) {
			log.debug("设置TCP通讯接收超时时间为" + tcpBinding.getTimeout() + "毫秒");
		}
		if (log.isDebugEnabled()) {
			log.debug("建立TCP 链接.........");
		}
		return socketclient;
	}

}
