<%@ include file="/pages/inc.jspf"%>
<script src="${pageContext.request.contextPath}/stubs/dtree/dtree.js"></script>
<script>
d = new dTree('d');
<s:property value="functions" escapeHtml="false"/>
d.draw();
</script>
</body></html>
