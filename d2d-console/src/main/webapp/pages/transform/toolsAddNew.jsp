<%@ include file="/pages/inc.jspf"%>
Service <input id="serviceId" value="<s:property value="#parameters.serviceId[0]"/>">
<button onclick="get('toolsAdd_getConfigByServiceId.exc', {serviceId: $('serviceId').value}, 'configXml')">Load config</button><br>
Source service <input id="sourceServiceId"> meta type <input id="sourceMetaType"><br>
Target service <input id="targetServiceId"> meta type <input id="targetMetaType">
<button onclick="get('toolsAdd_getMetadataForMapping.exc', {sourceServiceId: $('sourceServiceId').value, sourceMetaType: $('sourceMetaType').value,
	targetServiceId: $('targetServiceId').value, targetMetaType: $('targetMetaType').value}, 'meta')">Load metadata</button><br>
Metadata<br><textarea id="meta" rows="8" cols="100" readonly></textarea><br>
Mapping type <input id="mappingType"><br>
Mapping XML<br><textarea id="mappingXml" rows="8" cols="100"></textarea><br>
Tool config XML<br><textarea id="configXml" rows="8" cols="100"></textarea><br>
<button onclick="save()">Save</button> <span id="msg"></span>
<script>
function get(url, data, target) { post(url, data, function (t) { $(target).value = t; }); }
function save() {
	var keys = ['serviceId', 'sourceServiceId', 'targetServiceId', 'mappingType', 'mappingXml', 'configXml'], d = {};
	for (var i = 0; i < keys.length; i++) { d[keys[i]] = $(keys[i]).value; }
	post('toolsAdd_addMetadataForMapping.exc', d, function () { $('msg').innerHTML = 'Saved'; });
}
</script>
</body></html>
