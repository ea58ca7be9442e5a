/*
 * Routes a MessageContext to the service named by its header's Toid and returns the resulting
 * context. An id equal to the source id goes to the proxy singleton, and one equal to the target
 * id goes to the business singleton. Any other id is looked up as an OSGi BaseService by component
 * name, after being swapped for a transform engine name when TransformServceConf has one. Failures
 * are reported by setting a state code and message on the context's StatusMessages rather than by
 * throwing.
 */
package com.melvivel.d2d.container.services;

import com.melvivel.d2d.container.osgihost.OSGiHost;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;
import com.melvivel.d2d.container.services.impl.BusinessServiceImpl;
import com.melvivel.d2d.container.services.impl.ProxyServiceImpl;
import com.melvivel.d2d.container.transform.TransformServceConf;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class ServicesInvoke {
    private static final Log log = LogFactory.getLog(ServicesInvoke.class);
    private static ServicesInvoke ourInstance = null;

    static {
        ourInstance = new ServicesInvoke();
    }

    public static ServicesInvoke getInstance() {
        if (ourInstance == null) {
            ourInstance = new ServicesInvoke();
        }
        return ourInstance;
    }

    private ServicesInvoke() {
    }

    public MessageContext invoke(MessageContext messageContext) {
        Header header = messageContext.getHeader();
        StatusMessages statusMessages = messageContext.getStatusMessages();
        String id = header.getToid();
        if (log.isDebugEnabled()) {
            log.debug("Toid:" + id);
        }
        // A null or blank Toid ends routing at once with state code EXC-E-000006, and no service
        // is called.
        if (id == null || id.trim().length() == 0) {
            if (log.isDebugEnabled()) {
                log.debug("服务名称为空:" + id);
            }
            statusMessages.setStateCode("EXC-E-000006");
            statusMessages.setCueMesssge("服务名称为空");
            return messageContext;
        }
        // The source id is tested before the target id, so an id equal to both goes to the proxy
        // service.
        if (header.getSourceId().equals(id)) {
            ProxyService proxyService = getProxyService();
            messageContext = proxyService.invoke(messageContext);
        } else if (id.equals(header.getTargetId())) {
            BusinessService businessService = getBusinessService();
            messageContext = businessService.invoke(messageContext);
        } else {
            TransformServceConf transformServceConf = TransformServceConf.getInstance();
            // Example: if TransformServceConf.add registered id x with type jdbc2jdbc, tsid is
            // jdbctransformService and that component is looked up instead of x. Ids with no entry
            // are looked up under their own name.
            String tsid = transformServceConf.getEngineName(id);
            BaseService baseService = null;
            if (tsid != null) {
                if (log.isDebugEnabled()) {
                    log.debug("转换引擎服务id:" + tsid);
                }
                baseService = getBaseService(tsid);
            } else {
                baseService = getBaseService(id);
            }
            if (baseService != null) {
                messageContext = baseService.invoke(messageContext);
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("服务名称为空:" + id);
                }
                // When no OSGi service matches, the context is returned unchanged except for state
                // code EXC-E-000010 and a message naming the id.
                statusMessages.setStateCode("EXC-E-000010");
                statusMessages.setCueMesssge("[" + id + "]服务不存在");
            }
        }
        return messageContext;
    }

    public BusinessService getBusinessService() {
        return BusinessServiceImpl.getInstance();
    }

    public ProxyService getProxyService() {
        return ProxyServiceImpl.getInstance();
    }

    public BaseService getBaseService(String sid) {
        String inter = BaseService.class.getName();
        Object serviceObject = getService(inter, sid);
        BaseService baseService = null;
        if (serviceObject != null) {
            baseService = (BaseService) serviceObject;
        }
        return baseService;
    }

    /**
     * Builds a filter on component.name (sid abc gives (component.name=abc)) and asks the
     * framework for all services registered under the interface name. When several match, the
     * first reference returned is used. A bad filter or no match gives null.
     */
    private Object getService(String clazz, String sid) {
        OSGiHost osgihost = OSGiHost.instance;
        BundleContext bundleContext = osgihost.getBundleContext();
        ServiceReference reference = null;
        try {
            String filter = "(component.name=" + sid + ")";
            if (log.isDebugEnabled()) {
                log.debug("filter:" + filter);
                log.debug("clazz:" + clazz);
            }
            ServiceReference[] referenceall = bundleContext.getAllServiceReferences(clazz, filter);
            // no matching service yields null
            if (referenceall != null && referenceall.length > 0) {
                reference = referenceall[0];
            }
        } catch (InvalidSyntaxException e) {
            e.printStackTrace();
        }
        Object serviceOj = null;
        if (reference != null) {
            serviceOj = bundleContext.getService(reference);
        } else {
            if (log.isDebugEnabled()) {
                log.debug(sid + "服务 不存在");
            }
        }
        return serviceOj;
    }
}
