<%@ include file="/pages/inc.jspf"%>
<s:property value="#request.result"/> <a href="changePwd_showChangePwd.exc">Back</a>
</body></html>
