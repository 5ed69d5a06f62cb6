<%@ include file="menu.jsp" %>
<h1>User</h1>
<html:form action="/user">
<logic:present parameter="id"><input type="hidden" name="method" value="edit"/>
<input type="hidden" name="id" value="<%= Long.valueOf(request.getParameter("id")) %>"/></logic:present>
<logic:notPresent parameter="id"><input type="hidden" name="method" value="add"/></logic:notPresent>
<p>E-mail <html:text property="emailaddr"/></p>
<p>Password <html:password property="password"/></p>
<p>Name <html:text property="label"/></p>
<html:submit value="Save"/>
</html:form>
