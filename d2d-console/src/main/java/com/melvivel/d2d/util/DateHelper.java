/*
 * Static helpers that format the current time, epoch milliseconds and dates as text and parse text
 * back into dates. Two further helpers split a count of seconds into hours, minutes and seconds.
 * Most methods build a new SimpleDateFormat per call from one of the pattern constants. The
 * seconds helpers drop fractions by keeping the text of a double up to its decimal point, through
 * formatDouble.
 */
package com.melvivel.d2d.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DateUtils;
import org.apache.log4j.Logger;

/**
 * 
 * <p>
 * <strong>类命名：</strong>DateHelper.java
 * </p>
 * <p>
 * 描述：日期操作工具类
 * </p>
 */
public class DateHelper {

	/** 日志操作对象 */
	private final Logger log = Logger.getLogger(DateHelper.class);
	/**
	 * yyyy-MM-dd
	 */
	public static String DATE_FORMAT_PATTERN_ONE = "yyyy-MM-dd";
	/**
	 * dd-MM-yyyy
	 */
	public static String DATE_FORMAT_PATTERN_TWO = "dd-MM-yyyy";
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static String DATETIME_FORMAT_PATTERN_ONE = "yyyy-MM-dd HH:mm:ss";
	/**
	 * 完整的日期时间
	 */
	public static String DATETIME_FORMAT_PATTERN_TWO = "yyyy-MM-dd HH:mm:ss sss";
	/**
	 * 数据库风格的日期时间格式
	 */
	public static String DATEFORMAT_DATE = "yyyy-MM-dd HH24:mi:ss";

	/**
	 * 日期数据格式
	 */
	private static final String PATTERN = "yyyy-MM-dd";

