<%@ include file="menu.jsp" %>
<logic:present name="document">
<p>The archived copy of <bean:write name="document" property="url"/>, from the index of
<bean:write name="index" property="host"/>:</p>
<hr/>
<bean:write name="document" property="body" filter="false"/>
</logic:present>
