<%@ include file="menu.jsp" %>
<h1>Preferences</h1>
<html:form action="/preferences">
<p>E-mail <html:text property="emailaddr"/></p>
<p>Password <html:password property="password"/></p>
<p>Name <html:text property="label"/></p>
<html:submit value="Save"/>
</html:form>
