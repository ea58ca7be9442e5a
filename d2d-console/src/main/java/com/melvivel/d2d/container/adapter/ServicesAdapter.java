/*
 * Value object describing a service's adapter chain: the adapter type constant, the ordered
 * request and response adapter ids and the target service id. AdapterManager fills it and
 * DataAdapterProcessor reads it.
 */
package com.melvivel.d2d.container.adapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServicesAdapter {

    private static final Log log = LogFactory.getLog(ServicesAdapter.class);
    private String adapterType;
    /**
     * Null when no request adapters are configured; callers check for null before looping.
     */
    private String[] requestAdapter;

    private String targetSid;

    private String[] responseAdapter;

    public String getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(String adapterType) {
        this.adapterType = adapterType;
    }

    public String[] getRequestAdapter() {
        return requestAdapter;
    }

    public void setRequestAdapter(String[] requestAdapter) {
        this.requestAdapter = requestAdapter;
    }

    public String getTargetSid() {
        return targetSid;
    }

    public void setTargetSid(String targetSid) {
        this.targetSid = targetSid;
    }

    public String[] getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(String[] responseAdapter) {
        this.responseAdapter = responseAdapter;
    }
}
