<%@ include file="/pages/inc.jspf"%>
<s:if test="#request.message!=null"><s:property value="#request.message"/></s:if>
<s:else>
<s:property value="#request.excCompen.id"/> <s:property value="#request.excCompen.sid"/> <s:property value="#request.excCompen.state"/>
<s:property value="#request.excCompen.descr"/><br>
<s:if test="#request.colsConfig!=null">
Rows: <s:property value="#request.length"/>
<div id="rows"></div>
<button onclick="g.save()">Save changes</button>
<script>
var g = new Sigma.Grid({id: 'rows', container: 'rows', dataset: {<s:property value="#request.fields" escapeHtml="false"/>}, columns: [<s:property value="#request.colsConfig" escapeHtml="false"/>],
	loadURL: 'excCompen_showData.exc?id=<s:property value="id"/>', saveURL: 'excCompen_updatePageExcompen.exc?id=<s:property value="id"/>',
	pageSize: 15, toolbarContent: 'nav | csv xls pdf'});
Sigma.Util.onLoad(Sigma.Grid.render(g));
</script>
</s:if>
<s:else>
<textarea id="data" rows="12" cols="100"><s:property value="#request.fields"/></textarea><br>
<button onclick="post('excCompen_updateExcompen.exc', {id: '<s:property value="id"/>', data: $('data').value}, function () { $('msg').innerHTML = 'Saved'; })">Save changes</button>
</s:else>
<button onclick="run(true)">Re-run</button> <button onclick="run(false)">Discard</button> <span id="msg"></span>
<script>
function run(status) {
	post('excCompen_excuteManualExcompen.exc', {id: '<s:property value="id"/>', status: status}, function (t) { $('msg').innerHTML = t ? js(t).state : 'Done'; });
}
</script>
</s:else>
</body></html>
