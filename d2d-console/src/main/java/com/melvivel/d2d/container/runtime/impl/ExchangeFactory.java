/*
 * Builds the ExchangeSource for a task. It looks up the service's request metadata and its inbound
 * protocol, and returns null if either is missing. It then chooses an implementation by comparing
 * the protocol category case-insensitively against the known constants. JDBC yields JdbcExchange,
 * FTP yields FtpExchange and FILE yields CsvExchange. HTTP, JMS, TCP, WS and any unknown category
 * leave the result null, so callers must handle a null return in those cases as well.
 */
package com.melvivel.d2d.container.runtime.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.adapter.AdapterManager;
import com.melvivel.d2d.container.config.TaskConfig;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.runtime.ExchangeSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExchangeFactory
{

	/**
	 * Logging category for this class.
	 */
	private static final Log log = LogFactory.getLog(ExchangeImpl.class);

	public static ExchangeSource createExchangeSource(TaskConfig taskConfig){
	    ExchangeSource exchangeSource=null;
		String sericeid = taskConfig.getServiceId();
		String exchangetype = taskConfig.getExchangeType();
		String category ="" ;

		// 源服务元数据
		MetaInfManager metaInfManager = MetaInfManager.getInstance();
		// Metadata is looked up under the request meta type for the task's service id.
		MetaInf metaInf = metaInfManager.get(sericeid,
				ExChangeConstant.META_TYPE_REQUEST);

		if (metaInf == null)
		{
			if (log.isDebugEnabled())
			{
				log.debug("[" + sericeid + "] 服务没有定义元数据");
			}

			return null;
		}



		AdapterManager adapterManager = AdapterManager.getInstance();

		// 取得服务的接入协议信息
		Protocol protocol = adapterManager.getServicesProtoclAdaperIn(sericeid);

		if (protocol == null)
		{
			if (log.isDebugEnabled())
			{
				log.debug("[" + sericeid + "] 服务没有配置接入协议");
			}
			return null;
		}else{
            // The category is read only after the null check above, since a missing protocol has
            // already returned.
            category =protocol.getCategory();
		}

		if (ExChangeConstant.PROTOCOL_CATEGORY_JDBC.equalsIgnoreCase(category)){
			exchangeSource =new JdbcExchange(metaInf, exchangetype, protocol);
		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_FTP.equalsIgnoreCase(category)){
			exchangeSource =new FtpExchange(metaInf, exchangetype, protocol);
		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_FILE.equalsIgnoreCase(category)){
		    // Both branches construct CsvExchange, so every file-category service gets one
		    // whatever its metatype. The metatype must still be non-null, because equalsIgnoreCase
		    // is called on it.
		    if(metaInf.getMetatype().equalsIgnoreCase("csv")){
                exchangeSource =new CsvExchange(metaInf, exchangetype, protocol);
            }else{
                exchangeSource=new CsvExchange(metaInf, exchangetype, protocol);
            }

		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_HTTP.equalsIgnoreCase(category)){

		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_JMS.equalsIgnoreCase(category)){

		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_TCP.equalsIgnoreCase(category)){

		}
		else if (ExChangeConstant.PROTOCOL_CATEGORY_WS.equalsIgnoreCase(category)){

		}
	    // The result is null for any category that no branch above assigns.
	    return exchangeSource;



	}
}
