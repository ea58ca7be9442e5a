/*
 * Moves binary data between streams and files: streamDataTofile spools a stream into a uniquely
 * named temp file and returns its path, and getBinaryBytes reads a path back into bytes, as main
 * shows in a round trip.
 */
package com.melvivel.d2d.container.binding.jdbc.provider.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <ul>
 * <li>Description: IO流，与文件互转</li>
 * </ul>
 *
 */
public class LobHandler {
	private final static Log	log		= LogFactory.getLog(LobHandler.class);

	  /** 
	    * 把BLOB字段的数据写入到文件 
	    */ 
	  public static String streamDataTofile(InputStream blobstream) {
			
		   String dir = "C:\\";
	       // A dashless random UUID gives 32 hex characters, so each call writes a new file.
	       String filename = UUID.randomUUID().toString()
						.replaceAll("-", "");
	       File infile = new File(dir, filename + ".temp");
	      
		try {
			// The whole stream is buffered in memory and read to its end, but not closed here.
			byte[] bytes = IOUtils.toByteArray(blobstream);
			FileUtils.writeByteArrayToFile(infile, bytes);
				
		} catch (Exception e) {
			// Errors are only printed and the path is still returned, so the file may be missing
			// or partial.
			e.printStackTrace();	
		}
		return infile.getAbsolutePath();
	}
	
	public static byte[] getBinaryBytes(String fileptah) {
		// Stays null when the file cannot be opened or read, since the exception is printed rather
		// than thrown.
		byte[] receiveReply = null;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileptah);
			receiveReply = IOUtils.toByteArray(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return receiveReply;
	}
	/*** 将txt、xml 转换为二进制 */
	 public static void main(String[] args){
		 File file = new File("C:\\RapiConfigOut.xml");
		try {
			FileInputStream out = new FileInputStream(file);
			String tempPath = LobHandler.streamDataTofile(out);
			byte[] bytes =LobHandler.getBinaryBytes(tempPath);
			System.out.println("d = " + new String(bytes));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	 }

}
