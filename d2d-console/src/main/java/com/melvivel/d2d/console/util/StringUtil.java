/*
 * String helpers for the console. They parse key#value lists into a map, join values into a
 * comma-terminated string, and append typed where-clause conditions from a parameter map to a SQL
 * query built by hand.
 */
package com.melvivel.d2d.console.util;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.Assert;

public class StringUtil {
	
	/**
	 * Parses comma-separated key#value pairs into a map.
	 * @param extalProtocol
	 * @return
	 */
	public static Map<String, Object> getExtalProtocolValue(String extalProtocol){
		Map<String, Object> epMap = new HashMap<String, Object>();
 		if( extalProtocol != null){
 			// Example: "a#1,b#2" yields {a=1, b=2}; a later duplicate key overwrites the earlier
 			// one.
 			String[] pairs = extalProtocol.split(",");
			for(int i = 0; i < pairs.length; i++){
				String key = pairs[i].split("#")[0];
				// A pair without '#' throws ArrayIndexOutOfBoundsException here, and so does the
				// single empty piece that an empty input splits into. Text after a second '#' is
				// dropped.
				String val = pairs[i].split("#")[1];
				epMap.put(key, val);
			}
 		}
		return epMap;
	}
	
	public static String buildProperties(String ...params){
		StringBuilder props = new StringBuilder();
		if (null != params && params.length > 0) {
			for (int i = 0; i < params.length; i++) {
				// Every value gets a trailing comma, so ("a", "b") gives "a,b," and no arguments
				// give "". A null element is appended as "null".
				props.append(params[i]).append(",");
			}
		}
		return props.toString();
	}
	
	/**
	 * Appends an " and " condition for the given parameter to queryString
	 * when parameterMap holds a non-blank value for it.
	 */
	public static void sqlParser(StringBuilder queryString,
										String parameterName,
										String parameterType,
										String operation,
										Map<Object, Object> parameterMap) {

			Assert.notNull(queryString);
			Assert.notNull(parameterName);
			Assert.notNull(parameterType);
			Assert.notNull(operation);
			Assert.notNull(parameterMap);
			
			// A null or empty value adds no condition, so filters that are not set drop out of the
			// query.
			if(!StringUtil.isNotNullOrBlank(parameterMap.get(parameterName))) return;
			String valueTemp = String.valueOf(parameterMap.get(parameterName));
			Object propertyValue = null;
			if (parameterType.equalsIgnoreCase("string")) {
				// quotes are doubled so the value stays inside the SQL literal
				propertyValue = valueTemp.replace("'", "''");
				// String values support only like and =; any other operation appends nothing.
				if("like".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" like '%").append(propertyValue).append("%'");
				} else if("=".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" = '").append(propertyValue).append("'");
				}
			} else if (parameterType.equalsIgnoreCase("long")) {
				// ignored, no condition appended
			} else if (parameterType.equalsIgnoreCase("integer")) {
				// Throws NumberFormatException on text that is not an integer, and an unknown
				// operation falls back to equality. Example: name age, value "30" and operation
				// ">=" append " and age >= 30".
				propertyValue = Integer.parseInt(valueTemp);
				if(">".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" > ").append(propertyValue);
				}else if("<".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" < ").append(propertyValue);
				}else if(">=".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" >= ").append(propertyValue);
				}else if("<=".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" <= ").append(propertyValue);
				}else if("<>".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" <> ").append(propertyValue);
				}else {
					queryString.append(" and "+parameterName+" = ").append(propertyValue);
				}
			} else if (parameterType.equalsIgnoreCase("date")) {
				// Date values must also parse as an int and are then quoted. For example, value
				// "5" with ">" on column d appends " and d > '5'".
				propertyValue = Integer.parseInt(valueTemp);
				if(">".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" > '").append(propertyValue).append("'");
				}else if("<".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" < '").append(propertyValue).append("'");
				}else if(">=".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" >= '").append(propertyValue).append("'");
				}else if("<=".equalsIgnoreCase(operation)){
					queryString.append(" and "+parameterName+" <= '").append(propertyValue).append("'");
				}else{
					queryString.append(" and "+parameterName+" = '").append(propertyValue).append("'");
				}
			} else if (parameterType.equalsIgnoreCase("datetime")) {
				// ignored, no condition appended
			} else if (parameterType.equalsIgnoreCase("double")) {
				// ignored, no condition appended
			} else { // pattern others like char,boolean and so on
				// Assert.notNull on null always throws IllegalArgumentException, which rejects any
				// type not handled above.
				Assert.notNull(null,"不支持其他类型");
			}
	}
	
	/**
	 * Returns true if obj is non-null and its string form is not empty.
	 * @param obj
	 * @return
	 */
	public static boolean isNotNullOrBlank(Object obj){
		// Only the length is checked, so text made only of whitespace counts as non-blank.
		if(obj!=null&&obj.toString().length()>0){
			return true;
		}else{
			return false;
		}
	}
}
