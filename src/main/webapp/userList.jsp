<%@ include file="menu.jsp" %>
<h1>Users</h1>
<form method="post" action="user.do"><input type="hidden" name="method" value="delete"/>
<table><tr><th></th><th>E-mail</th><th>Name</th><th>Modified by</th></tr>
<logic:iterate id="user" name="objects">
<tr><td><input type="checkbox" name="id" value="<bean:write name="user" property="id"/>"/></td>
<td><a href="user.do?method=edit&amp;id=<bean:write name="user" property="id"/>"><bean:write name="user" property="emailaddr"/></a></td>
<td><bean:write name="user" property="label"/></td><td><bean:write name="user" property="modifiedby"/></td></tr>
</logic:iterate>
</table>
<input type="submit" value="Delete"/></form>
