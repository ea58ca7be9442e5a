<%@ include file="/pages/inc.jspf"%>
Service <input id="serviceid">
<button onclick="location = 'getSAdapter_businessConfig.exc?serviceid=' + encodeURIComponent($('serviceid').value)">Business config</button>
<button onclick="location = 'getSAdapter_proxyConfig.exc?serviceid=' + encodeURIComponent($('serviceid').value)">Proxy config</button>
</body></html>
