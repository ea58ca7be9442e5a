<%@ include file="/pages/inc.jspf"%>
<script src="${pageContext.request.contextPath}/stubs/dtree/dtree.js"></script>
<form action="permission_showListPermission.exc">Role <input name="roleId" value="<s:property value="roleId"/>"> <input type="submit" value="Show"></form>
<form action="permission_doSavePermission.exc" method="post" onsubmit="collect(this)">
<input type="hidden" name="roleId" value="<s:property value="roleId"/>"><input type="hidden" name="fids">
<script>
d = new dTree('d');
d.config.check = true;
d.checked = '<s:property value="RPermission"/>';
<s:property value="functionString" escapeHtml="false"/>
d.draw();
function collect(f) {
	var b = document.getElementsByName('fid'), a = [];
	for (var i = 0; i < b.length; i++) { if (b[i].checked) { a.push(b[i].value); } }
	f.fids.value = a.join(',');
}
</script>
<input type="submit" value="Save">
</form>
</body></html>
