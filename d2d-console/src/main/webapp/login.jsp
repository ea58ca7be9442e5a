<%@ include file="/pages/inc.jspf"%>
<form action="login.exc" method="post">
<div><s:property value="executeResult"/></div>
User <input name="username"><br>
Password <input type="password" name="password"><br>
<input type="submit" value="Login">
</form>
</body></html>
