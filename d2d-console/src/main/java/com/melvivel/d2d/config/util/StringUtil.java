/*
 * Static string helpers: parse a comma-separated key#value list into a map, join values with
 * trailing commas, and append one filter condition to a SQL where clause. sqlParser relies on
 * isNotNullOrBlank to skip parameters without a value.
 */
package com.melvivel.d2d.config.util;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.Assert;

public class StringUtil  {
	
	/**
	 * Splits on commas, then each pair on '#', so "a#1,b#2" gives {a=1, b=2}. A later duplicate
	 * key overwrites an earlier one, text after a second '#' is dropped, null gives an empty map,
	 * and a pair without '#' throws ArrayIndexOutOfBoundsException.
	 */
	public static Map<String, Object> getExtalProtocolValue(String extalProtocol) {
		Map<String, Object> epMap = new HashMap<>();
		if (extalProtocol != null) {
			String[] pairs = extalProtocol.split(",");
			for (int i = 0; i < pairs.length; i++) {
				String key = pairs[i].split("#")[0];
				String val = pairs[i].split("#")[1];
				epMap.put(key, val);
			}
		}
		return epMap;
	}

	/**
	 * Each argument is followed by a comma, so ("a","b") gives "a,b,"; a null element appears as
	 * "null", and no arguments give "".
	 */
	public static String buildProperties(String... params) {
		StringBuilder props =  new StringBuilder();
		if (null == params || params.length <=0) {
			return props.toString();
		}
		for (int i = 0; i < params.length; i++) {
			props.append(params[i]).append(",");
		}
		return props.toString();
	}
	
    /**
     * Appends " and name op value" only when parameterMap holds a non-empty value under
     * parameterName. The name is inserted as given, while the value is formatted by parameterType;
     * age, integer, ">=" and 18 append " and age >= 18".
     */
    public static void sqlParser(StringBuilder queryString, String parameterName, String parameterType,
                           String operation, Map<Object, Object> parameterMap) {
        Assert.notNull(queryString);
        Assert.notNull(parameterName);
        Assert.notNull(parameterType);
        Assert.notNull(operation);
        Assert.notNull(parameterMap);

        if (!isNotNullOrBlank(parameterMap.get(parameterName)))
            return;

        String valueTemp = String.valueOf(parameterMap.get(parameterName));

        Object propertyValue = null;
        if (parameterType.equalsIgnoreCase("string")) {
            // 转义单引号，防止SQL注入
            propertyValue = valueTemp.replace("'", "''");

            // Only "like" and "=" add a clause here; like wraps the value in % on both sides,
            // giving name like '%bob%'.
            if ("like".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " like '%").append(propertyValue).append("%'");
            } else if ("=".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " = '").append(propertyValue).append("'");
            }
        } else if (parameterType.equalsIgnoreCase("long")) {

        } else if (parameterType.equalsIgnoreCase("integer")) {
            // Non-integer text such as "12a" throws NumberFormatException; any operation not
            // listed falls back to "=".
            propertyValue = Integer.parseInt(valueTemp);

            if (">".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " > ").append(propertyValue);
            } else if ("<".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " < ").append(propertyValue);
            } else if (">=".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " >= ").append(propertyValue);
            } else if ("<=".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " <= ").append(propertyValue);
            } else if ("<>".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " <> ").append(propertyValue);
            } else {
                queryString.append(" and " + parameterName + " = ").append(propertyValue);
            }
        } else if (parameterType.equalsIgnoreCase("date")) {
            // 日期按字符串比较，转义单引号
            propertyValue = valueTemp.replace("'", "''");

            // Any operation other than these four comparisons falls back to "=".
            if (">".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " > '").append(propertyValue).append("'");
            } else if ("<".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " < '").append(propertyValue).append("'");
            } else if (">=".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " >= '").append(propertyValue).append("'");
            } else if ("<=".equalsIgnoreCase(operation)) {
                queryString.append(" and " + parameterName + " <= '").append(propertyValue).append("'");
            } else {
                queryString.append(" and " + parameterName + " = '").append(propertyValue).append("'");
            }
        } else if (parameterType.equalsIgnoreCase("datetime")) {

        } else if (parameterType.equalsIgnoreCase("double")) {

        } else {
            // Passing null makes Assert.notNull throw IllegalArgumentException with this message
            // for any type not matched above.
            Assert.notNull(null, "不支持其他类型");
        }
    }

    /**
     * 判断是否为非空字符串
     */
    public static boolean isNotNullOrBlank(Object obj) {
        // Only null and the empty string count as blank, so "  " returns true; a non-String value
        // is tested through its toString().
        if (obj != null && obj.toString().length() > 0) {
            return true;
        } else
            return false;
    }
}
