<%@ include file="menu.jsp" %>
<h1>Search</h1>
<html:form action="/search" method="get">
<html:select property="indexid"><html:option value="">choose an index</html:option>
<html:options collection="indexes" property="id" labelProperty="host"/></html:select>
<html:text property="query"/> <html:submit value="Search"/>
</html:form>
