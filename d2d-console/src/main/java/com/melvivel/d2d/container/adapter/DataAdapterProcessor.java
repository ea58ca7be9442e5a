/*
 * Runs a message through the proxy adapter chain configured for its source id. Each request
 * adapter runs in order, then the target business service, then each response adapter; every hop
 * goes through ServicesInvoke and is recorded. The header's toid is overwritten for each hop and
 * restored at the end, while step, targetId and the request flag keep the values they were last
 * given.
 */
package com.melvivel.d2d.container.adapter;

import com.melvivel.d2d.container.recording.RecordingFactory;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.services.ServicesInvoke;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataAdapterProcessor {
    private static final Log log = LogFactory.getLog(DataAdapterProcessor.class);

    private static DataAdapterProcessor ourInstance = null;

    public static DataAdapterProcessor getInstance() {
        if (ourInstance==null){
            ourInstance = new DataAdapterProcessor();
        }
        return ourInstance;
    }

    private DataAdapterProcessor() {
    }

   public MessageContext excute(MessageContext messageContext){
       Header header = messageContext.getHeader();

        String sid = header.getSourceId();
        // The caller's original toid: any hop whose id equals it is skipped, and it is put back
        // into the header before returning.
        String initToid = header.getToid();

        ServicesAdapter servicesAdapter = AdapterManager.getInstance().getPoxyServicesAdapter(sid);

        String[] requestAdapter = servicesAdapter.getRequestAdapter();
        String targetSid = servicesAdapter.getTargetSid();

        header.setTargetId(targetSid);
        header.setRequest("true");
        // Step numbers count only the hops actually invoked, across all three phases; e.g. request
        // adapters {a,b}, target t and response {r} with initToid b give steps 1 (a), 2 (t), 3
        // (r).
        int step = 1;
        RecordingFactory recordingFactory = RecordingFactory.getInstance();
        if(requestAdapter != null){


            for (int i=0;i<requestAdapter.length;i++){
                String toid   = requestAdapter[i];
                if(toid.equals(initToid)){
                    continue;
                }
                header.setToid(requestAdapter[i]);
                messageContext = ServicesInvoke.getInstance().invoke(messageContext);
                header.setStep(String.valueOf(step));
                recordingFactory.recordDataTurnover(messageContext);
                step++;
            }

        }
        if(log.isDebugEnabled()){
            log.debug("目标业务服务ID："+targetSid);
        }
        
        
        if(targetSid != null){
        	if(targetSid.equals(initToid)){
        	}else{
        		header.setToid(targetSid);
                messageContext = ServicesInvoke.getInstance().invoke(messageContext);  
                header.setStep(String.valueOf(step));
                recordingFactory.recordDataTurnover(messageContext);
                step++;
        	}
        }
               

        // Marks the header as being in the response phase for the remaining hops; it stays "false"
        // after return.
        header.setRequest("false");

        String[] responseAdapter = servicesAdapter.getResponseAdapter();
        if(responseAdapter!=null){
            for (int i=0;i<responseAdapter.length;i++){
            	String toid   = responseAdapter[i];
                if(toid.equals(initToid)){
                    continue;
                }
                header.setToid(responseAdapter[i]);
                messageContext = ServicesInvoke.getInstance().invoke(messageContext);
                header.setStep(String.valueOf(step));
                recordingFactory.recordDataTurnover(messageContext);
                step++;
            }
        }

       messageContext.getHeader().setToid(initToid);
       return messageContext;
   }

    public void excute(String serviceid){
    }

}
