<%@ include file="/pages/inc.jspf"%>
<s:if test="#request.result=='do'">Users added.</s:if>
<a href="role_showUesrOfRole.exc?roleId=<s:property value="roleId"/>">Users of the role</a>
<button onclick="var s = picked(u, 'userId'); if (s.length) { location = 'role_addUserToRole.exc?roleId=<s:property value="roleId"/>&uid=' + s.join(','); }">Add to role</button>
<script>var usersURL = 'role_loadUserForRole.exc';</script>
<%@ include file="/pages/system/users.jspf"%>
</body></html>