	/**
	 * 日期时间字符串日期格式化类型
	 */
	private static final String NOW_DATETIME_PATTERN = "yyyyMMddHHmmss";
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN);
	/** 设置时间格式 */
	private static SimpleDateFormat df = new SimpleDateFormat(
			NOW_DATETIME_PATTERN);

	/**
	 * <strong>获取当前日期</strong>
	 * 
	 * @return Date
	 */
	public static Date currentDate() {
		Calendar cal = Calendar.getInstance();
		return cal.getTime();
	}

	/**
	 * <strong>创建日历类实例</strong>
	 * 
	 * @return Calendar Calendar日历控件对象
	 */
	public static Calendar currentCalendar() {
		return Calendar.getInstance();
	}

	/**
	 * <strong>日期字符串转换成日历类实例</strong>
	 * 
	 * @param baseDate
	 *            日期字符串
	 * @return Calendar Calendar日历控件对象
	 */
	public static Calendar stringToCalendar(String baseDate) {
		// If baseDate does not match yyyy-MM-dd HH:mm:ss, or is null, the exception is printed.
		// The calendar then still holds the current time, because a new GregorianCalendar starts
		// at now.
		Calendar calendar = new GregorianCalendar();
		Date date = null;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATETIME_FORMAT_PATTERN_ONE);
			date = dateFormat.parse(baseDate);
			calendar.setTime(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * <strong>把日期对象格式化成yyyy-MM-dd格式的字符串</strong>
	 * 
	 * @param date
	 *            日期对象
	 * @return String Date日期格式化
	 */
	public static String dateToString(Date date) {
		SimpleDateFormat dateFmt = new SimpleDateFormat(PATTERN);
		return dateFmt.format(date);
	}

	/**
	 * 解析日期字符串
	 * 
	 * @param date
	 *            日期字符串
	 * @param formats
	 *            格式化
	 */
	public static Date parseDate(String date, String... formats) {
		// A null or empty formats array falls back to yyyy-MM-dd. DateUtils tries each pattern in
		// order and the first that parses wins; text matching none returns null instead of
		// throwing.
		if (formats == null || formats.length == 0)
			formats = new String[] { PATTERN };
		try {
			return DateUtils.parseDate(date, formats);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 字符串转换成日期(yyyy-MM-dd)
	 * 
	 * @param strDate 日期字符串
	 * @return 日期数据对象
	 */
	public static Date stringToDate(String strDate) throws ParseException {
		// Unlike parseDate, a mismatch here throws ParseException to the caller.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = df.parse(strDate);
		return date;
	}

	/**
	 * 日期时间字符串
	 */
	public static String getNowDateTime() {

		return new SimpleDateFormat(NOW_DATETIME_PATTERN).format(new Date());
	}
	/**
	 * 日期时间字符串
	 */
	public static String getNow() {

		return new SimpleDateFormat(DATETIME_FORMAT_PATTERN_ONE).format(new Date());
	}
	
	/**
	 * 根据日期返回时间字符串
	 * @param date 日期数据
	 * @return
	 */
	public static String getDateTime(long date) {
		return new SimpleDateFormat(DATETIME_FORMAT_PATTERN_ONE).format(new Date(date));
	}
	

	/**
	 * 完整的时间打印
	 */
	public static String getFormatDateTime(long date) {
		return new SimpleDateFormat(DATETIME_FORMAT_PATTERN_TWO).format(new Date(date));
	}
	
	/**
	 * <strong>比较给定日期与当前日期</strong>
	 * @param date 截止日期，格式yyyy-MM-dd
	 * @return 当前日期早于截止日期时返回true
	 */
	public static boolean comparedDate(String date) {
		// The parsed date is midnight at the start of the given day. The method returns false once
		// now has reached that instant, so the day itself already gives false. Text that fails to
		// parse leaves the result true.
		boolean result = true;
		try {
			Date licensedate = DateHelper.stringToDate(date);// 截止日期
			Date curentdate = DateHelper.currentDate();// 当前时间
			if (curentdate.getTime() - licensedate.getTime() >= 0) {
				result = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * 24小时的时间
	 * @return
	 */
	public static String getNowTime(){
		
		return new SimpleDateFormat("HH:mm").format(new Date());
	}
	
	/**
	 * 时间格式化
	 */
	public static String nowDateTime(String format) {
		// A null format falls back to yyyy-MM-dd HH:mm:ss.
		if (null != format) {
			return new SimpleDateFormat(format).format(new Date());
		} else {
			return new SimpleDateFormat(DATETIME_FORMAT_PATTERN_ONE).format(new Date());
		}
	}

	/***
	 * 获取标准时间格式
	 * 
	 * @return java.sql.Timestamp
	 */
	public static Timestamp getTimestamp() {
		return new Timestamp(new java.util.Date().getTime());
	}

	/**
	 * 获得时间描述
	 * 
	 * @param seconds 秒数
	 * @return 时、分、秒的映射
	 */
	public static Map<String, String> getDateTimeDescriptionMap(double seconds) {
		Map<String, String> map = new HashMap<String, String>();
		//秒
		double second = 0;
		//分钟
		double minute = 0;
		//小时
		double hour = 0;

		// Each part keeps only the integer text of a double. For 3725 seconds: 3725 % 60 = 5; 3725
		// / 60 = 62.08 gives 62, and 62 % 60 = 2; 3725 / 3600 = 1.03 gives 1. The values are
		// String.valueOf of doubles, so they read 5.0, 2.0 and 1.0.
		second = Integer.parseInt(formatDouble(seconds % 60));
		minute = Integer.parseInt(formatDouble(seconds / 60)) % 60;
		hour = Integer.parseInt(formatDouble(seconds / 3600));
		map.put("second", String.valueOf(second));
		map.put("minute", String.valueOf(minute));
		map.put("hour", String.valueOf(hour));

		return map;
	}

	/**
	 * 获得时间描述
	 * 
	 * @param seconds 秒数
	 * @return 时间描述字符串
	 */
	public static String getDateTimeDescription(double seconds) {
		StringBuilder dtd = new StringBuilder();
		//秒
		double second = 0;
		//分钟
		double minute = 0;
		//小时
		 double hour = 0;

		second = Integer.parseInt(formatDouble(seconds % 60));
		minute = Integer.parseInt(formatDouble(seconds / 60)) % 60;
		hour = Integer.parseInt(formatDouble(seconds / 3600));

		// Uses the same split as the map version, but each part passes through formatDouble again
		// to drop the .0. So 3725 seconds gives 1 小时 2 分钟 5 秒.
		dtd.append(formatDouble(hour)).append(" 小时 ")
				.append(formatDouble(minute)).append(" 分钟 ")
				.append(formatDouble(second)).append(" 秒");

		return dtd.toString();
	}

	/**
	 * 截取数值的整数部分
	 * 
	 * @param d 数值
	 * @return 整数部分字符串
	 */
	public static String formatDouble(double d) {
		// The text before the dot is returned without rounding, so 62.083 gives 62. NaN and
		// infinity have no dot, and then substring(0, -1) throws StringIndexOutOfBoundsException.
		String tmp = String.valueOf(d);
		int index = tmp.indexOf(".");
		return tmp.substring(0, index);
	}

	/**
	 * 去除多余字符串
	 * @param tmp 要返回字符串
	 * @return 不包含特殊字符串的内容
	 */
	public static String formatDouble(String tmp) {
		// Text without a dot makes indexOf return -1, so substring throws
		// StringIndexOutOfBoundsException. Text such as 12.50 gives 12.
		int index = tmp.indexOf(".");
		return tmp.substring(0, index);
	}

}
