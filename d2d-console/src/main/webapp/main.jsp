<%@ include file="/pages/inc.jspf"%>
<div><s:property value="#session.userID.userName"/></div>
<iframe name="menuFrame" src="showMenu.exc" style="float:left;width:20%;height:90vh;border:0"></iframe>
<iframe name="mainFrame" style="width:78%;height:90vh;border:0"></iframe>
</body></html>
