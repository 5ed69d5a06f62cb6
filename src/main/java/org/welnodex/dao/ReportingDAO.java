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
	 *            counted from the start of the day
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
				new Long(indexid), day(startDate, 0), day(endDate, 1) });
	}

	/**
	 * @param n
	 * @param indexid
	 * @param startDate
	 *            counted from the start of the day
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
				new Long(indexid), day(startDate, 0), day(endDate, 1),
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

	/**
	 * @return the start of the day that lies the given days after the date's
	 */
	private static Timestamp day(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DATE, days);
		return new Timestamp(calendar.getTimeInMillis());
	}
}
