<%@ include file="/pages/inc.jspf"%>
<form action="configTask.exc" method="post" onsubmit="return build(this)">
<input type="hidden" name="guidedata">
Proxy service <input id="serviceid"> (pick below)<div id="ps"></div>
Task name <input id="taskname"><br>
Exchange mode <select id="exchangemode"><option>append</option><option>copy</option><option>move</option><option>insert</option></select><br>
<label><input type="radio" name="taskmodetype" value="again" checked>repeat</label>
<label><input type="radio" name="taskmodetype" value="onece">once</label><br>
Repeat: <select id="frequency"><option>everyday</option><option>everyweek</option><option>everymonth</option></select>
every <input id="cyclevalue" size="3"><select id="cyclename"><option value="S">s</option><option value="M">min</option><option value="H">h</option></select>
days of month <input id="date" size="8"> weekdays (0-6) <input id="week" size="8"><br>
start <input id="starttime" value="<%=new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())%> <s:property value="nowtime"/>">
end <input id="endtime"><br>
Once: date <input id="oncedate"> time <input id="oncetime" value="<s:property value="nowtime"/>"><br>
<s:if test="deploymenttype!='embedded'">Node <select id="nodeid"><s:iterator value="nodelist"><option value="<s:property value="id"/>"><s:property value="name"/></option></s:iterator></select><br></s:if>
<input type="submit" value="Create task">
</form>
<script>
grid('ps', 'serviceList_servicePullList.exc', [{id: 'sname', header: 'Service', renderer: function (v) {
	return '<a href="javascript:void(0)" onclick="$(\'serviceid\').value=this.innerHTML">' + v + '</a>'; }},
	{id: 'stype', header: 'Type'}, {id: 'descr', header: 'Description'}]);
function build(f) {
	var keys = ['serviceid', 'taskname', 'exchangemode', 'frequency', 'cyclevalue', 'cyclename', 'date', 'week', 'starttime', 'endtime', 'oncedate', 'oncetime', 'nodeid'];
	var g = {taskmodetype: f.taskmodetype.value};
	for (var i = 0; i < keys.length; i++) { g[keys[i]] = $(keys[i]) ? $(keys[i]).value : ''; }
	f.guidedata.value = JSON.stringify(g);
	return true;
}
</script>
</body></html>
