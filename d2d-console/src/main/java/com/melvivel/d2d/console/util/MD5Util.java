/*
 * Thin wrapper over commons-codec DigestUtils.md5Hex that returns the digest as 32 hex characters.
 */
package com.melvivel.d2d.console.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 密码MD5摘要(小写十六进制)
 */
public class MD5Util {

	public static String md5Hex(String s) {
		return DigestUtils.md5Hex(s);
	}
}
