/*
 * Drives one exchange task from start to end: it builds an ExchangeSource for the task, asks the
 * source for its resources, and pulls each resource through it in pages of pageSize rows. For
 * every page, a fresh MessageContext carries a header with the service id, resource name, 1-based
 * resource index and total, along with the limit and start index. The source fills the context and
 * moves the start index on, and a successful result triggers callbackHandle. Append mode and an
 * unknown total take one page per resource, while a known total is split into batches. The source
 * is destroyed on every exit path, early returns included.
 */
package com.melvivel.d2d.container.runtime.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.container.config.TaskConfig;
import com.melvivel.d2d.container.runtime.Exchange;
import com.melvivel.d2d.container.runtime.ExchangeSource;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExchangeImpl implements Exchange {

	private static final Log log = LogFactory.getLog(ExchangeImpl.class);
	 
	/**
	 * Single shared instance, created lazily by the first getInstance call.
	 */
	private static ExchangeImpl exchange=null;
	
	private static int maxSize=100000000; //处理文件大小100m  
	
	/**
	 * Read once from SysConfig when the class loads, so later config changes are not seen here;
	 * the batch division below would throw ArithmeticException if this were 0.
	 */
	private static int pageSize=SysConfig.getInstance().getPageSize(); //处理条数
	
	public static ExchangeImpl getInstance(){ 
		if(exchange==null){
			exchange =new ExchangeImpl();
		}
		return exchange;
	}
	
	public void run(TaskConfig taskConfig) {
		 
		String sericeid=taskConfig.getServiceId() ;//发布服务id
		String exchangetype =taskConfig.getExchangeType();
		
		ExchangeSource exchangeSource = ExchangeFactory.createExchangeSource(taskConfig);
		
		String[] exResources=exchangeSource.getExResources();
		// Shared across all resources and assigned only by the non-append branch, so it holds the
		// total of the most recent counted resource.
		long size=0;
		if(log.isDebugEnabled())
		log.debug("交换资源length:"+exResources.length);
		// Taken once before the loop, so each per-resource time log reports the seconds since the
		// whole run began, not the time for that resource.
		long start = System.currentTimeMillis();
		try {
			for(int i=0;i < exResources.length;i++){
				
				String exResourceName=exResources[i]; //资源

				if(log.isDebugEnabled())
				log.debug("交换资源为:"+exResourceName);
				
				Header header=null;
				StatusMessages statusMessages =null;
				// Reset for each resource so reading starts at offset 0; after each invoke it
				// takes the index that the source returns.
				int startindex=0;
				if(ExChangeConstant.MODE_APPEND.equalsIgnoreCase(exchangetype)) //追加模式
				{
					//打包信息
					MessageContext messageContext =new MessageContext();
					header = messageContext.getHeader();
					header.setParameter("EXCHANGE_TOTAL", size);
					header.setSourceId(sericeid);
					header.setResoucename(exResourceName);
					header.setParameter("exResourceNameIndex", String.valueOf(i+1));
					messageContext.setLimit(pageSize);
					messageContext.setStatindex(startindex);
					if(log.isInfoEnabled()){
						log.info("startindex:"+startindex);
						log.info("mixize:"+pageSize);
					}
					messageContext=exchangeSource.invoke(messageContext,pageSize );

					startindex = messageContext.getStatindex();
					statusMessages= messageContext.getStatusMessages();	
					if(statusMessages.issucceed()){
						exchangeSource.callbackHandle(messageContext);
					}
					else{
						// A failed append ends the whole run and skips the remaining resources;
						// the finally block still destroys the source.
						return;
					}
				}
				else{
					
					size =exchangeSource.getToalSize(exResourceName);
					
					
					if(log.isDebugEnabled())
					{
						log.debug("总共交换数据表名称:"+exResourceName);
						log.debug("交换的总数量:"+size);
					}
					// A total of 0, or any negative other than -1, invokes nothing for this
					// resource.
					if(size > 0)
					{
						// Ceiling of size/pageSize: for size 25 and pageSize 10, 25/10 = 2 with
						// remainder 5, giving 3 batches, at start indexes 0, 10 and 20 if the
						// source steps by pageSize.
						long batchCount= size/pageSize;
						long remainder= size -batchCount*pageSize ;
						if(remainder > 0)
							 batchCount+=1; //总共交换批量
							
						if(log.isInfoEnabled()){
							log.info("总共交换批量:"+batchCount);
							log.info("每次交换:"+pageSize);
						}
						for (long p = 0; p < batchCount; p++) { //每批取pageSize条数据
							//打包信息
							MessageContext messageContext =new MessageContext();
							header = messageContext.getHeader();
							header.setParameter("EXCHANGE_TOTAL", size);
							header.setSourceId(sericeid);
							header.setResoucename(exResourceName);
							messageContext.setLimit(pageSize);
							header.setParameter("exResourceNameIndex", String.valueOf(i+1));
							messageContext.setStatindex(startindex);
							
						    if(log.isInfoEnabled()){
						    	log.info("startindex:"+startindex);
								log.info("mixize:"+pageSize);
						    }
							if(log.isInfoEnabled())
							log.info("交换同步批量p:"+p);
							messageContext=exchangeSource.invoke(messageContext,pageSize );

							startindex = messageContext.getStatindex();
							statusMessages= messageContext.getStatusMessages();	
							if(statusMessages.issucceed()){
								exchangeSource.callbackHandle(messageContext);
							}
							else{
								// Unlike the other branches, a failed batch ends only this
								// resource, and the outer loop goes on to the next one.
								break;
							}
						}
					}
					else if( size == -1)
					{
						//打包信息
						MessageContext messageContext =new MessageContext();
						header = messageContext.getHeader();
						header.setParameter("EXCHANGE_TOTAL", size);
						header.setSourceId(sericeid);
						header.setResoucename(exResourceName);
						messageContext.setLimit(pageSize);
						header.setParameter("exResourceNameIndex", String.valueOf(i+1));
						messageContext.setStatindex(startindex);
						if(log.isInfoEnabled()){
							log.info("startindex:"+startindex);
							log.info("mixize:"+pageSize);
						}
							
						messageContext=exchangeSource.invoke(messageContext,pageSize );
						startindex = messageContext.getStatindex();
						statusMessages= messageContext.getStatusMessages();	
						if(statusMessages.issucceed()){
							exchangeSource.callbackHandle(messageContext);
						}
						else{
							return;
						}
					}
				}
				long end = System.currentTimeMillis(); 
				long total=(end-start)/1000;
				log.info("交换总共花费时间:"+total+"秒");
			}
		}
		finally {
			// Runs even after the early returns, so the source's invoker is released exactly once
			// per run.
			exchangeSource.destroyed();
		}
	}
}
