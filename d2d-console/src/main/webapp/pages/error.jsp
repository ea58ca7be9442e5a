<%@ include file="/pages/inc.jspf"%>
Error. <s:actionerror/><pre><s:property value="exception"/></pre>
</body></html>
