/*
 * Implements ExchangeSource for FTP by chaining two pull invokers: one fetches from the FTP server
 * into a local directory, and a second reads local files as file messages. Both invokers are
 * looked up by a key of the form way.category.exchangeType, the second one using the file
 * category. invoke runs the FTP step, then on success the file step, then hands any data to
 * DataAdapterProcessor for conversion and advances the start index by the page size. Resource
 * listing, totals, the move-mode callback and cleanup all go through the FTP invoker.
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
import com.melvivel.d2d.container.binding.file.FileBinding;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.file.provider.impl.TxTMessage;
import com.melvivel.d2d.container.binding.ftp.FTPBinding;
import com.melvivel.d2d.container.binding.ftp.FtpPullBindingInvoker;
import com.melvivel.d2d.container.runtime.ExchangeSource;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FtpExchange implements ExchangeSource {

	private static final Log log = LogFactory.getLog(ExchangeImpl.class);
	
    private String exchangeType;//可以交换类型  
    private BindingInvoker bindingInvoker; 
    private BindingInvoker filebindingInvoker; 
    private MetaInf metaInf;
	
	public FtpExchange(MetaInf metaInf,String exchangeType, Protocol protocol) {
		
		BindingManager bindingManager = BindingManager.getInstance();
		BindingProcessor bindingProcessor = bindingManager.createBindingProcessor(protocol.getCategory());
		Binding binding= bindingProcessor.getBinding(protocol);
		
		String invoketype = "";
		String fileinvoketype="";
		String category = protocol.getCategory();
		String way = protocol.getWay();
		if(log.isDebugEnabled())
		{
			log.debug("protocol type="+protocol.getType());
			log.debug("protocol.getWay="+way);
			log.debug("protocol.getCategory="+category);
			log.debug("protocol.getExchangeType="+exchangeType);
		}
		
		 // Lookup keys join way, category and exchange type with dots: way W, category C and type
		 // T give W.C.T, and the file key swaps C for the file category.
		 invoketype =way+"."+category+"."+exchangeType;
		 fileinvoketype=way+"."+ExChangeConstant.PROTOCOL_CATEGORY_FILE+"."+exchangeType;
		
		if(log.isDebugEnabled())
		log.debug("invoketype="+invoketype);
		
		this.exchangeType=exchangeType;
		this.metaInf=metaInf;
		bindingInvoker = bindingManager.createPullBindingInvoker(invoketype,this.metaInf,binding);
		// The cast requires the protocol's category to yield an FTPBinding; any other binding
		// throws ClassCastException here.
		FTPBinding ftpBinding=(FTPBinding)binding;
        // The local FileBinding copies the FTP binding's local path, suffix and encoding, so the
        // file invoker reads from the directory the FTP binding names as its local path.
        FileBinding fileBinding = new FileBinding();
        fileBinding.setPath(ftpBinding.getLocalPath());
        fileBinding.setSuffix(ftpBinding.getSuffix());
        fileBinding.setType("file");
        fileBinding.setEncoding(ftpBinding.getEncoding());
        filebindingInvoker = bindingManager.createPullBindingInvoker(fileinvoketype,this.metaInf,fileBinding);
	}

	@Override
	public String[] getExResources() {
		FtpPullBindingInvoker ftpPullBindingInvoker =  (FtpPullBindingInvoker)bindingInvoker;
		return ftpPullBindingInvoker.getResource(metaInf);
	}
 
	@Override
	public long getToalSize(String exResouce) {
		FtpPullBindingInvoker ftpPullBindingInvoker =  (FtpPullBindingInvoker)bindingInvoker;
    	return ftpPullBindingInvoker.getResouresize(exResouce); //总共记录数 
	}

	@Override
	public MessageContext invoke(MessageContext messageContext,int pagesize) {
		long start = System.currentTimeMillis();
        FtpPullBindingInvoker ftpPullBindingInvoker =  (FtpPullBindingInvoker)bindingInvoker;
        messageContext = ftpPullBindingInvoker.invoke(messageContext);
 
        // If the FTP step fails, the context is returned with its start index unchanged, and the
        // runner stops on the failed status.
        if(messageContext.getStatusMessages().issucceed())
        {
	        messageContext =filebindingInvoker.invoke(messageContext);
	        
	        // Only the first message is type-checked, and only to log its row count, which CSV and
	        // text messages both expose through getRows.
	        if(messageContext.getData().size() > 0)
	        {
	        	Object item = messageContext.getData().get(0);
	        	if(item instanceof CsvMessage)
				{
	        		CsvMessage csvMessage =  (CsvMessage)item;
	        		if(log.isInfoEnabled()) 
					log.info("交换同步批量条数:"+csvMessage.getRows());
				}
				else if (item instanceof TxTMessage) {
	        		TxTMessage txtMessage =  (TxTMessage)item;
	        		if(log.isInfoEnabled())
					log.info("交换同步批量条数:"+txtMessage.getRows());
				}
				long end = 0;
				long total =0;

				// Conversion works on the whole context, and its status replaces the one from the
				// read step; this is the status the runner checks before calling back.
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
	        // The index advances after every successful FTP step, even when the file step produced
	        // no data.
	        messageContext.setStatindex(messageContext.getStatindex()+pagesize);
           
        }
        
		return messageContext;
	}

	@Override
	public void callbackHandle(MessageContext messageContext) {
		// Receives the same context that invoke returned, and forwards it to the FTP invoker only
		// in move mode.
		FtpPullBindingInvoker ftpPullBindingInvoker =  (FtpPullBindingInvoker)bindingInvoker;
		if(ExChangeConstant.MODE_MOVE.equalsIgnoreCase(exchangeType)) //copy、append 模式保留FTP上的源文件
			ftpPullBindingInvoker.callBack(messageContext);
	}

	/**
	 * Exposes the FTP invoker only; the local file invoker stays internal.
	 */
	public BindingInvoker getBindingInvoker() {
		return bindingInvoker;
	}

	@Override
	public void destroyed() {
		// The runner calls this once from its finally block.
		FtpPullBindingInvoker ftpPullBindingInvoker =  (FtpPullBindingInvoker)bindingInvoker;
		ftpPullBindingInvoker.destroyed();
	}
	
}
