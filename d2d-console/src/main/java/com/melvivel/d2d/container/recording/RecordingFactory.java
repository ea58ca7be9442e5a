/*
 * Queues message-context records onto two fixed thread pools so the caller does not wait for them
 * to be written. getInstance lazily creates one shared factory. init must run before
 * recordDataTransfer or recordDataTurnover, because those submit to static pools that stay null
 * until init builds them with sizes taken from SysConfig. Both record methods wrap the context in
 * a RecordingLog task; they differ only in which pool runs it.
 */
package com.melvivel.d2d.container.recording;

import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.container.runtime.MessageContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RecordingFactory {

	private static final Log log =LogFactory.getLog(RecordingFactory.class);
    private static RecordingFactory rfInstance = null;
    /**
     * Static, so every caller of getInstance shares these pools; init creates each one at most
     * once.
     */
    private static ExecutorService transferExecutorService = null;
    private static ExecutorService turnoverExecutorService = null;

    /**
     * 获取记录工厂实例
     * @return RecordingFactory
     */

    public static RecordingFactory getInstance() {
    	if (rfInstance == null) {
            rfInstance = new RecordingFactory();
        }
        return rfInstance;
    }

    private RecordingFactory(){

    }

    /**
     * 初始化线程池
     */
    public void init() {

        // The null checks let init be called repeatedly without replacing a pool that is already
        // running.
        if (transferExecutorService == null) {
            transferExecutorService = Executors.newFixedThreadPool(
                    SysConfig.getInstance().getTransferThreadSize());
            log.info("流量服务初始化");
        }
        if (turnoverExecutorService == null) {
            turnoverExecutorService = Executors.newFixedThreadPool(
                    SysConfig.getInstance().getTurnoverThreadSize());
            log.info("流水服务初始化");
        }
    }

    public void recordDataTransfer(MessageContext messageContext){
        // The RecordingLog is built on the calling thread, so its header and status snapshots
        // capture the context as it is at this call; the database write runs later on a pool
        // thread.
        RecordingFactory.transferExecutorService.execute(new RecordingLog(messageContext));
    }
    public void recordDataTurnover(MessageContext messageContext){
        RecordingFactory.turnoverExecutorService.execute(new RecordingLog(messageContext));
    }


    public static void main(String[] args) {
        RecordingFactory recordingFactory = RecordingFactory.getInstance();
        MessageContext mc =new MessageContext();
        recordingFactory.recordDataTurnover(mc);
    }

}
