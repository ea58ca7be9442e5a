/*
 * Applies service commands from router messages to storage: the body is deserialized into a
 * Service and, when the command is addService, inserted through the service DAO.
 */
package com.melvivel.d2d.container.processor.impl;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.dao.DAOContextFactory;
import com.melvivel.d2d.config.dao.ServiceDAO;
import com.melvivel.d2d.config.pojo.Service;
import com.melvivel.d2d.container.processor.Processor;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.util.ObjectHelper;

public class ServicesProcessor implements Processor {
    public void execute(RouterMessage routerMessage) {
        String name = routerMessage.getCommand();
        byte[] bytes = routerMessage.getPostdata();
        // Deserialization happens for every message, so the body must always hold a serialized
        // Service.
        Service service = (Service) ObjectHelper.byteArrayToObject(bytes);
        if (name.equals(Command.addService.name())) {
            ServiceDAO serviceDAO = DAOContextFactory.getServiceDAO();
            serviceDAO.insert(service);

        } else if (name.equals(Command.addService.name())) {

            ServiceDAO serviceDAO = DAOContextFactory.getServiceDAO();
            serviceDAO.delete(null);
        }
    }
}
