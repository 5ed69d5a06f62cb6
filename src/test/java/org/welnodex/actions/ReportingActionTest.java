/*
 * Posts the reporting form and checks the "startdate", "enddate" and "indexid" request attributes
 * that the charts read. It covers a preset period, typed dates, and a form with missing fields.
 */
package org.welnodex.actions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The report's index and dates as ReportingAction hands them to the charts.
 */
public class ReportingActionTest extends ActionTestCase {

	protected void setUp() throws Exception {
		super.setUp();
		// Logs in before each test, so every reporting request is made as the seeded admin.
		loginAdmin();
	}

	public void testPresetPeriodToday() {
		perform("/reporting", true, new String[] { "formsubmit", "true", "indexid", "7", "timeperiod", "simple",
				"timeperiod_simpletimeperiod", "today", "reports", "reports.searches" });
		verifyForward("success");
		verifyNoActionErrors();
		// The preset "today" gives both dates as zero-padded MM/dd/yyyy, e.g. 03/05/2026, so the
		// test builds the same string from the current date rather than fixing one.
		String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		assertEquals(today, getRequest().getAttribute("startdate"));
		assertEquals(today, getRequest().getAttribute("enddate"));
		assertEquals("7", getRequest().getAttribute("indexid"));
	}

	public void testTypedDates() {
		perform("/reporting", true, new String[] { "formsubmit", "true", "indexid", "7", "timeperiod", "date",
				"timeperiod_begin_month", "3", "timeperiod_begin_day", "5", "timeperiod_begin_year", "2026",
				"timeperiod_end_month", "12", "timeperiod_end_day", "31", "timeperiod_end_year", "2026" });
		verifyForward("success");
		// Typed fields are joined as sent, without padding: month 3, day 5, year 2026 give
		// "3/5/2026", unlike the padded preset format.
		assertEquals("3/5/2026", getRequest().getAttribute("startdate"));
		assertEquals("12/31/2026", getRequest().getAttribute("enddate"));
	}

	public void testMissingIndexAndDatesAreErrors() {
		perform("/reporting", true, new String[] { "formsubmit", "true", "indexid", "", "timeperiod", "date",
				"timeperiod_begin_month", "3", "timeperiod_begin_day", "5", "timeperiod_begin_year", "2026" });
		// An empty index id and the absent end fields each get their own error key. The forward is
		// still success, not the input page.
		verifyForward("success");
		verifyActionErrors(new String[] { "errors.reports.indexid.required", "errors.reports.end_month.required",
				"errors.reports.end_day.required", "errors.reports.end_year.required" });
		// The start date is left as "" even though all three of its fields were sent.
		assertEquals("", getRequest().getAttribute("startdate"));
	}
}
