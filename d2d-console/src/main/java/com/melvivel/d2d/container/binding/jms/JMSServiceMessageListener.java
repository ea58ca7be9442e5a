/*
 * JMS message listener whose onMessage callback takes no action on any message.
 */
package com.melvivel.d2d.container.binding.jms;

import javax.jms.Message;
import javax.jms.MessageListener;

public class JMSServiceMessageListener implements MessageListener {
	
	@Override
	public void onMessage(Message message) {
	}
}
