/*
 * Stand-in for Sigma Grid (gt_grid_all.js), which no package registry serves.
 * Only what the d2d console pages call: new Sigma.Grid(option), Sigma.Grid.render(grid),
 * Sigma.Util.onLoad(fn), grid.reload(), grid.getSelectedRecords(), grid.save(), grid.exportGrid(type).
 * Load: POSTs _gt_json={pageInfo,columnInfo,...} to loadURL, reads {pageInfo:{totalRowNum},data:[..]}.
 * Export: POSTs the same with exportType csv|xls|pdf and exportFileName (the reply is a download).
 * Save: POSTs _gt_json={updatedRecords:[..]} to saveURL (columns with an editor are editable).
 */
var Sigma = {Util: {}};
Sigma.Util.onLoad = function (fn) {
	if (document.readyState == 'complete') { fn(); } else { window.addEventListener('load', fn); }
};
Sigma.Grid = function (option) {
	for (var k in option) { this[k] = option[k]; }
	this.pageSize = this.pageSize || 15;
	this.pageNum = 1;
	this.totalRowNum = 0;
	this.data = [];
	this.updated = {};
};
Sigma.Grid.render = function (grid) {
	return function () { grid.reload(); };
};
Sigma.Grid.prototype = {
	columnInfo: function () {
		var info = [];
		for (var i = 0; i < this.columns.length; i++) {
			var c = this.columns[i];
			if (!c.isCheckColumn) {
				info.push({id: c.id, header: c.header || c.id, fieldName: c.id, hidden: false, exportable: true});
			}
		}
		return info;
	},
	request: function (extra) {
		var start = (this.pageNum - 1) * this.pageSize + 1;
		var req = {recordType: 'object', action: 'load', remotePaging: true, parameters: {}, sortInfo: [], filterInfo: [],
			pageInfo: {pageSize: this.pageSize, pageNum: this.pageNum, totalRowNum: -1, startRowNum: start, endRowNum: start + this.pageSize - 1},
			columnInfo: this.columnInfo()};
		for (var k in extra) { req[k] = extra[k]; }
		return req;
	},
	reload: function () {
		var grid = this, x = new XMLHttpRequest();
		x.open('POST', this.loadURL);
		x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
		x.onload = function () {
			var reply = new Function('return ' + x.responseText)();
			grid.totalRowNum = reply.pageInfo.totalRowNum;
			grid.data = reply.data;
			grid.updated = {};
			grid.draw();
		};
		x.send('_gt_json=' + encodeURIComponent(JSON.stringify(this.request({}))));
	},
	exportGrid: function (type) {
		var f = document.createElement('form');
		f.method = 'post';
		f.action = this.exportURL || this.loadURL;
		var i = document.createElement('input');
		i.type = 'hidden';
		i.name = '_gt_json';
		i.value = JSON.stringify(this.request({exportType: type, exportFileName: (this.id || 'grid') + '.' + type}));
		f.appendChild(i);
		document.body.appendChild(f);
		f.submit();
		document.body.removeChild(f);
	},
	save: function () {
		var rows = [];
		for (var n in this.updated) { rows.push(this.data[n]); }
		var grid = this, x = new XMLHttpRequest();
		x.open('POST', this.saveURL);
		x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
		x.onload = function () { grid.reload(); };
		x.send('_gt_json=' + encodeURIComponent(JSON.stringify({recordType: 'object', action: 'save', fieldsName: [],
			insertedRecords: [], updatedRecords: rows, deletedRecords: []})));
	},
	getSelectedRecords: function () {
		var sel = [], boxes = document.getElementsByName(this.id + '_chk');
		for (var i = 0; i < boxes.length; i++) {
			if (boxes[i].checked) { sel.push(this.data[boxes[i].value]); }
		}
		return sel;
	},
	go: function (n) {
		var last = Math.max(1, Math.ceil(this.totalRowNum / this.pageSize));
		this.pageNum = Math.min(Math.max(1, n), last);
		this.reload();
	},
	draw: function () {
		var grid = this, box = document.getElementById(this.container);
		var esc = function (v) { return String(v == null ? '' : v).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;'); };
		var h = ['<table border="1" cellspacing="0" cellpadding="2"><tr>'];
		for (var c = 0; c < this.columns.length; c++) {
			h.push('<th>' + (this.columns[c].isCheckColumn ? '' : esc(this.columns[c].header || this.columns[c].id)) + '</th>');
		}
		h.push('</tr>');
		for (var r = 0; r < this.data.length; r++) {
			h.push('<tr>');
			for (c = 0; c < this.columns.length; c++) {
				var col = this.columns[c], v = this.data[r][col.id];
				if (col.isCheckColumn) {
					v = '<input type="checkbox" name="' + this.id + '_chk" value="' + r + '">';
				} else if (col.renderer) {
					v = col.renderer(v, this.data[r], col, this, c, r);
				} else if (col.editor) {
					v = '<input data-row="' + r + '" data-col="' + esc(col.id) + '" value="' + esc(v) + '">';
				} else {
					v = esc(v);
				}
				h.push('<td>' + v + '</td>');
			}
			h.push('</tr>');
		}
		var last = Math.max(1, Math.ceil(this.totalRowNum / this.pageSize));
		h.push('</table><div>');
		var nav = [['|&lt;', 1], ['&lt;', this.pageNum - 1], ['&gt;', this.pageNum + 1], ['&gt;|', last]];
		for (var i = 0; i < nav.length; i++) { h.push('<button type="button" data-go="' + nav[i][1] + '">' + nav[i][0] + '</button>'); }
		h.push(' ' + this.pageNum + ' / ' + last + ' (' + this.totalRowNum + ') ');
		var types = ['csv', 'xls', 'pdf'];
		for (i = 0; i < types.length; i++) {
			if ((this.toolbarContent || '').indexOf(types[i]) >= 0) { h.push('<button type="button" data-export="' + types[i] + '">' + types[i] + '</button>'); }
		}
		box.innerHTML = h.join('') + '</div>';
		box.onclick = function (e) {
			var t = e.target;
			if (t.getAttribute('data-go')) { grid.go(parseInt(t.getAttribute('data-go'), 10)); }
			if (t.getAttribute('data-export')) { grid.exportGrid(t.getAttribute('data-export')); }
		};
		box.onchange = function (e) {
			var t = e.target, r = t.getAttribute('data-row');
			if (r != null) { grid.data[r][t.getAttribute('data-col')] = t.value; grid.updated[r] = true; }
		};
	}
};
