<%@ include file="search.jsp" %>
<%@ page import="java.net.URLEncoder" %>
<bean:define id="result" name="result" type="org.welnodex.SearchResult"/>
<% String more = "search.do?indexid=" + result.getIndexid() + "&amp;query="
	+ URLEncoder.encode(result.getQuery(), "UTF-8") + "&amp;start="; %>
<p><bean:write name="result" property="length"/> pages matched, found in
<bean:write name="result" property="searchtime"/> seconds.</p>
<logic:iterate id="document" name="result" property="documents" type="org.welnodex.HTMLDocument">
<p><a href="<bean:write name="document" property="url"/>"><bean:write name="document" property="title"/></a><br/>
<bean:write name="document" property="summary"/><br/>
<a href="search.do?indexid=<%= document.getIndexid() %>&amp;url=<%= URLEncoder.encode(document.getUrl(), "UTF-8") %>">cached</a></p>
</logic:iterate>
<% if (result.getStartindex() > 0) { %>
<a href="<%= more + Math.max(0, result.getStartindex() - result.getRequestCount()) %>">Previous</a>
<% } if (result.getStartindex() + result.getRequestCount() < result.getLength()) { %>
<a href="<%= more + (result.getStartindex() + result.getRequestCount()) %>">Next</a>
<% } %>
