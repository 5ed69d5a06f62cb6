<%@ include file="menu.jsp" %>
<h1>Welnodex</h1>
<p>Search the crawled sites, or log in to manage the indexes, users and reports.</p>
