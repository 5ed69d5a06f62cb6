/*
 * On the first setUp, stores six searches against one empty index. The tests then check the
 * datasets that SearchesPerDay and Top10Keywords build from them for a date range. Because the
 * index is static, the searches are stored once and every test counts the same six: apple three
 * times, pear twice and fig once. The params mirror the request attributes that the reporting
 * action sets.
 */
package org.welnodex.graphing;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeriesCollection;
import org.welnodex.Index;
import org.welnodex.Indexer;
import org.welnodex.actions.ActionTestCase;
import org.welnodex.dao.IndexDAO;

/**
 * The chart producers over searches that the search job stored.
 */
public class ProducersTest extends TestCase {

	/**
	 * Static, so the six searches are stored only once; a second run of setUp would double every
	 * count below.
	 */
	private static Index index;

	protected void setUp() throws Exception {
		if (index == null) {
			index = ActionTestCase.createIndex("reports.localhost", "/", Files.createTempDirectory("reports")
					.toString());
			// Commits an empty index so searchIndex has one to open. The counts below rely on each
			// search being stored even though it finds nothing.
			new Indexer(index.getIndexpath(), true).commitWriter();
			String[] queries = { "pear", "apple", "apple", "fig", "apple", "pear" };
			for (int i = 0; i < queries.length; i++) {
				IndexDAO.searchIndex(index.getId(), queries[i], 0, 10);
			}
		}
	}

	/**
	 * The params that reports.jsp hands the producers, as ReportingAction sets them.
	 */
	private Map params(String startdate, String enddate) {
		// Every value is a String, including the index id, as the producers get them from the
		// page.
		Map params = new HashMap();
		params.put("startdate", startdate);
		params.put("enddate", enddate);
		params.put("indexid", Long.toString(index.getId()));
		return params;
	}

	public void testSearchesPerDayCountsToday() throws Exception {
		// Using today, zero-padded, for both ends gives a series with one day that holds all six
		// searches.
		String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		TimeSeriesCollection dataset = (TimeSeriesCollection) new SearchesPerDay().produceDataset(params(today,
				today));
		assertEquals(1, dataset.getSeries(0).getItemCount());
		assertEquals(6, dataset.getSeries(0).getValue(new Day()).intValue());
	}

	public void testTop10KeywordsMostSearchedFirst() throws Exception {
		// The range runs from 1/1/2000 to today and is written unpadded, so the producers accept
		// both formats. Apple (3) comes first and pear (2) second, and the three distinct words
		// make three slices.
		DefaultPieDataset dataset = (DefaultPieDataset) new Top10Keywords().produceDataset(params("1/1/2000",
				new SimpleDateFormat("M/d/yyyy").format(new Date())));
		assertEquals("apple", dataset.getKey(0));
		assertEquals(3, dataset.getValue("apple").intValue());
		assertEquals("pear", dataset.getKey(1));
		assertEquals(3, dataset.getItemCount());
	}

	public void testRangeWithoutSearchesIsEmpty() throws Exception {
		// A year with no stored searches gives an empty series and an empty pie, not an error.
		Map params = params("01/01/2001", "12/31/2001");
		assertEquals(0, ((TimeSeriesCollection) new SearchesPerDay().produceDataset(params)).getSeries(0)
				.getItemCount());
		assertEquals(0, ((DefaultPieDataset) new Top10Keywords().produceDataset(params)).getItemCount());
	}
}
