<%@ include file="menu.jsp" %>
<%@ taglib uri="/WEB-INF/cewolf.tld" prefix="cewolf" %>
<h1>Reports</h1>
<html:form action="/reporting">
<input type="hidden" name="formsubmit" value="true"/>
<p>Index <html:select property="indexid"><html:option value="">choose an index</html:option>
<html:options collection="indexes" property="id" labelProperty="host"/></html:select></p>
<p><html:radio property="timeperiod" value="simple"/> Period
<html:select property="timeperiod_simpletimeperiod"><html:options collection="timeperiods" property="value" labelProperty="label"/></html:select></p>
<p><html:radio property="timeperiod" value="date"/> From
<html:select property="timeperiod_begin_month"><html:options collection="begin_month" property="value" labelProperty="label"/></html:select>
<html:select property="timeperiod_begin_day"><html:options collection="begin_day" property="value" labelProperty="label"/></html:select>
<html:select property="timeperiod_begin_year"><html:options collection="begin_year" property="value" labelProperty="label"/></html:select>
to
<html:select property="timeperiod_end_month"><html:options collection="end_month" property="value" labelProperty="label"/></html:select>
<html:select property="timeperiod_end_day"><html:options collection="end_day" property="value" labelProperty="label"/></html:select>
<html:select property="timeperiod_end_year"><html:options collection="end_year" property="value" labelProperty="label"/></html:select></p>
<p>Report <html:select property="reports"><html:options collection="reports" property="value" labelProperty="label"/></html:select>
<html:submit value="Show"/></p>
</html:form>
<logic:notEmpty name="indexid">
<jsp:useBean id="searchesPerDay" class="org.welnodex.graphing.SearchesPerDay"/>
<jsp:useBean id="top10Keywords" class="org.welnodex.graphing.Top10Keywords"/>
<% String producer = "reports.top10keywords".equals(((org.welnodex.forms.ReportingForm) request.getAttribute("reportingForm")).getReports())
	? "top10Keywords" : "searchesPerDay"; %>
<cewolf:chart id="chart" type='<%= producer.equals("top10Keywords") ? "pie" : "timeseries" %>'
	title='<%= producer.equals("top10Keywords") ? "Top 10 keywords" : "Searches per day" %>' xaxislabel="Day" yaxislabel="Searches">
<cewolf:data><cewolf:producer id="<%= producer %>">
<cewolf:param name="startdate" value='<%= (String) request.getAttribute("startdate") %>'/>
<cewolf:param name="enddate" value='<%= (String) request.getAttribute("enddate") %>'/>
<cewolf:param name="indexid" value='<%= (String) request.getAttribute("indexid") %>'/>
</cewolf:producer></cewolf:data>
</cewolf:chart>
<p><cewolf:img chartid="chart" renderer="cewolf" width="600" height="400"/></p>
</logic:notEmpty>
