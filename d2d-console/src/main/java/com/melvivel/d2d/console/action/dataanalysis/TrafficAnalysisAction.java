package com.melvivel.d2d.console.action.dataanalysis;

import com.melvivel.d2d.config.pojo.Traffic;
import com.melvivel.d2d.console.action.BaseAction;
import com.melvivel.d2d.console.module.FlowLogModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Struts action. category, startDate and endDate are filled through their setters before the
 * action method runs.
 */
public class TrafficAnalysisAction extends BaseAction {

	private static final Logger log = Logger.getLogger(TrafficAnalysisAction.class);

	private static final long serialVersionUID = -3233969338660056412L;

	private String category;
	private String startDate;
	private String endDate;

	/**
	 * 显示流量分析主页
	 * @return
	 */
	public String showTrafficAnalysis() {
		return "success";
	}
	
	/**
	 * 按分类统计流量并将结果写入http返回流
	 * 
	 * @return
	 */
	public String dispTranfficAnalysisByCategory() {
		// get data based on condition
		FlowLogModule flowLogModule = ModuleContextFactory.getFlowLogModule();
		// trafficList may be null or empty. fillDataToMap then leaves every bucket at 0.
		List<Traffic> trafficList = flowLogModule.statisticsTraffic(startDate, endDate, category);
		// build data map based on category
		Map<String, Integer> originalMap  = new LinkedHashMap<String, Integer>();
		// Returns null for a null or empty category. fillDataToMap tolerates that, and
		// convertDataMapToStr then writes "[]".
		originalMap = buildDataMap(category);
		// fill data into map        
        fillDataToMap(originalMap, trafficList);
		setResponseMessage(convertDataMapToStr(originalMap));
		// Returning null stops Struts from rendering a result, because the body has already been
		// written directly.
		return null;
	}
	
	/**
	 * Convert Map data collection to String
	 * @param map to be converted
	 * @return String converted from map
	 */
	private static String convertDataMapToStr(Map<String, Integer> map) {
		// Builds a nested array text with unquoted keys in map order: {"1"=5, "2"=0} gives
		// "[[1,5],[2,0]]". A null or empty map gives "[]".
		StringBuffer str = new StringBuffer();		
		str.append("[");
		if (map != null && map.size() > 0) {
			StringBuffer temp = new StringBuffer();
	        Set<String> set = map.keySet();        
	        Iterator<String> it = set.iterator();  
	        while(it.hasNext()){
	        	temp.append("[");
	        	String key = String.valueOf(it.next());
	        	String value = String.valueOf(map.get(key));
	        	temp.append(key);
	        	temp.append(",");
	        	temp.append(value);
	        	temp.append("],");	        	
	        }
	        // The "#" sentinel marks the end, so replacing ",#" strips the comma after the last
	        // pair.
	        temp.append("#");	        
	        str.append(temp.toString().replace(",#", ""));
		}
        str.append("]");
        log.info(str.toString());
		return str.toString();
	}

	/**
	 * Fill data to the pre-set map
	 * @param map data map
	 * @param trafficList filled data list
	 */
	public static void fillDataToMap(Map<String, Integer> map, List<Traffic> trafficList) {
		// Counts overwrite the preset zeros rather than adding to them, so a repeated itemName
		// keeps its last count. Items whose name is not a preset key are dropped: with "month", an
		// item "13" is ignored.
		if (map == null || map.isEmpty()) {
			return;
		}
		// if no data, return
		if (trafficList == null || trafficList.isEmpty()) {
			return;
		}
		Traffic t = null;
		for (int i = 0; i < trafficList.size(); i ++) {
			t = trafficList.get(i);
			if (map.containsKey(t.getItemName())) {
				map.put(t.getItemName(), t.getTotalCount());
			}
		}		
	}

	/**
	 * Construct a data map based on category
	 * @param category
	 * @return 
	 * if category is null or empty, return null;
	 * otherwise, return the map which key has been fixed based on category and value is 0 
	 */
	public static Map<String, Integer> buildDataMap(String category) {
		// Keys are decimal strings without padding, in ascending order, all set to 0. year gives
		// 2005..2025 (21 keys), month 1..12, day 1..31, hour 0..23, minute and second 0..59. The
		// category match ignores case. An unrecognised category leaves first=1 and count=0, so the
		// loop never runs and the result is an empty map, not null.
		if (category == null || category.length() == 0) {
			return null;
		}
		Map<String, Integer> map = new LinkedHashMap<String, Integer>();
		int count = 0;
		int first = 1;
		if ("year".equalsIgnoreCase(category)) {
			// The range is fixed, so years outside 2005..2025 never get a bucket, and their counts
			// are dropped.
			for (int i = 2005; i <= 2025; i ++) {
				map.put(String.valueOf(i), 0);
			}
			return map;
		} else if ("month".equalsIgnoreCase(category)) {
			count = 12;
		} else if ("day".equalsIgnoreCase(category)) {
			count = 31;
		} else if ("hour".equalsIgnoreCase(category)) {
			first = 0;//HOUR()/MINUTE()/SECOND() 从 0 开始
			count = 23;
		} else if ("minute".equalsIgnoreCase(category)) {
			first = 0;
			count = 59;
		} else if ("second".equalsIgnoreCase(category)) {
			first = 0;
			count = 59;
		}		
		for (int i = first; i <= count; i ++) {
			map.put(String.valueOf(i), 0);
		}		
		return map;
	}
	
	public static void main(String[] args) {

	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
