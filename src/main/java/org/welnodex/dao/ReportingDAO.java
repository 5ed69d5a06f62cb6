package org.welnodex.dao;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the stored searches for the charts.
 */
public class ReportingDAO extends BaseDAO {

	/**
	 * @param indexid
	 * @param startDate
	 * @param endDate
	 *            counted through the whole day
	 * @return day ("yyyy-MM-dd") to the count of searches, both as text
	 * @throws Exception
	 */
	public static Map getSearches(long indexid, Date startDate, Date endDate)
			throws Exception {
		return counts("SELECT CAST(datetimecreated AS DATE), COUNT(*) FROM searches "
				+ "WHERE indexid = ? AND datetimecreated >= ? AND datetimecreated < ? "
				+ "GROUP BY CAST(datetimecreated AS DATE) ORDER BY 1", new Object[] {
				new Long(indexid), new Timestamp(startDate.getTime()), dayAfter(endDate) });
	}

	/**
	 * @param n
	 * @param indexid
	 * @param startDate
	 * @param endDate
	 *            counted through the whole day
	 * @return the n most searched keywords to their counts, both as text, most
	 *         first
	 * @throws Exception
	 */
	public static Map getTopNKeywords(int n, long indexid, Date startDate,
			Date endDate) throws Exception {
		return counts("SELECT keyword, COUNT(*) FROM searches "
				+ "WHERE indexid = ? AND datetimecreated >= ? AND datetimecreated < ? "
				+ "GROUP BY keyword ORDER BY 2 DESC, 1 LIMIT ?", new Object[] {
				new Long(indexid), new Timestamp(startDate.getTime()), dayAfter(endDate),
				new Integer(n) });
	}

	private static Map counts(String sql, Object[] params) throws Exception {
		Map counts = new LinkedHashMap();
		for (Iterator i = rows(sql, params).iterator(); i.hasNext();) {
			Iterator values = ((Map) i.next()).values().iterator();
			counts.put(values.next().toString(), values.next().toString());
		}
		return counts;
	}

	private static Timestamp dayAfter(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);
		return new Timestamp(calendar.getTimeInMillis());
	}
}
