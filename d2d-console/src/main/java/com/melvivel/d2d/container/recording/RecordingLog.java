/*
 * A runnable that writes one flow-log row for a message context. When the status shows failure and
 * the header's compensation flag is "false", it also writes a compensation record that holds the
 * serialized context. The constructor deep-copies the header and status messages, so the row
 * reflects the state at the moment recording was requested, even though run executes later on a
 * pool thread.
 */
package com.melvivel.d2d.container.recording;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.ExcCompenDAO;
import com.melvivel.d2d.config.dao.FlowLogDAO;
import com.melvivel.d2d.config.pojo.ExcCompen;
import com.melvivel.d2d.config.pojo.FlowLog;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;
import com.melvivel.d2d.util.DateHelper;
import com.melvivel.d2d.util.ObjectHelper;

import java.util.UUID;

import org.apache.commons.lang.SerializationUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RecordingLog implements Runnable{

    private static final Log log =LogFactory.getLog(RecordingLog.class);
    private final MessageContext mc;
    private final Header header;//记录时的消息头和状态: 异步写入前后续步骤会改变它们
    private final StatusMessages statusMessages;

    public RecordingLog(MessageContext mc){
        this.mc=mc;
        // SerializationUtils.clone serializes and then deserializes, so Header and StatusMessages
        // must be Serializable. A null context leaves both snapshots null, and run then writes
        // nothing.
        this.header=mc!=null?(Header)SerializationUtils.clone(mc.getHeader()):null;
        this.statusMessages=mc!=null?(StatusMessages)SerializationUtils.clone(mc.getStatusMessages()):null;
    }


    public void run() {
        /**
         * 添加流水日志
         */
        if(mc!=null){
            FlowLogDAO flowLogDAO =DAOContextFactory.getFlowLogDAO();
            FlowLog fl=new FlowLog();
            // A random UUID with its hyphens removed gives a 32-character hex id.
            fl.setId(UUID.randomUUID().toString().replaceAll("-", ""));
            fl.setFlowId(header.getUuid());
            fl.setSid(header.getSourceId());
            fl.setToid(header.getToid());
            fl.setState(statusMessages.getStateCode());
            fl.setDescr(statusMessages.getCueMesssge());
            fl.setDatetime(DateHelper.getNow());
            fl.setToid(header.getToid());
            fl.setFlowStep(header.getStep());
            flowLogDAO.addFlowLog(fl);
        }

        /**
         * 添加异常记录
         */
        if(mc!=null&&(!statusMessages.issucceed())&&(mc.getHeader().getCompensation().equalsIgnoreCase("false"))){

            // Reached only for a failure on a context that is not already being replayed.
            // ReversalManager sets compensation to "true" before it re-executes a context, so a
            // replay that is recorded again adds no new compensation row.
            ExcCompenDAO excCompenDAO = DAOContextFactory.getExcCompenDAO();
            ExcCompen ec = new ExcCompen();
            ec.setId(UUID.randomUUID().toString().replaceAll("-", ""));
            ec.setFlowId(header.getUuid());
            ec.setToid(header.getToid());
            ec.setSid(mc.getHeader().getSourceId());
            // The record starts as COMPENSATE_NO. ReversalManager.execute later moves a record to
            // COMPENSATE_ALREADY or COMPENSATE_FAILURE by its id.
            ec.setState(ExChangeConstant.COMPENSATE_NO);
            ec.setCode(statusMessages.getStateCode());
            ec.setDescr(statusMessages.getCueMesssge());
            ec.setDatetime(DateHelper.getNow());
            // The live context, including its data, is serialized here. Unlike the snapshot
            // fields, it reflects the state when run executes, not when the task was created.
            ec.setData(ObjectHelper.objectToByteArray(mc));
            ec.setNode(null);
            excCompenDAO.addExcCompen(ec);
        }
        if (log.isDebugEnabled()) {
            log.debug("MessageContext is" + mc);
        }
    }
}
