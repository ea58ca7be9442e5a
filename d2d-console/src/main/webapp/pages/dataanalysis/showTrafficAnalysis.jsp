<%@ include file="/pages/inc.jspf"%>
By <select id="category"><option>year</option><option>month</option><option>day</option><option>hour</option><option>minute</option><option>second</option></select>
From <input id="startDate"> To <input id="endDate">
<button onclick="show()">Show</button>
<table id="traffic"></table>
<script>
function show() {
	post('trafficAnalysis_dispTranfficAnalysisByCategory.exc', {category: $('category').value, startDate: $('startDate').value, endDate: $('endDate').value}, function (t) {
		var rows = js(t), h = '';
		for (var i = 0; i < rows.length; i++) {
			h += '<tr><td>' + rows[i][0] + '</td><td>' + rows[i][1] + '</td><td><div style="background:#69c;height:10px;max-width:600px;width:' + rows[i][1] + 'px"></div></td></tr>';
		}
		$('traffic').innerHTML = h;
	});
}
</script>
</body></html>
