<%@ include file="/pages/inc.jspf"%>
Role <s:property value="role.roleName"/>
<a href="role_showUesrForRole.exc?roleId=<s:property value="roleId"/>">Add users</a>
<button onclick="var s = picked(u, 'userId'); if (s.length) { location = 'role_removeUserFromRole.exc?roleId=<s:property value="roleId"/>&uids=' + s.join(','); }">Remove from role</button>
<script>var usersURL = 'role_loadUserOfRole.exc?roleId=<s:property value="roleId"/>';</script>
<%@ include file="/pages/system/users.jspf"%>
</body></html>
