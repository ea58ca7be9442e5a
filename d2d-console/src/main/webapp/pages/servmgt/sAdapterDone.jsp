<%@ include file="/pages/inc.jspf"%>
Saved. <a href="serviceList.exc">Services</a>
</body></html>
