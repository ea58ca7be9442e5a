<%@ include file="/pages/inc.jspf"%>
Name <input id="sname"> Type <input id="stype" value="<s:property value="#parameters.stype[0]"/>">
From <input id="starttime"> To <input id="endTime">
<button onclick="query(g, 'serviceList_execute.exc?isload=query', ['sname', 'stype', 'starttime', 'endTime'])">Query</button>
<a href="deployInit.exc">Deploy</a>
<div id="services"></div>
<button onclick="del()">Delete</button>
<button onclick="cfg('businessConfig')">Business config</button>
<button onclick="cfg('proxyConfig')">Proxy config</button> <span id="msg"></span>
<script>
var g = grid('services', 'serviceList_execute.exc?isload=query&stype=' + encodeURIComponent($('stype').value), [{id: 'chk', isCheckColumn: true}, {id: 'id', header: 'ID'},
	{id: 'sname', header: 'Name'}, {id: 'stype', header: 'Type'}, {id: 'state', header: 'State'}, {id: 'publisher', header: 'Publisher'},
	{id: 'publishertime', header: 'Published'}, {id: 'version', header: 'Version'}, {id: 'node', header: 'Node'}, {id: 'descr', header: 'Description'}]);
function del() {
	var s = picked(g, 'sname'), a = [];
	for (var i = 0; i < s.length; i++) { a.push({sname: s[i]}); }
	if (a.length) { post('sAdapter_deleteServiceid.exc', {deletedata: JSON.stringify(a)}, function (t) { $('msg').innerHTML = t; g.reload(); }); }
}
function cfg(m) {
	var s = picked(g, 'sname');
	if (s.length) { location = 'getSAdapter_' + m + '.exc?serviceid=' + encodeURIComponent(s[0]); }
}
</script>
</body></html>
