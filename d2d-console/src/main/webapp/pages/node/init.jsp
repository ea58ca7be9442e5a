<%@ include file="/pages/inc.jspf"%>
<table border="1" cellspacing="0"><tr><th>ID</th><th>Name</th><th>Host</th><th>User</th><th>Type</th><th>State</th></tr>
<s:iterator value="#request.nodelist"><tr><td><s:property value="id"/></td><td><s:property value="name"/></td><td><s:property value="host"/></td>
<td><s:property value="user"/></td><td><s:property value="nodetype"/></td><td><s:property value="state"/></td></tr></s:iterator>
</table>
</body></html>
