<%@ include file="/pages/inc.jspf"%>
Name <input id="taskname"> State <input id="taskstate"> Mode <input id="taskmode"> Exchange <input id="exchangemode">
<button onclick="query(g, 'taskList.exc?isload=query', ['taskname', 'taskstate', 'taskmode', 'exchangemode'])">Query</button>
<div id="tasks"></div>
<button onclick="run('startup_starttask.exc', 'startdata')">Start</button>
<button onclick="run('startup_stopTask.exc', 'stopdata')">Stop</button>
<button onclick="run('deleteTask.exc', 'deletedata')">Delete</button> <span id="msg"></span>
<script>
var g = grid('tasks', 'taskList.exc', [{id: 'chk', isCheckColumn: true}, {id: 'id', header: 'ID', renderer: link('taskview.exc?id=')},
	{id: 'taskname', header: 'Name'}, {id: 'taskstate', header: 'State'}, {id: 'exchangemode', header: 'Exchange'}, {id: 'taskmode', header: 'Mode'},
	{id: 'serviceid', header: 'Service'}, {id: 'node', header: 'Node'}, {id: 'user', header: 'User'}, {id: 'ctime', header: 'Created'}]);
function run(url, name) {
	var ids = picked(g, 'id'), a = [], data = {};
	for (var i = 0; i < ids.length; i++) { a.push({id: ids[i]}); }
	if (!a.length) { return; }
	data[name] = JSON.stringify(a);
	post(url, data, function (t) { $('msg').innerHTML = js(t).task || ''; g.reload(); });
}
</script>
</body></html>
