/*
 * Applies protocol create, update and delete commands from router messages to storage through the
 * protocol DAO.
 */
package com.melvivel.d2d.container.processor.impl;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.ProtocolDAO;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.processor.Processor;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.util.ObjectHelper;

public class ProtocolProcessor implements Processor {
	public void execute(RouterMessage routerMessage) {
		String name = routerMessage.getCommand();
		byte[] bytes = routerMessage.getPostdata();
		// The payload is deserialized before the command is checked, so every message, even one
		// with an unknown command, must carry a serialized Protocol.
		Protocol protocol = (Protocol) ObjectHelper.byteArrayToObject(bytes);
		ProtocolDAO protocolDAO = DAOContextFactory.getProtocolDAO();

		if (name.equals(Command.saveProtocol.name())) {
			protocolDAO.saveProtocol(protocol);
		} else if (name.equals(Command.updateProtocol.name())) {
			protocolDAO.updateProtocol(protocol);
		} else if (name.equals(Command.deleProtocol.name())) {
			// Deletion uses only the id from the deserialized protocol.
			protocolDAO.delProtocol(protocol.getId());

		}
	}

	public static void main(String[] args) {
		String commandName = Command.saveProtocol.name();
		System.out.print(commandName);

	}
}
