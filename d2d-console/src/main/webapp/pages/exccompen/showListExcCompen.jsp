<%@ include file="/pages/inc.jspf"%>
ID <input id="id"> Service <input id="sid"> State <input id="compenstae"> From <input id="starttime"> To <input id="endtime">
<button onclick="query(g, 'excCompen_listExcCompen.exc', ['id', 'sid', 'compenstae', 'starttime', 'endtime'])">Query</button>
<div id="excs"></div>
<button onclick="var s = picked(g, 'id'); if (s.length) { location = 'excCompen_doDelExcCompen.exc?ids=' + s.join(','); }">Delete</button>
<script>
var g = grid('excs', 'excCompen_listExcCompen.exc', [{id: 'chk', isCheckColumn: true}, {id: 'id', header: 'ID', renderer: link('excCompen_showExcCompen.exc?id=')},
	{id: 'flowid', header: 'Flow'}, {id: 'sid', header: 'Service'}, {id: 'toid', header: 'To'}, {id: 'flowstep', header: 'Step'}, {id: 'code', header: 'Code'},
	{id: 'descr', header: 'Description'}, {id: 'state', header: 'State'}, {id: 'datetime', header: 'Time'}, {id: 'node', header: 'Node'}]);
</script>
</body></html>
