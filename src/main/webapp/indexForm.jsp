<%@ include file="menu.jsp" %>
<h1>Index</h1>
<html:form action='<%= request.getParameter("id") == null ? "/indexAdd" : "/indexMaster" %>'>
<logic:present parameter="id"><input type="hidden" name="method" value="edit"/>
<input type="hidden" name="id" value="<%= Long.valueOf(request.getParameter("id")) %>"/></logic:present>
<p>Host <html:text property="host"/> (such as www.example.org or localhost:8000)</p>
<p>Path <html:text property="path"/> (such as /)</p>
<p>Index folder <html:text property="indexpath" size="60"/></p>
<html:submit value="Save"/>
</html:form>
