/*
 * Stand-in for dTree (Geir Landro's dtree.js), which no package registry serves.
 * Only what the d2d console pages call: d = new dTree('d'); d.add(id, pid, name, url, title, target,
 * icon, iconOpen, open); d.draw(). Nodes whose pid is not an added id are roots; nodes with children
 * are folders that open and close on click; the rest are links (url, target, title).
 * With d.config.check = true every node gets a checkbox named d.config.checkName (value = id),
 * ticked when its id is in the comma list d.checked.
 */
function dTree(objName) {
	this.obj = objName;
	this.config = {target: null, check: false, checkName: 'fid'};
	this.checked = '';
	this.aNodes = [];
}
dTree.prototype.add = function (id, pid, name, url, title, target, icon, iconOpen, open) {
	this.aNodes.push({id: String(id), pid: String(pid), name: name, url: url, title: title, target: target, open: open === true || open === 1});
};
dTree.prototype.node = function (n, depth) {
	var kids = [], i, h;
	for (i = 0; i < this.aNodes.length; i++) {
		if (this.aNodes[i].pid == n.id) { kids.push(this.aNodes[i]); }
	}
	h = '<div style="margin-left:' + (depth ? 16 : 0) + 'px">';
	if (this.config.check) {
		h += '<input type="checkbox" name="' + this.config.checkName + '" value="' + n.id + '"'
			+ ((',' + this.checked).indexOf(',' + n.id + ',') >= 0 ? ' checked' : '') + '>';
	}
	if (kids.length) {
		h += '<a href="javascript:void(0)" onclick="var s=this.parentNode.lastChild.style;s.display=s.display==\'none\'?\'\':\'none\'">'
			+ n.name + '</a><div' + (n.open || depth == 0 || this.config.check ? '' : ' style="display:none"') + '>';
		for (i = 0; i < kids.length; i++) { h += this.node(kids[i], depth + 1); }
		h += '</div>';
	} else if (n.url && n.url != '#') {
		h += '<a href="' + n.url + '" title="' + (n.title || '') + '"' + ((n.target || this.config.target) ? ' target="' + (n.target || this.config.target) + '"' : '') + '>' + n.name + '</a>';
	} else {
		h += n.name;
	}
	return h + '</div>';
};
dTree.prototype.toString = function () {
	var ids = {}, h = '', i;
	for (i = 0; i < this.aNodes.length; i++) { ids[this.aNodes[i].id] = true; }
	for (i = 0; i < this.aNodes.length; i++) {
		if (!ids[this.aNodes[i].pid]) { h += this.node(this.aNodes[i], 0); }
	}
	return '<div class="dtree">' + h + '</div>';
};
dTree.prototype.draw = function () {
	document.write(this.toString());
};
