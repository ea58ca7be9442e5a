package com.melvivel.d2d.console.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 控制台用的当前日期时间字符串
 */
public class DateHelper {

	/**
	 * @return 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowDateTime() {
		// A new SimpleDateFormat is created on each call, because SimpleDateFormat is not
		// thread-safe and a shared one would break concurrent calls.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * @param split 日期分隔符，如 '-'
	 * @return 当天日期 yyyy-MM-dd
	 */
	public static String getToday(char split) {
		// With '/' the pattern is yyyy/MM/dd. A letter given as split would be read as a pattern
		// letter, not as a literal.
		return new SimpleDateFormat("yyyy" + split + "MM" + split + "dd").format(new Date());
	}

	/**
	 * @param split 时间分隔符，如 ':'
	 * @return 当前时间 HH:mm:ss
	 */
	public static String getTime(char split) {
		return new SimpleDateFormat("HH" + split + "mm" + split + "ss").format(new Date());
	}
}
