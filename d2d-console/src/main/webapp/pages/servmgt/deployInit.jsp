<%@ include file="/pages/inc.jspf"%>
Deployment mode: <s:property value="deploymenttype"/>
<form id="up" enctype="multipart/form-data">Bundle jar <input type="file" name="resume_file">
<button type="button" onclick="upload()">Upload</button></form>
<div id="msg"></div>
<form action="deploy.exc" method="post" id="dep" style="display:none">
<input type="hidden" name="sdata">
Type <select name="stype"><option>business</option><option <s:if test="stype=='base'">selected</s:if>>base</option></select>
<input type="submit" value="Deploy">
</form>
<script>
function upload() {
	var x = new XMLHttpRequest();
	x.open('POST', 'uploadBundle.exc');
	x.onload = function () {
		var t = x.responseText;
		if (t == 'exist' || t == 'standard' || t == '') {
			$('msg').innerHTML = t == 'exist' ? 'Bundle already installed' : 'Not a service bundle';
			return;
		}
		var c = js(t)[1].components, h = [];
		for (var i = 0; i < c.length; i++) { h.push(c[i].sname + ' ' + c[i].version + ' ' + c[i].description); }
		$('msg').innerHTML = h.join('<br>');
		$('dep').sdata.value = t;
		$('dep').style.display = '';
	};
	x.send(new FormData($('up')));
}
</script>
</body></html>
