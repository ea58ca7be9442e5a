<%@ include file="/pages/inc.jspf"%>
Service <input id="sname"> From <input id="starttime"> To <input id="endTime">
<button onclick="query(g, 'transformlist.exc?isload=query', ['sname', 'starttime', 'endTime'])">Query</button>
<a href="toolsAdd_toolsAddNew.exc">New mapping</a>
<div id="trans"></div>
<script>
var g = grid('trans', 'transformlist.exc', [{id: 'id', header: 'ID', renderer: link('toolsAdd_toolsAddNew.exc?serviceId=')},
	{id: 'sourceID', header: 'Source'}, {id: 'targetID', header: 'Target'}, {id: 'publisher', header: 'Publisher'},
	{id: 'publishertime', header: 'Published'}, {id: 'descr', header: 'Description'}]);
</script>
</body></html>
