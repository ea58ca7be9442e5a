<%@ include file="/pages/inc.jspf"%>
<table border="1" cellspacing="0">
<tr><th>ID</th><td><s:property value="task.id"/></td></tr>
<tr><th>Name</th><td><s:property value="task.taskName"/></td></tr>
<tr><th>State</th><td><s:property value="task.taskState"/></td></tr>
<tr><th>Service</th><td><s:property value="task.serviceid"/></td></tr>
<tr><th>Exchange</th><td><s:property value="task.exchangeMode"/></td></tr>
<tr><th>Mode</th><td><s:property value="task.taskMode"/></td></tr>
<tr><th>Cron</th><td><s:property value="task.taskCronTrigger"/></td></tr>
<tr><th>Start</th><td><s:property value="task.startTime"/></td></tr>
<tr><th>End</th><td><s:property value="task.endTime"/></td></tr>
<tr><th>Node</th><td><s:property value="task.node"/></td></tr>
<tr><th>User</th><td><s:property value="task.userId"/></td></tr>
<tr><th>Created</th><td><s:property value="task.createTime"/></td></tr>
</table>
<a href="taskListPage.exc">Tasks</a>
</body></html>
