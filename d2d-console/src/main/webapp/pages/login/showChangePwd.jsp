<%@ include file="/pages/inc.jspf"%>
<form action="changePwd_doChangePwd.exc" method="post" onsubmit="return check(this)">
Old password <input type="password" name="oldPwd" id="oldPwd"><br>
New password <input type="password" name="newPassword" id="newPassword"><br>
Repeat <input type="password" id="newPassword2"><br>
<input type="submit" value="Save"> <span id="msg"></span>
</form>
<script>
function check(f) {
	if ($('newPassword').value == '' || $('newPassword').value != $('newPassword2').value) { $('msg').innerHTML = 'New passwords differ'; return false; }
	post('changePwd_checkUserOldPwd.exc', {oldPwd: $('oldPwd').value}, function (t) {
		if (js(t).msg) { f.submit(); } else { $('msg').innerHTML = 'Old password is wrong'; }
	});
	return false;
}
</script>
</body></html>
