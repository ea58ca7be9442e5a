/*
 * Re-runs a stored message context through the data adapter and sets the state of the given
 * compensation record from the outcome. The single instance is created eagerly when the class
 * loads.
 */
package com.melvivel.d2d.container.reversal;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.ExchangeCode;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.ExcCompenDAO;
import com.melvivel.d2d.container.adapter.DataAdapterProcessor;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

/**
 * 补偿服务管理类
 */
public class ReversalManager{


	private static ReversalManager reversalManager = new ReversalManager();

	public static ReversalManager getInstance() {
		if (reversalManager == null) {
			reversalManager = new ReversalManager();
		}

		return reversalManager;
	}


	/**
	 * 取得执行的服务id,消息体,并更新错误表
	 */
	public void execute(String id, MessageContext messageContext)
	{
		// Marks the context as a compensation run, so RecordingLog will not create another
		// compensation record for it. It also resets the status to success, so the later issucceed
		// check reflects only this run and not the earlier failure.
		messageContext.getHeader().setCompensation("true");
		messageContext.getStatusMessages().setCueMesssge("执行成功");
		messageContext.getStatusMessages().setStateCode(ExchangeCode.CODE_EXC_S_000000);

		messageContext = DataAdapterProcessor.getInstance().excute(messageContext);
		StatusMessages statusMessages = messageContext.getStatusMessages();

		ExcCompenDAO excCompenDAO = DAOContextFactory.getExcCompenDAO();

		// issucceed tests whether the state code contains the success prefix.
		if (statusMessages.issucceed()) {
			excCompenDAO.updateState(id, ExChangeConstant.COMPENSATE_ALREADY);
		}
		else {
			excCompenDAO.updateState(id, ExChangeConstant.COMPENSATE_FAILURE);
		}

	}
}
