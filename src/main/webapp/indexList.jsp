<%@ include file="menu.jsp" %>
<h1>Indexes</h1>
<form method="get" action="indexView.do">Host <select name="hostname"><option value="">all</option>
<logic:iterate id="host" name="hosts"><option><bean:write name="host"/></option></logic:iterate>
</select> <input type="submit" value="Show"/></form>
<form method="post" action="indexMaster.do">
<table><tr><th></th><th>Host</th><th>Path</th><th>Index folder</th><th></th></tr>
<logic:iterate id="index" name="indexes">
<tr><td><input type="checkbox" name="id" value="<bean:write name="index" property="id"/>"/></td>
<td><bean:write name="index" property="host"/></td><td><bean:write name="index" property="path"/></td>
<td><bean:write name="index" property="indexpath"/></td>
<td><a href="indexMaster.do?method=edit&amp;id=<bean:write name="index" property="id"/>">edit</a></td></tr>
</logic:iterate>
</table>
<button name="method" value="spider">Spider</button> <button name="method" value="delete">Delete</button>
</form>
