<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><title>Welnodex</title></head><body>
<p><a href="search.do">Search</a>
<logic:present name="adminuser" scope="session">
| <a href="indexView.do">Indexes</a> | <a href="indexAdd.do">Add index</a>
| <a href="user.do?method=list">Users</a> | <a href="user.do?method=add">Add user</a>
| <a href="reporting.do">Reports</a> | <a href="preferences.do">Preferences</a>
| <a href="logout.do">Log out</a>
</logic:present>
<logic:notPresent name="adminuser" scope="session">| <a href="login.do">Log in</a></logic:notPresent>
</p>
<html:errors/>
