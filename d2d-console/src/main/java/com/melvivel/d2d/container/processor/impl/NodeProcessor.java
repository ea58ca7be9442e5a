/*
 * Answers a node-state request by sending this node's configured identity back to the router. Only
 * the getnodestate command is handled; any other command is ignored. The reply is built from
 * SysConfig values, serialized into the message body, and sent one-way on the router's producer
 * queue.
 */
package com.melvivel.d2d.container.processor.impl;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.container.processor.Processor;
import com.melvivel.d2d.router.RouterConstant;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.router.servicebus.RouterServiceBus;
import com.melvivel.d2d.util.ObjectHelper;

import javax.jms.JMSException;

public class NodeProcessor implements Processor {
    public void execute(RouterMessage routerMessage) {
        if (routerMessage.getCommand().equals(Command.getnodestate.name())) {
            Node node = new Node();
            String nodeid = SysConfig.getInstance().getNodeId();
            String nodeName = SysConfig.getInstance().getNodeName();
            String nodeUserName = SysConfig.getInstance().getNodeUserName();
            String nodePassword = SysConfig.getInstance().getNodePassword();
            String nodeType = SysConfig.getInstance().getNodeType();
            String url = SysConfig.getInstance().getNodeUrl();

            node.setId(nodeid);
            node.setName(nodeName);
            node.setHost(url);
            node.setUser(nodeUserName);
            node.setPassword(nodePassword);
            node.setNodetype(nodeType);
            // The state is always reported as the starting constant; no live status is consulted.
            node.setState(ExChangeConstant.NODE_STATE_STARTING);
            RouterMessage routerMessagenew = new RouterMessage();
            // The reply reuses the request's message id so the requester can pair it with its
            // request.
            routerMessagenew.setMessageId(routerMessage.getMessageId());
            routerMessagenew.setCommand(Command.getnodestate.name());
            routerMessagenew.setMsgType(RouterConstant.JMS_TYPE.ADMIN.name());
            // The node travels as a serialized byte array, so the receiver must deserialize it as
            // the same Node class.
            routerMessagenew.setPostdata(ObjectHelper.objectToByteArray(node));
            String queuename = RouterConfig.getInstance().routerProducerQueue();
            try {
                RouterServiceBus.getInstance().getRouterClient().oneWayAdminMessage(routerMessagenew, queuename, null);
            } catch (JMSException e) {
                e.printStackTrace();
            }
        }
    }
}
