/*
 * Adapts a file-protocol binding to the ExchangeSource contract. The constructor obtains a binding
 * for the protocol's category and a pull invoker chosen by a key joined from way, category and
 * exchange type. Every other method casts that invoker to FilePullBindingInvoker and delegates to
 * it. invoke fetches one page, submits a turnover record, and on success hands CSV data to the
 * data adapter, then advances the start index by pagesize.
 */
package com.melvivel.d2d.container.runtime.impl;

import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.adapter.DataAdapterProcessor;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingInvoker;
import com.melvivel.d2d.container.binding.BindingManager;
import com.melvivel.d2d.container.binding.BindingProcessor;
import com.melvivel.d2d.container.binding.file.FilePullBindingInvoker;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.recording.RecordingFactory;
import com.melvivel.d2d.container.runtime.ExchangeSource;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据交换功能类
 */
public class CsvExchange implements ExchangeSource{
	/**
	 * Logging category for this class.
	 */
	private static final Log log = LogFactory.getLog(ExchangeImpl.class);
	private String exchangeType;
	private BindingInvoker bindingInvoker;
	private MetaInf metaInf;

	public CsvExchange(MetaInf metaInf,String exchangeType,Protocol protocol) {
		BindingManager bindingManager =BindingManager.getInstance();

		BindingProcessor bindingProcessor = bindingManager.createBindingProcessor(protocol
				.getCategory());

		Binding binding = bindingProcessor.getBinding(protocol);

		String invoketype = "";

		if (log.isDebugEnabled()) {
			log.debug("protocol type=" + protocol.getType());
			log.debug("protocol.getWay=" + protocol.getWay());
			log.debug("protocol.getCategory=" + protocol.getCategory());
			log.debug("protocol.getExchangeType=" + exchangeType);

		}

		// Joins the three parts with dots, so way "x", category "y" and type "z" give the key
		// "x.y.z" for createPullBindingInvoker.
		invoketype = protocol.getWay() + "." + protocol.getCategory() + "."
				+ exchangeType;

		if (log.isDebugEnabled()) {
			log.debug("invoketype=" + invoketype);

		}

		this.exchangeType = exchangeType;
		this.metaInf = metaInf;
		this.bindingInvoker = bindingManager.createPullBindingInvoker(invoketype,this.metaInf, binding);
	}

	@Override
	public String[] getExResources() {
		// The cast throws ClassCastException if the invoker created for invoketype is not a
		// FilePullBindingInvoker; the same holds for each method below.
		FilePullBindingInvoker filePullBindingInvoker = (FilePullBindingInvoker)this.bindingInvoker;

		return filePullBindingInvoker.getResource(metaInf);
	}

	public long getToalSize(String exResouce){

		FilePullBindingInvoker filePullBindingInvoker = (FilePullBindingInvoker)this.bindingInvoker;

		return  filePullBindingInvoker.getResouresize(exResouce);
	}

	public MessageContext invoke(MessageContext messageContext, int pagesize) {

		long start =System.currentTimeMillis();

		FilePullBindingInvoker filePullBindingInvoker = (FilePullBindingInvoker)this.bindingInvoker;

		// The invoker returns the context to continue with, and it replaces the caller's
		// reference.
		messageContext = filePullBindingInvoker.invoke(messageContext);
        RecordingFactory recordingfactory =RecordingFactory.getInstance();
        // Recording happens before the success check, so failed fetches are recorded too and can
        // produce compensation records through RecordingLog.
        recordingfactory.recordDataTurnover(messageContext);
		if (messageContext.getStatusMessages().issucceed())
        {
		    // Only the first data item is inspected. An empty list, or a first item that is not a
		    // CsvMessage, skips the adapter, but the index still advances below.
		    Object item= messageContext.getData().size()>0?messageContext.getData().get(0):null;
            if(messageContext.getData().size()>0&&item instanceof CsvMessage){
                CsvMessage csvMessage=(CsvMessage)item;

                if(log.isInfoEnabled()){
                    log.info("交换同步批量条数:"+csvMessage.getRows());
                }

                // The adapter also returns a replacement context, and its status is the one
                // reported from here on.
                messageContext = DataAdapterProcessor.getInstance().excute(messageContext);
                StatusMessages statusMessages= messageContext.getStatusMessages();

                if (log.isDebugEnabled()) {
                    log.debug("执行结果描述:"+statusMessages.getCueMesssge());
                    log.debug("执行结果代码:"+statusMessages.getStateCode());

                }
                long end =System.currentTimeMillis(); // 获取当前时间
                // Integer division truncates, so 2999 ms is logged as 2 seconds.
                long total =(end - start) / 1000; // 获取执行所用时间

                if(log.isInfoEnabled()){
                    log.info("执行结果描述:"+statusMessages.getCueMesssge());
                    log.info("交换同步花费时间:"+total+"秒");

                }
            }
           // Runs for every successful fetch. With pagesize 500, the index goes 0, 500, 1000. A
           // failed fetch leaves it unchanged, so the next call asks for the same start index.
           messageContext.setStatindex(messageContext.getStatindex() + pagesize);
       }

		return messageContext;
	}
	public void callbackHandle(MessageContext messageContext)
	{

		FilePullBindingInvoker filePullBindingInvoker =(FilePullBindingInvoker) this.bindingInvoker;
		// Passes the processed context back to the file invoker.
		filePullBindingInvoker.callBack(messageContext);
	}

	public BindingInvoker getBindingInvoker()
	{
		return this.bindingInvoker;
	}

	public void destroyed(){

		FilePullBindingInvoker filePullBindingInvoker =(FilePullBindingInvoker) this.bindingInvoker;
		filePullBindingInvoker.destroyed();
	}



}
