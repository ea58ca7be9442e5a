<%@ include file="/pages/inc.jspf"%>
<form action="deployment.exc" method="post">
Deployment mode: <s:property value="nodekey"/><br>
<label><input type="radio" name="deployment" value="embedded" <s:if test="nodekey=='embedded'">checked</s:if>>embedded</label>
<label><input type="radio" name="deployment" value="outside" <s:if test="nodekey=='outside'">checked</s:if>>central (outside)</label>
<input type="submit" value="Save">
</form>
<s:if test="#request.nodelist!=null">
<div id="nodes"></div>
<script>grid('nodes', 'nodeList.exc', [{id: 'id', header: 'ID'}, {id: 'name', header: 'Name'}, {id: 'host', header: 'Host'},
	{id: 'user', header: 'User'}, {id: 'nodetype', header: 'Type'}, {id: 'state', header: 'State'}]);</script>
</s:if>
</body></html>
