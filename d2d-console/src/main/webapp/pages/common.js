function $(id) { return document.getElementById(id); }
function js(text) { return new Function('return ' + text)(); }
function post(url, data, cb) {
	var x = new XMLHttpRequest(), p = [];
	for (var k in data) { p.push(encodeURIComponent(k) + '=' + encodeURIComponent(data[k] == null ? '' : data[k])); }
	x.open('POST', url);
	x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
	x.onload = function () { if (cb) { cb(x.responseText); } };
	x.send(p.join('&'));
}
function grid(id, url, cols) {
	var g = new Sigma.Grid({id: id, container: id, loadURL: url, columns: cols, pageSize: 15, toolbarContent: 'nav | csv xls pdf'});
	Sigma.Util.onLoad(Sigma.Grid.render(g));
	return g;
}
function query(g, url, names) {
	var p = [];
	for (var i = 0; i < names.length; i++) { p.push(names[i] + '=' + encodeURIComponent($(names[i]).value)); }
	g.loadURL = url + (url.indexOf('?') < 0 ? '?' : '&') + p.join('&');
	g.pageNum = 1;
	g.reload();
}
function picked(g, key) {
	var r = g.getSelectedRecords(), a = [];
	for (var i = 0; i < r.length; i++) { a.push(r[i][key]); }
	return a;
}
function link(url) { return function (v) { return '<a href="' + url + encodeURIComponent(v) + '">' + v + '</a>'; }; }
