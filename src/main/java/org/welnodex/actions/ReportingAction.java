/*
 * Prepares the reporting page and, when a form is submitted, turns the chosen period into a start
 * date string and an end date string. Every request first gets the option lists for the period,
 * month, day, year and report selectors, plus the index list, as request attributes. When the
 * formsubmit parameter is present, the ReportingForm is validated, and if it passes, indexid,
 * startdate and enddate are filled from it. Those three attributes are set on every request, left
 * empty when nothing was submitted or validation failed, and control always goes to the success
 * forward.
 */
package org.welnodex.actions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.welnodex.Constants;
import org.welnodex.dao.IndexDAO;
import org.welnodex.forms.ReportingForm;

/**
 * Implementation of Action.
 *
 */
public class ReportingAction extends Action {

  private static final Log log = LogFactory.getLog(ReportingAction.class);

   /**
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
    public ActionForward execute(
      ActionMapping mapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response)
      throws Exception {

      // The option values here are the keys that the simple period branches below compare against;
      // lastweek and lastbusinessweek are handled there but are not offered in this list.
      Collection timeperiods = new ArrayList(); 
      timeperiods.add(new LabelValueBean("today", "today"));
      timeperiods.add(new LabelValueBean("yesterday", "yesterday"));
      timeperiods.add(new LabelValueBean("last 7 days", "last7days"));
      timeperiods.add(new LabelValueBean("this month", "thismonth"));
      timeperiods.add(new LabelValueBean("last month", "lastmonth"));
      timeperiods.add(new LabelValueBean("all time", "alltime"));
      request.setAttribute("timeperiods", timeperiods);
      Collection begin_month = new ArrayList(); 
      begin_month.add(new LabelValueBean("Jan", "1"));
      begin_month.add(new LabelValueBean("Feb", "2"));
      begin_month.add(new LabelValueBean("Mar", "3"));
      begin_month.add(new LabelValueBean("Apr", "4"));
      begin_month.add(new LabelValueBean("May", "5"));
      begin_month.add(new LabelValueBean("Jun", "6"));
      begin_month.add(new LabelValueBean("Jul", "7"));
      begin_month.add(new LabelValueBean("Aug", "8"));
      begin_month.add(new LabelValueBean("Sep", "9"));
      begin_month.add(new LabelValueBean("Oct", "10"));
      begin_month.add(new LabelValueBean("Nov", "11"));
      begin_month.add(new LabelValueBean("Dec", "12"));
      request.setAttribute("begin_month", begin_month);
      Collection begin_day = new ArrayList(); 
      for (int i = 1; i <= 31; i++) {
        begin_day.add(new LabelValueBean(Integer.toString(i), Integer.toString(i)));
      }
      request.setAttribute("begin_day", begin_day);
      Collection begin_year = new ArrayList(); 
      // Year choices start at the current year and run for ten years, so if the current year is Y
      // the lists hold Y through Y+9 and no earlier year can be picked.
      int curyear = Calendar.getInstance().get(Calendar.YEAR);
      int curyearplus10 = curyear + 10;
      for (int i = curyear; i < curyearplus10; i++) {
        begin_year.add(new LabelValueBean(Integer.toString(i), Integer.toString(i)));
      }
      request.setAttribute("begin_year", begin_year);      
      Collection end_month = new ArrayList(); 
      end_month.add(new LabelValueBean("Jan", "1"));
      end_month.add(new LabelValueBean("Feb", "2"));
      end_month.add(new LabelValueBean("Mar", "3"));
      end_month.add(new LabelValueBean("Apr", "4"));
      end_month.add(new LabelValueBean("May", "5"));
      end_month.add(new LabelValueBean("Jun", "6"));
      end_month.add(new LabelValueBean("Jul", "7"));
      end_month.add(new LabelValueBean("Aug", "8"));
      end_month.add(new LabelValueBean("Sep", "9"));
      end_month.add(new LabelValueBean("Oct", "10"));
      end_month.add(new LabelValueBean("Nov", "11"));
      end_month.add(new LabelValueBean("Dec", "12"));
      request.setAttribute("end_month", end_month);
      Collection end_day = new ArrayList(); 
      for (int i = 1; i <= 31; i++) {
        end_day.add(new LabelValueBean(Integer.toString(i), Integer.toString(i)));
      }
      request.setAttribute("end_day", end_day);
      Collection end_year = new ArrayList(); 
      for (int i = curyear; i < curyearplus10; i++) {
        end_year.add(new LabelValueBean(Integer.toString(i), Integer.toString(i)));
      }
      request.setAttribute("end_year", end_year);      
      Collection reports = new ArrayList();
      reports.add(new LabelValueBean("# of Searches", "reports.searches"));
      reports.add(new LabelValueBean("Top 10 Searches", "reports.top10keywords"));
      request.setAttribute("reports", reports);
      
      // get indexes
      request.setAttribute("indexes", IndexDAO.getIndexes());
      
      // These defaults stay empty strings when the request is not a submit or validation fails, so
      // the page still finds all three attributes.
      String indexid = "";
      String startdate = "";
      String enddate = "";

      //check if this is a formsubmit
      boolean formsubmit = false;
      // Only the presence of the formsubmit parameter matters; its value is never read.
      if (request.getParameter("formsubmit") != null) {
        formsubmit = true;
      }
      
      if (formsubmit) {
        ReportingForm reportingForm = (ReportingForm) form; 
        ActionErrors errors = reportingForm.validate(mapping, request);
        // Errors are saved even when empty; Struts' saveErrors then removes any error attribute
        // already on the request.
        saveErrors(request, errors);
        if (errors.size() == 0) {
          indexid = reportingForm.getIndexid();

          //check if date or time period being used
          if (reportingForm.getTimeperiod().equals("date")) {
            // The parts are joined as given, so March 5 becomes 3/5/ followed by the year, without
            // the leading zeros that the MM/dd/yyyy branches produce.
            startdate = reportingForm.getTimeperiod_begin_month() + "/" + reportingForm.getTimeperiod_begin_day() + "/" + reportingForm.getTimeperiod_begin_year();
            enddate = reportingForm.getTimeperiod_end_month() + "/" + reportingForm.getTimeperiod_end_day() + "/" + reportingForm.getTimeperiod_end_year();
          } else { // using time period
            //get current date and use MM/DD/YYYY format to store info
            Calendar todaydate = Calendar.getInstance();
            // A new SimpleDateFormat is created on each call, so no instance is shared between
            // concurrent requests; the class keeps mutable state while formatting.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            
            if (reportingForm.getTimeperiod_simpletimeperiod().equals("today")) {
              startdate = sdf.format(todaydate.getTime());
              enddate = sdf.format(todaydate.getTime());              
            } else if (reportingForm.getTimeperiod_simpletimeperiod().equals("yesterday")) {
              todaydate.add(Calendar.DATE, -1);
              startdate = sdf.format(todaydate.getTime());
              enddate = sdf.format(todaydate.getTime());              
            } else if (reportingForm.getTimeperiod_simpletimeperiod().equals("last7days")) {
              // The end is taken before subtracting because todaydate is changed in place; the
              // start is seven days back, so run on the 10th the range is the 3rd to the 10th.
              enddate = sdf.format(todaydate.getTime());
              todaydate.add(Calendar.DATE, -7);
              startdate = sdf.format(todaydate.getTime());
            } else if ((reportingForm.getTimeperiod_simpletimeperiod().equals("lastweek")) || (reportingForm.getTimeperiod_simpletimeperiod().equals("lastbusinessweek"))) {
              // no dates are set for these periods
            } else if (reportingForm.getTimeperiod_simpletimeperiod().equals("thismonth")) {
              enddate = sdf.format(todaydate.getTime());
              // Only the day changes and the month and year are kept, so the range runs from the
              // 1st of this month up to today.
              todaydate.set(Calendar.DATE, 1);
              startdate = sdf.format(todaydate.getTime());
            } else if (reportingForm.getTimeperiod_simpletimeperiod().equals("lastmonth")) {
              // Stepping back one month first lets Calendar clamp a day that does not exist in
              // that month, and then the day is forced to 1. getActualMaximum gives the length of
              // that month, so run on March 31 the range is 02/01 to 02/28, or 02/29 in a leap
              // year.
              todaydate.add(Calendar.MONTH, -1);
              todaydate.set(Calendar.DATE, 1);
              startdate = sdf.format(todaydate.getTime());
              todaydate.set(Calendar.DATE, todaydate.getActualMaximum(Calendar.DATE));
              enddate = sdf.format(todaydate.getTime());              
            } else { // all time - go from 1900 to 2038
              // Any value not matched above, alltime included, lands here. Only the year is
              // replaced, so month and day stay today's: run on June 15, this gives 06/15/1900 to
              // 06/15/2038.
              todaydate.set(Calendar.YEAR, 1900);
              startdate = sdf.format(todaydate.getTime());
              todaydate.set(Calendar.YEAR, 2038);
              enddate = sdf.format(todaydate.getTime());              
            }
          }
        } 
      }

      request.setAttribute("startdate", startdate);
      request.setAttribute("enddate", enddate);
      request.setAttribute("indexid", indexid);
      
      // The same forward is used whether or not the form was submitted and whether or not it had
      // errors.
      return mapping.findForward(Constants.SUCCESS_KEY);
  }

}
