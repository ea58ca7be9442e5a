<%@ include file="/pages/inc.jspf"%>
<s:property value="message"/> <a href="taskListPage.exc">Tasks</a>
</body></html>
