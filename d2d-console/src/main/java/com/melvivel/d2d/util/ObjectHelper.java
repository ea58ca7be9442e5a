/*
 * Converts between objects and Java-serialized byte arrays: objectToByteArray writes a
 * Serializable object, and byteArrayToObject reads one back through FILTER, but only when the
 * bytes start with the stream header that isSerializableByte checks. Bytes without that header, or
 * a stream that ends early, come back as the same byte[] reference, so callers must handle either
 * a decoded object or raw bytes.
 */
package com.melvivel.d2d.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 对象与字节数组互转
 */
public class ObjectHelper {
	private static final Log log = LogFactory.getLog(ObjectHelper.class);

	/**
	 * 反序列化只接受本系统收发的类: 路由消息、配置对象、交换数据消息及 java 值类型, 其余拒绝
	 */
	public static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
			"com.melvivel.d2d.router.message.RouterMessage;com.melvivel.d2d.config.pojo.*;com.melvivel.d2d.container.runtime.*;"
			+ "com.melvivel.d2d.container.config.*;com.melvivel.d2d.container.binding.file.provider.impl.*;"
			+ "com.melvivel.d2d.container.binding.jdbc.provider.*;java.lang.*;java.util.*;java.math.*;java.sql.*;java.time.*;"
			+ "javax.sql.rowset.serial.*;java.io.IOException;java.io.SyncFailedException;!*");

	/**
	 * 二进制转对象, 不是序列化数据时返回原字节
	 */
	public static Object byteArrayToObject(byte[] bytes) {
		if (bytes == null) return null;
		// Payloads that are not serialized, e.g. plain text bytes or a one-byte array, skip
		// deserialization and are returned as they are.
		if (!isSerializableByte(bytes)) return bytes;
		Object object = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
			// The filter is set before readObject; a class outside the allowed patterns hits the
			// closing !* and is reported as InvalidClassException, handled below.
			ois.setObjectInputFilter(FILTER);
			object = ois.readObject();
		} catch (ClassNotFoundException e) {
			// A class not on the classpath leaves object null, so null is returned rather than the
			// bytes.
			log.error("反序列化失败", e);
		} catch (EOFException e) {
			// A valid header with a truncated body is treated as raw data, and the original bytes
			// are returned.
			object = bytes;
		} catch (InvalidClassException | StreamCorruptedException e) {
			// InvalidClassException and StreamCorruptedException are IOException subclasses, so
			// they are caught before the general clause; both give null, while any other
			// IOException gives back the bytes.
			log.error("反序列化失败", e);
		} catch (IOException e) {
			log.error("反序列化失败", e);
			object = bytes;
		}
		return object;
	}

	/**
	 * 对象转字节数组
	 */
	public static byte[] objectToByteArray(Object object) {
		if (object == null) return null;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(bo);
			// The cast throws ClassCastException, which is not caught here, when the object is not
			// Serializable; a non-serializable nested field instead raises
			// NotSerializableException, an IOException, and null is returned.
			objectOutputStream.writeObject((Serializable) object);
			objectOutputStream.flush();
		} catch (IOException e) {
			log.error("序列化失败", e);
			return null;
		}
		return bo.toByteArray();
	}

	/**
	 * 是否为java序列化数据(流头 0xACED)
	 */
	public static boolean isSerializableByte(byte[] bytes) {
		// Needs at least two bytes; masking with 0xFF compares the signed bytes as unsigned
		// values.
		return bytes != null && bytes.length > 1 && (bytes[0] & 0xFF) == 0xAC && (bytes[1] & 0xFF) == 0xED;
	}
}
