package com.melvivel.d2d.container.recording;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RecordingLog implements Runnable{

    private static final Log log =LogFactory.getLog(RecordingLog.class);
    private final MessageContext mc;

    public RecordingLog(MessageContext mc){
        this.mc=mc;
    }


    public void run() {
        Header header =mc!=null?mc.getHeader():null;
        StatusMessages statusMessages =mc!=null?mc.getStatusMessages():null;
        /**
         * 添加流水日志
         */
        if(mc!=null){
            FlowLogDAO flowLogDAO =DAOContextFactory.getFlowLogDAO();
            FlowLog fl=new FlowLog();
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

            ExcCompenDAO excCompenDAO = DAOContextFactory.getExcCompenDAO();
            ExcCompen ec = new ExcCompen();
            ec.setId(UUID.randomUUID().toString().replaceAll("-", ""));
            ec.setFlowId(header.getUuid());
            ec.setToid(header.getToid());
            ec.setSid(mc.getHeader().getSourceId());
            ec.setState("no");
            ec.setCode(statusMessages.getStateCode());
            ec.setDescr(statusMessages.getCueMesssge());
            ec.setDatetime(DateHelper.getNow());
            ec.setData(ObjectHelper.objectToByteArray(mc));
            ec.setNode(null);
            excCompenDAO.addExcCompen(ec);
        }
        if (log.isDebugEnabled()) {
            log.debug("MessageContext is" + mc);
        }
    }
}
