/*
 * Handles a routed registration message by deserializing its post data. When the result is a Node,
 * it marks the node as starting and adds it through the NodeModule taken from
 * ModuleContextFactory.
 */
package com.melvivel.d2d.console.processor.impl;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.Node;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.NodeModule;
import com.melvivel.d2d.container.processor.Processor;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.util.ObjectHelper;

public class RigisterNodePr implements Processor {
	public void execute(RouterMessage routerMessage) {
		byte[] postdata = routerMessage.getPostdata();
		Object postdataob = ObjectHelper.byteArrayToObject(postdata);
		// Any payload that is not a Node, including null, is dropped with no reply and no log
		// entry.
		if (postdataob instanceof Node) {
			Node node = (Node)postdataob;
			NodeModule nodeModule = ModuleContextFactory.getNodeModule();
			node.setState(ExChangeConstant.NODE_STATE_STARTING);
			nodeModule.addNode(node);
		}
	}
}
