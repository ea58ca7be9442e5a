<%@ include file="/pages/inc.jspf"%>
Proxy service <b id="sid"><s:property value="serviceid"/></b>,
in protocol: <s:property value="pinp.name"/> <s:property value="pinp.type"/> <s:property value="pinp.host"/>:<s:property value="pinp.port"/><br>
Description <input id="servicedecr"><br>
Request adapter <input id="requestAdapter" value="<s:property value="dataAdapters.requestAdapter"/>"><br>
Target business service <input id="targetsid" value="<s:property value="dataAdapters.targetServiceid"/>"><br>
Response adapter <input id="responseAdapter" value="<s:property value="dataAdapters.responseAdapter"/>"><br>
<div id="ps"></div>
<button onclick="save()">Save</button> <span id="msg"></span>
<script>
var g = grid('ps', 'sProtocolList.exc', [{id: 'chk', isCheckColumn: true}, {id: 'id', header: 'ID'}, {id: 'desc', header: 'Description'},
	{id: 'type', header: 'Type'}, {id: 'host', header: 'Host'}, {id: 'port', header: 'Port'}, {id: 'name', header: 'Name'}, {id: 'charset', header: 'Charset'}]);
function save() {
	var p = g.getSelectedRecords()[0];
	if (!p) { return; }
	var d = {serviceid: $('sid').textContent, servicedecr: encodeURIComponent($('servicedecr').value), inpdata: {pid: p.id, ptype: 'psin'},
		requestAdapter: $('requestAdapter').value, targetsid: $('targetsid').value, responseAdapter: $('responseAdapter').value};
	post('sAdapter_proxyConfig.exc', {guidedata: JSON.stringify(d)}, function (t) { $('msg').innerHTML = t == 'undefine' ? 'No metadata for this service' : 'Saved'; });
}
</script>
</body></html>
