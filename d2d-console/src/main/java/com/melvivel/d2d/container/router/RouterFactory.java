/*
 * Connects to an ActiveMQ broker using the default user, password and broker URL. It starts the
 * connection, opens a non-transacted session, and attaches an AdminMessageListener to the queue
 * "TEST". The connection and session are kept only in local variables and are not closed in this
 * method.
 */
package com.melvivel.d2d.container.router;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RouterFactory{

    /**
     * Logging category for this class.
     */
    private static final Log log=LogFactory.getLog(RouterFactory.class);

    public void startListener(){
        ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(ActiveMQConnectionFactory.DEFAULT_USER,
                ActiveMQConnectionFactory.DEFAULT_PASSWORD, ActiveMQConnectionFactory.DEFAULT_BROKER_URL);
        try {
            Connection connection = connectionFactory.createConnection();
            connection.start();
            // With AUTO_ACKNOWLEDGE, each message is acknowledged once onMessage returns.
            Session session = connection.createSession(false,
                    Session.AUTO_ACKNOWLEDGE);
            Destination destination = session.createQueue("TEST");
            // While select is null, the else branch runs and the consumer receives every message
            // on the queue. A non-null value would be passed as a JMS message selector.
            String select = null;
            if(select!=null){
                MessageConsumer consumer = session
                        .createConsumer(destination, select);
                if (log.isDebugEnabled()) {

                }
                consumer.setMessageListener(new AdminMessageListener());
            }else{
                MessageConsumer consumer = session
                        .createConsumer(destination);
                if (log.isDebugEnabled()) {

                }
                consumer.setMessageListener(new AdminMessageListener());
            }

        } catch (JMSException e) {
            // On any JMS failure, the stack trace is printed and the method returns without a
            // listener in place.
            e.printStackTrace();
        }

    }

}
