package org.welnodex.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * The index, period and kind of a report. The period is either a preset one
 * (timeperiod_simpletimeperiod) or, where timeperiod is "date", the typed
 * begin and end dates.
 */
public class ReportingForm extends BaseForm {

	private String indexid;

	private String reports;

	// A preset period is chosen until the page says "date".
	private String timeperiod = "simple";

	private String timeperiod_simpletimeperiod;

	private String timeperiod_begin_month;

	private String timeperiod_begin_day;

	private String timeperiod_begin_year;

	private String timeperiod_end_month;

	private String timeperiod_end_day;

	private String timeperiod_end_year;

	/**
	 * Method validate.
	 * 
	 * @param mapping
	 * @param request
	 * @return ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		required(errors, indexid, "errors.reports.indexid.required");
		required(errors, timeperiod, "errors.reports.timeperiod.required");
		if ("date".equals(timeperiod)) {
			required(errors, timeperiod_begin_month, "errors.reports.begin_month.required");
			required(errors, timeperiod_begin_day, "errors.reports.begin_day.required");
			required(errors, timeperiod_begin_year, "errors.reports.begin_year.required");
			required(errors, timeperiod_end_month, "errors.reports.end_month.required");
			required(errors, timeperiod_end_day, "errors.reports.end_day.required");
			required(errors, timeperiod_end_year, "errors.reports.end_year.required");
		} else {
			required(errors, timeperiod_simpletimeperiod, "errors.reports.timeperiod.required");
		}
		return errors;
	}

	/**
	 * @return Returns the indexid.
	 */
	public String getIndexid() {
		return indexid;
	}

	/**
	 * @param indexid
	 *            The indexid to set.
	 */
	public void setIndexid(String indexid) {
		this.indexid = indexid;
	}

	/**
	 * @return Returns the reports.
	 */
	public String getReports() {
		return reports;
	}

	/**
	 * @param reports
	 *            The reports to set.
	 */
	public void setReports(String reports) {
		this.reports = reports;
	}

	/**
	 * @return Returns the timeperiod.
	 */
	public String getTimeperiod() {
		return timeperiod;
	}

	/**
	 * @param timeperiod
	 *            The timeperiod to set.
	 */
	public void setTimeperiod(String timeperiod) {
		this.timeperiod = timeperiod;
	}

	/**
	 * @return Returns the timeperiod_simpletimeperiod.
	 */
	public String getTimeperiod_simpletimeperiod() {
		return timeperiod_simpletimeperiod;
	}

	/**
	 * @param timeperiod_simpletimeperiod
	 *            The timeperiod_simpletimeperiod to set.
	 */
	public void setTimeperiod_simpletimeperiod(String timeperiod_simpletimeperiod) {
		this.timeperiod_simpletimeperiod = timeperiod_simpletimeperiod;
	}

	/**
	 * @return Returns the timeperiod_begin_month.
	 */
	public String getTimeperiod_begin_month() {
		return timeperiod_begin_month;
	}

	/**
	 * @param timeperiod_begin_month
	 *            The timeperiod_begin_month to set.
	 */
	public void setTimeperiod_begin_month(String timeperiod_begin_month) {
		this.timeperiod_begin_month = timeperiod_begin_month;
	}

	/**
	 * @return Returns the timeperiod_begin_day.
	 */
	public String getTimeperiod_begin_day() {
		return timeperiod_begin_day;
	}

	/**
	 * @param timeperiod_begin_day
	 *            The timeperiod_begin_day to set.
	 */
	public void setTimeperiod_begin_day(String timeperiod_begin_day) {
		this.timeperiod_begin_day = timeperiod_begin_day;
	}

	/**
	 * @return Returns the timeperiod_begin_year.
	 */
	public String getTimeperiod_begin_year() {
		return timeperiod_begin_year;
	}

	/**
	 * @param timeperiod_begin_year
	 *            The timeperiod_begin_year to set.
	 */
	public void setTimeperiod_begin_year(String timeperiod_begin_year) {
		this.timeperiod_begin_year = timeperiod_begin_year;
	}

	/**
	 * @return Returns the timeperiod_end_month.
	 */
	public String getTimeperiod_end_month() {
		return timeperiod_end_month;
	}

	/**
	 * @param timeperiod_end_month
	 *            The timeperiod_end_month to set.
	 */
	public void setTimeperiod_end_month(String timeperiod_end_month) {
		this.timeperiod_end_month = timeperiod_end_month;
	}

	/**
	 * @return Returns the timeperiod_end_day.
	 */
	public String getTimeperiod_end_day() {
		return timeperiod_end_day;
	}

	/**
	 * @param timeperiod_end_day
	 *            The timeperiod_end_day to set.
	 */
	public void setTimeperiod_end_day(String timeperiod_end_day) {
		this.timeperiod_end_day = timeperiod_end_day;
	}

	/**
	 * @return Returns the timeperiod_end_year.
	 */
	public String getTimeperiod_end_year() {
		return timeperiod_end_year;
	}

	/**
	 * @param timeperiod_end_year
	 *            The timeperiod_end_year to set.
	 */
	public void setTimeperiod_end_year(String timeperiod_end_year) {
		this.timeperiod_end_year = timeperiod_end_year;
	}
}
