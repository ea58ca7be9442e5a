/*
 * Checks the traffic analysis action's counts of flow log rows by hour, month and year. Four rows
 * are inserted after the page is shown. Each call returns a JSON array of [bucket, count] pairs
 * covering every bucket of the category, zeros included.
 */
package com.melvivel.d2d.console.action.dataanalysis;

import static org.junit.Assert.*;

import com.melvivel.d2d.console.action.ConsoleTestCase;

import org.junit.Test;

/**
 * J14 按分类统计流水日志的流量
 */
public class TrafficAnalysisActionTest extends ConsoleTestCase<Object> {

	@Test
	public void trafficByMonthWithinDatesByHourAndByYear() throws Exception {
		// Called without login; the page still forwards to its JSP.
		executeAction("/trafficAnalysis_showTrafficAnalysis.exc");
		assertEquals("/pages/dataanalysis/showTrafficAnalysis.jsp", response.getForwardedUrl());
		sql("INSERT INTO D2D_FLOWLOG (ID, FLOWID, DATETIME) VALUES ('1', 'f', '2024-03-05 10:00:00')",
				"INSERT INTO D2D_FLOWLOG (ID, FLOWID, DATETIME) VALUES ('2', 'f', '2024-03-20 11:30:00')",
				"INSERT INTO D2D_FLOWLOG (ID, FLOWID, DATETIME) VALUES ('3', 'f', '2024-07-01 00:00:00')",
				"INSERT INTO D2D_FLOWLOG (ID, FLOWID, DATETIME) VALUES ('4', 'f', '2023-03-31 09:00:00')");
		// Only the three rows inside the range count, two in month 3 and one in month 7; the row
		// from an earlier year falls outside.
		assertEquals("[[1,0],[2,0],[3,2],[4,0],[5,0],[6,0],[7,1],[8,0],[9,0],[10,0],[11,0],[12,0]]",
				run("/trafficAnalysis_dispTranfficAnalysisByCategory.exc", "category", "month",
						"startDate", "2024-01-01 00:00:00", "endDate", "2024-12-31 23:59:59"));
		// 午夜的行落在 0 点
		String hours = run("/trafficAnalysis_dispTranfficAnalysisByCategory.exc", "category", "hour");
		// With no dates all four rows count: hours 9, 10 and 11 once each, besides the midnight
		// row.
		assertTrue(hours, hours.startsWith("[[0,1],[1,0],") && hours.contains("[9,1],[10,1],[11,1],[12,0]") && hours.endsWith("[23,0]]"));
		// 无日期：全部行按年
		String years = run("/trafficAnalysis_dispTranfficAnalysisByCategory.exc", "category", "year");
		// Year buckets begin at a fixed first year; the earlier-year row gives 1 and the other
		// three rows 3 in their year.
		assertTrue(years, years.startsWith("[[2005,0],"));
		assertTrue(years, years.contains("[2022,0],[2023,1],[2024,3],[2025,0]]"));
	}
}
