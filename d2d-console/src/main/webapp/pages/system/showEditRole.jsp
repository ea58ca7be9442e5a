<%@ include file="/pages/inc.jspf"%>
<form action="role_doUpdateRole.exc" method="post">
<input type="hidden" name="roleId" value="<s:property value="role.roleId"/>">
Name <input name="roleName" value="<s:property value="role.roleName"/>"> Remark <input name="remark" value="<s:property value="role.remark"/>">
State <select name="state"><option value="1">enabled</option><option value="0" <s:if test="role.state==0">selected</s:if>>disabled</option></select>
<input type="submit" value="Save">
</form>
</body></html>
