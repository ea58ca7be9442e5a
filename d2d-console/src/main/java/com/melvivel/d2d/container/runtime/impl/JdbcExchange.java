/*
 * Implements ExchangeSource for a database source, using one JDBC pull invoker looked up by the
 * key way.category.exchangeType. invoke fetches one page and records the data turnover; when the
 * first message is a table with rows, it runs the adapter conversion. The start index moves on by
 * the page size after each successful page, except in move mode. callbackHandle runs a
 * CallbackHandle synchronously, which calls back into the invoker only in move mode. Listing,
 * totals and cleanup are delegated to the same invoker.
 */
package com.melvivel.d2d.container.runtime.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.adapter.DataAdapterProcessor;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingInvoker;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.binding.BindingProcessor;
import com.melvivel.d2d.container.binding.jdbc.JdbcPullBindingInvoker;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.recording.RecordingFactory;
import com.melvivel.d2d.container.runtime.ExchangeSource;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JdbcExchange implements ExchangeSource {

	private static final Log log = LogFactory.getLog(ExchangeImpl.class);
	
    private String exchangeType;//可以交换类型  
    private BindingInvoker bindingInvoker; 
    private MetaInf metaInf;
	
	public JdbcExchange(MetaInf metaInf,String exchangeType, Protocol protocol) {
		
		BindingManager bindingManager = BindingManager.getInstance();
		BindingProcessor bindingProcessor = bindingManager.createBindingProcessor(protocol.getCategory());
		Binding binding= bindingProcessor.getBinding(protocol);
		
		String invoketype = "";
		
		String category = protocol.getCategory();
		String way = protocol.getWay();
		if(log.isDebugEnabled())
		{
			log.debug("protocol type="+protocol.getType());
			log.debug("protocol.getWay="+way);
			log.debug("protocol.getCategory="+category);
			log.debug("protocol.getExchangeType="+exchangeType);
		}
		
		 // Dotted lookup key: way W, category C and exchange type T give W.C.T.
		 invoketype =way+"."+category+"."+exchangeType;

		if(log.isDebugEnabled())
		log.debug("invoketype="+invoketype);
		
		this.exchangeType=exchangeType;
		this.metaInf=metaInf;
		
		// The delegating methods cast this invoker to JdbcPullBindingInvoker, so the key must
		// resolve to that type or those calls throw ClassCastException.
		bindingInvoker = bindingManager.createPullBindingInvoker(invoketype,this.metaInf,binding);
	}

	@Override
	public String[] getExResources() {
		JdbcPullBindingInvoker jdbcPullBindingInvoker =  (JdbcPullBindingInvoker)bindingInvoker;
		return jdbcPullBindingInvoker.getResource(metaInf);
	}

	@Override
	public MessageContext invoke(MessageContext messageContext,int pagesize) {
		long start = System.currentTimeMillis();
        JdbcPullBindingInvoker jdbcPullBindingInvoker =  (JdbcPullBindingInvoker)bindingInvoker;
        messageContext = jdbcPullBindingInvoker.invoke(messageContext);
		
        // Turnover is recorded right after the fetch and before the status is checked, so failed
        // fetches are recorded too.
        RecordingFactory recordingFactory =RecordingFactory.getInstance();
        recordingFactory.recordDataTurnover(messageContext);
        
        if(messageContext.getStatusMessages().issucceed())
        {
	        if(messageContext.getData().size() > 0)
	        {
	        	// Only the first element is inspected; a TableMessage whose TableDataInfo is null
	        	// or has no rows skips conversion and keeps the fetch status.
	        	Object item = messageContext.getData().get(0);
				if(messageContext.getData().size() > 0)
				{
					if(item instanceof TableMessage)
					{
						TableMessage tableMessage =  (TableMessage)item;
						TableDataInfo tableDataInfo = tableMessage.getData();
						if(log.isInfoEnabled())
						{
							int size=0;
							if(tableDataInfo!=null)
								size= tableDataInfo.getRows().size();
							log.info("交换同步批量条数:"+size);
						}
						if(tableDataInfo!=null && tableDataInfo.getRows().size() > 0 )
						{
							long end = 0;
							long total =0;
							
							// The converted context replaces the fetched one, and its status is
							// what the runner checks before calling callbackHandle.
							messageContext = DataAdapterProcessor.getInstance().excute(messageContext); //适配转换
							StatusMessages statusMessages= messageContext.getStatusMessages();
							if(log.isDebugEnabled())
							{
								log.debug("执行结果描述:"+statusMessages.getCueMesssge());
								log.debug("执行结果代码:"+statusMessages.getStateCode());
							}
							
							end = System.currentTimeMillis();
							total=(end-start)/1000;
							if(log.isInfoEnabled())
							{
								log.info("执行结果描述:"+statusMessages.getCueMesssge());
								log.info("交换同步花费时间:"+total+"秒");
							}
						}
					}
				}

	        }
	        // Move mode keeps the start index fixed, so every page queries the same offset; other
	        // modes step it, e.g. 0, 1000, 2000 for a page size of 1000. A failed fetch leaves the
	        // index unchanged.
	        if(!ExChangeConstant.MODE_MOVE.equalsIgnoreCase(exchangeType))
	        	messageContext.setStatindex(messageContext.getStatindex()+pagesize);
        }
        return messageContext;
	}

	@Override
	public void callbackHandle(MessageContext messageContext) {
		// run() is called directly, so the callback executes on the caller's thread and finishes
		// before this method returns; no new thread is started.
		CallbackHandle callbackHandle = new  CallbackHandle(this.exchangeType,messageContext,this.bindingInvoker);
		callbackHandle.run();
	}

	@Override
	public long getToalSize(String exResouce) {
		JdbcPullBindingInvoker jdbcPullBindingInvoker =  (JdbcPullBindingInvoker)bindingInvoker;
		return jdbcPullBindingInvoker.getResouresize(exResouce);
	}
	
	public BindingInvoker getBindingInvoker() {
		return bindingInvoker;
	}

	@Override
	public void destroyed() {
		// Cleanup goes to the single invoker; the runner calls this once from its finally block.
		JdbcPullBindingInvoker jdbcPullBindingInvoker =  (JdbcPullBindingInvoker)bindingInvoker;
		jdbcPullBindingInvoker.destroyed();
	}
	
	
	/**
	 * Captures the exchange type, context and invoker at construction; run forwards the context to
	 * the invoker's callBack only when the type is move.
	 */
	private class CallbackHandle implements Runnable
	{
		private String exchangetype;
		private MessageContext messageContext;
		private BindingInvoker bindingInvoker;
		private CallbackHandle(String exchangetype,MessageContext messageContext,BindingInvoker bindingInvoker)
		{
			this.exchangetype=exchangetype;
			this.messageContext=messageContext;
			this.bindingInvoker=bindingInvoker;
		}
		
		@Override
		public void run() {
			if(ExChangeConstant.MODE_MOVE.equalsIgnoreCase(exchangetype)) //移动类型才执行回调
			{
				JdbcPullBindingInvoker jdbcPullBindingInvoker =  (JdbcPullBindingInvoker)this.bindingInvoker;
				jdbcPullBindingInvoker.callBack(this.messageContext);
			} 
		}
		
	}	
}
