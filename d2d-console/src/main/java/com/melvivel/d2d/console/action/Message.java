/*
 * Static helpers that write a servlet response body, either a string encoded to bytes in a chosen
 * charset or a local file sent as an attachment, plus one that puts a key and value into a map.
 * Each writer closes the output stream after writing, so a response gets one body from these
 * calls. Any exception is printed and swallowed rather than thrown to the caller.
 */
package com.melvivel.d2d.console.action;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;

public class Message {

	/**
	 * 设置返回结果是一段文本
	 * @param response
	 * @param message
	 */
	public static void setResponseTextMessage(HttpServletResponse response,
			String message) {
		OutputStream out = null;
		try {
			// reset() also clears headers and status set earlier, unlike resetBuffer() in the
			// other writers; on an already committed response it throws IllegalStateException,
			// which the catch below prints.
			response.reset();
			response.setContentType("text/html");
			byte[] bout = message.getBytes("utf-8");
			response.setCharacterEncoding("utf-8");			
			out = response.getOutputStream();
			out.write(bout);		
			out.close();
		} catch (Exception es) {
			es.printStackTrace();
		}
	}

	/**
	 * 直接将传入的字符串对象写入到http返回流中
	 * 
	 * @param response http返回值
	 * @param message 待写入的字符串
	 */
	public static void setResponseMessage(HttpServletResponse response,
			String message) {
		OutputStream out = null;
		try {
			// resetBuffer() drops only unsent body bytes and keeps headers already set on the
			// response.
			response.resetBuffer();
			response.setContentType("text/html; charset=utf-8");
			byte[] bout = message.getBytes("utf-8");
			response.setCharacterEncoding("utf-8");			
			out = response.getOutputStream();
			out.write(bout);		
			out.close();
		} catch (Exception es) {
			es.printStackTrace();
		}		
	}

	/**
	 * 直接将传入的字符串对象写入到http返回流中
	 * 
	 * @param response http返回值
	 * @param message 待写入的字符串
	 * @param encoding 需要使用的编码
	 */
	public static void setResponseMessage(HttpServletResponse response,
			String message, String encoding) {
		OutputStream out = null;
		try {
			response.resetBuffer();
			response.setContentType("text/html; charset="+encoding);
			// An unknown encoding name makes getBytes throw here, after the content type is
			// already set, so no body is written and the error is only printed.
			byte[] bout = message.getBytes(encoding);
			response.setCharacterEncoding(encoding);			
			out = response.getOutputStream();
			out.write(bout);		
			out.close();
		} catch (Exception es) {
			es.printStackTrace();
		}		
	}
	
	/**
	 * 将本地文件作为附件写入http返回流
	 * 
	 * @param file
	 *            本地文件
	 * @param response
	 *            http返回值
	 */
	public static void exportFile(File file, HttpServletResponse response) {		
		long filesize = file.length();
		response.setContentType("text/html;charset=uft-8");
		response.addHeader("content-type", "application/x-msdownload;");
		// The length comes from file.length() at call time, before the file is read.
		response.addHeader("content-length", Long.toString(filesize));
		response.addHeader("Content-Disposition", "attachment; filename=\""
				+ file.getName() + "\"");
		ServletOutputStream sos = null;
		try {
			sos = response.getOutputStream();
			// The whole file is read into one byte array in memory before anything is written.
			sos.write(FileUtils.readFileToByteArray(file));
			sos.flush();
			sos.close();
			response.setStatus(HttpServletResponse.SC_OK);
			response.flushBuffer();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Set error parameter to a hashMap
	 * @param map 传入的hashMap
	 * @param key 待加入hashMap的key
	 * @param value 待加入hashMap的value
	 * @return 处理好的hashMap
	 */
	public static HashMap setResponseErrorMessage(HashMap map, String key, String value) {
		// The passed map itself is changed and returned, so calls can be chained.
		map.put(key, value);
		return map;
	}
}
