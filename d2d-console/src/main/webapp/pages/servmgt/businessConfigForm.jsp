<%@ include file="/pages/inc.jspf"%>
Business service <b id="sid"><s:property value="serviceid"/></b>,
out protocol: <s:property value="poutp.name"/> <s:property value="poutp.type"/> <s:property value="poutp.host"/>:<s:property value="poutp.port"/><br>
Description <input id="servicedecr"><br>
<div id="ps"></div>
<button onclick="save()">Save</button> <span id="msg"></span>
<script>
var g = grid('ps', 'rProtocolList.exc', [{id: 'chk', isCheckColumn: true}, {id: 'id', header: 'ID'}, {id: 'desc', header: 'Description'},
	{id: 'type', header: 'Type'}, {id: 'host', header: 'Host'}, {id: 'port', header: 'Port'}, {id: 'name', header: 'Name'}, {id: 'charset', header: 'Charset'}]);
function save() {
	var p = g.getSelectedRecords()[0];
	if (!p) { return; }
	var d = {serviceid: $('sid').textContent, servicedecr: $('servicedecr').value, outpdata: {pid: p.id, ptype: 'psout'}};
	post('sAdapter_businessConfig.exc', {guidedata: JSON.stringify(d)}, function (t) { $('msg').innerHTML = t == 'undefine' ? 'No metadata for this service' : 'Saved'; });
}
</script>
</body></html>
