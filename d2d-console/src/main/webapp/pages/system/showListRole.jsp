<%@ include file="/pages/inc.jspf"%>
Role <input id="roleName"> <button onclick="query(g, 'role_listRole.exc', ['roleName'])">Query</button>
<a href="role_showAddRole.exc">Add</a>
<div id="roles"></div>
<button onclick="var r = picked(g, 'roleId'); if (r.length) { location = 'role_removeRole.exc?uids=' + r.join(','); }">Delete</button>
<script>
var g = grid('roles', 'role_listRole.exc', [{id: 'chk', isCheckColumn: true}, {id: 'roleId', header: 'ID', renderer: function (v) {
	return v + ' <a href="role_showEditRole.exc?roleId=' + v + '">edit</a> <a href="role_showUesrOfRole.exc?roleId=' + v
		+ '">users</a> <a href="permission_showListPermission.exc?roleId=' + v + '">permissions</a>'; }},
	{id: 'roleName', header: 'Name'}, {id: 'remark', header: 'Remark'}, {id: 'state', header: 'State'}]);
</script>
</body></html>
