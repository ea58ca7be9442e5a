/*
 * Reads adapter configuration through the DAO factory and turns it into runtime objects. These are
 * either a ServicesAdapter, which holds the ordered request and response adapter ids and the
 * target service id, or the inbound or outbound Protocol bound to a channel or service. Each call
 * queries the DAOs again; the manager keeps no data besides its singleton.
 */
package com.melvivel.d2d.container.adapter;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.pojo.DataAdapter;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.config.pojo.ProtocolAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdapterManager {
    private static final Log log = LogFactory.getLog(AdapterManager.class);

    private static AdapterManager ourInstance = null;

    /**
     * Created on the first call and reused afterwards; the instance has no fields, so every result
     * comes straight from the DAOs.
     */
    public static AdapterManager getInstance() {
        if (ourInstance==null){
            ourInstance = new AdapterManager();
        }
        return ourInstance;
    }

    private AdapterManager() {
        DAOContextFactory.getProtocolAdapterDAO();
    }
    //获得服务适配器
    public ServicesAdapter getServicesAdapter(String serviceid){
        // Business adapter lookup: a colon-separated id list becomes an array in call order, e.g.
        // "a:b:c" gives {"a","b","c"}. A null column leaves that array null. When no row exists,
        // the returned object still carries the adapter type but its other fields stay null.
        DataAdapter dataAdapter = DAOContextFactory.getDataAdapterDAO().getDataAdapter(serviceid,ExChangeConstant.BUSINESS_ADAPTER);
        ServicesAdapter servicesAdapter = new ServicesAdapter();
        if(dataAdapter!=null){
            String[] requestAdapters = null;
            if(dataAdapter.getRequestAdapter()!=null){
                requestAdapters = dataAdapter.getRequestAdapter().split(":");
                servicesAdapter.setRequestAdapter(requestAdapters);
            }

            String targetSid = dataAdapter.getTargetServiceid();

            if(dataAdapter.getResponseAdapter()!=null){
                String[] responseAdapters = dataAdapter.getResponseAdapter().split(":");
                servicesAdapter.setResponseAdapter(responseAdapters);
            }

            servicesAdapter.setTargetSid(targetSid);
        }

        servicesAdapter.setAdapterType(ExChangeConstant.BUSINESS_ADAPTER);
        return servicesAdapter;
    }

    //获得代理服务适配器
    public ServicesAdapter getPoxyServicesAdapter(String serviceid){
        // Same steps as getServicesAdapter but with the proxy adapter type; DataAdapterProcessor
        // uses this result to drive its request, target and response calls.
        DataAdapter dataAdapter = DAOContextFactory.getDataAdapterDAO().getDataAdapter(serviceid,ExChangeConstant.PROXY_ADAPTER);
        ServicesAdapter servicesAdapter = new ServicesAdapter();
        if(dataAdapter!=null){
            String[] requestAdapters = null;
            if(dataAdapter.getRequestAdapter()!=null){
                requestAdapters = dataAdapter.getRequestAdapter().split(":");
                if(requestAdapters !=null){
                    servicesAdapter.setRequestAdapter(requestAdapters);
                }

            }

            String targetSid = dataAdapter.getTargetServiceid();

            if(dataAdapter.getResponseAdapter()!=null){
                String[] responseAdapters = dataAdapter.getResponseAdapter().split(":");
                servicesAdapter.setResponseAdapter(responseAdapters);
            }

            servicesAdapter.setTargetSid(targetSid);
        }

        servicesAdapter.setAdapterType(ExChangeConstant.PROXY_ADAPTER);
        return servicesAdapter;
    }

    //获得通道适配器
    public ChannelAdapter getChannelAdapter(String channelid){
        DAOContextFactory.getDataAdapterDAO().getDataAdapter(channelid,ExChangeConstant.CHANNEL_ADAPTER);

        return new ChannelAdapter();
    }

    //获得通道适配器入口协议适配器
    public Protocol getChannelProtoclAdaperIn(String channelid){
        // Maps the channel's inbound protocol adapter row to its Protocol by protocol id; a row is
        // expected to exist for the channel, since its protocol id is read without a null check.
        ProtocolAdapter protocolAdapter = DAOContextFactory.getProtocolAdapterDAO().getProtocolAdapter(channelid, ExChangeConstant.P_TYPE_CHANNEL_IN);

        return DAOContextFactory.getProtocolDAO().getDataSourceById(protocolAdapter.getProtocolid());
    }

    //获得服务适配器入口协议适配器
    public Protocol getServicesProtoclAdaperIn(String serviceid){
        // Unlike the channel and outbound lookups, a missing adapter row yields null instead of
        // reaching the protocol DAO.
        ProtocolAdapter protocolAdapter = DAOContextFactory.getProtocolAdapterDAO().getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_IN);
        Protocol protocol = null;
        if(protocolAdapter!=null){
            protocol = DAOContextFactory.getProtocolDAO().getDataSourceById(protocolAdapter.getProtocolid());
        }
        return protocol;
    }

    //获得服务适配器出口协议适配器
    public Protocol getServicesProtoclAdaperOut(String serviceid){
        // Outbound counterpart; as with the channel lookup, a row must exist for the service
        // because its protocol id is read directly.
        ProtocolAdapter protocolAdapter = DAOContextFactory.getProtocolAdapterDAO().getProtocolAdapter(serviceid, ExChangeConstant.P_TYPE_SERVERCE_OUT);
        if (log.isDebugEnabled()){
            log.debug("protocolAdapter getProtocolid="+protocolAdapter.getProtocolid());
        }
        return DAOContextFactory.getProtocolDAO().getDataSourceById(protocolAdapter.getProtocolid());
    }
}
