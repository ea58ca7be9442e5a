<%@ include file="/pages/inc.jspf"%>
<table border="1" cellspacing="0">
<tr><th>Router</th><td><s:property value="#request.routerName"/></td></tr>
<tr><th>Bind address</th><td><s:property value="#request.routerBindAddress"/></td></tr>
<tr><th>User</th><td><s:property value="#request.routerUsername"/></td></tr>
<tr><th>Groups</th><td><s:property value="#request.routerGroups"/></td></tr>
</table>
<div id="queues"></div>
<script>grid('queues', 'currentNode_noderouterinfo.exc', [{id: 'id', header: 'ID'}, {id: 'name', header: 'Queue'},
	{id: 'user', header: 'User'}, {id: 'type', header: 'Type'}]);</script>
</body></html>
