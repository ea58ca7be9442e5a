/*
 * Wraps one commons-net FTPClient configured from an FTPBinding. connectAndLogin must succeed
 * first: it connects, logs in, and switches to passive mode and binary transfers, which the
 * download, upload and delete calls rely on. Failed transfers raise IOException rather than
 * returning false, and disconnect logs out before closing.
 */
package com.melvivel.d2d.container.binding.ftp.provider.impl;

import com.melvivel.d2d.container.binding.ftp.FTPBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP客户端: 登录、下载到本地目录、上传、删除远程文件
 */
public class MyFTPClient {
	private static final Log log = LogFactory.getLog(MyFTPClient.class);
	private FTPBinding ftpBinding;
	/**
	 * One client per instance, shared by every method; its connection state is what
	 * connectAndLogin and disconnect test.
	 */
	private FTPClient ftpClient = new FTPClient();

	public MyFTPClient(FTPBinding ftpBinding) {
		this.ftpBinding = ftpBinding;
	}

	/**
	 * 连接并登录, 已连接时直接返回
	 */
	public boolean connectAndLogin() throws IOException {
		// isConnected reports only the socket, so a repeat call returns true without logging in
		// again.
		if (ftpClient.isConnected()) {
			return true;
		}
		// The control encoding is set before connect so that it applies to the whole session.
		if (ftpBinding.getEncoding() != null) {
			ftpClient.setControlEncoding(ftpBinding.getEncoding());
		}
		ftpClient.connect(ftpBinding.getHost(), ftpBinding.getPort());
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())
				|| !ftpClient.login(ftpBinding.getUserName(), ftpBinding.getPassword())) {
			log.error("FTP登录失败:" + ftpClient.getReplyString());
			ftpClient.disconnect();
			return false;
		}
		ftpClient.enterLocalPassiveMode();
		ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		return true;
	}

	/**
	 * 下载远程文件到本地目录(localPath)
	 */
	public boolean downLoadFile(String remoteFile) throws IOException {
		// Only the last name part of remoteFile is kept, so "in/a.txt" is saved as
		// localPath/a.txt.
		File localFile = new File(ftpBinding.getLocalPath(), new File(remoteFile).getName());
		OutputStream out = new FileOutputStream(localFile);
		try {
			// Replaces the platform separator with '/', so a path built with '\' on Windows
			// becomes an FTP path; on other systems the path is unchanged.
			if (!ftpClient.retrieveFile(remoteFile.replace(File.separatorChar, '/'), out)) {
				throw new IOException("下载失败:" + remoteFile + " " + ftpClient.getReplyString());
			}
		} finally {
			out.close();
		}
		return true;
	}

	/**
	 * 上传文件到远程目录
	 */
	public boolean upLoadFile(File file, String remoteDir) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			if (!ftpClient.storeFile(remoteDir + "/" + file.getName(), in)) {
				throw new IOException("上传失败:" + file.getName() + " " + ftpClient.getReplyString());
			}
		} finally {
			in.close();
		}
		return true;
	}

	/**
	 * 删除远程目录(remotePath)下的文件
	 */
	public boolean deleteRemoteFile(String name) throws IOException {
		return ftpClient.deleteFile(ftpBinding.getRemotePath() + "/" + name);
	}

	public void disconnect() throws IOException {
		if (ftpClient.isConnected()) {
			ftpClient.logout();
			ftpClient.disconnect();
		}
	}
}
