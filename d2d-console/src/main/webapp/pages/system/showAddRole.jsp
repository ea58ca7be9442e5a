<%@ include file="/pages/inc.jspf"%>
<form action="role_doSaveRole.exc" method="post" onsubmit="this.uids.value = picked(u, 'userId').join(',')">
<input type="hidden" name="roleId" value="<s:property value="roleId"/>"><input type="hidden" name="uids">
Name <input name="roleName"> Remark <input name="remark">
State <select name="state"><option value="1">enabled</option><option value="0">disabled</option></select>
<input type="submit" value="Save"><br>Users of the new role:
</form>
<script>var usersURL = 'role_loadUserForRole.exc';</script>
<%@ include file="/pages/system/users.jspf"%>
</body></html>
