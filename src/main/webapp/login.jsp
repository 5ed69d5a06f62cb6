<%@ include file="menu.jsp" %>
<h1>Log in</h1>
<html:form action="/login">
<p>E-mail <html:text property="emailaddr"/></p>
<p>Password <html:password property="password" redisplay="false"/></p>
<html:submit value="Log in"/>
</html:form>
