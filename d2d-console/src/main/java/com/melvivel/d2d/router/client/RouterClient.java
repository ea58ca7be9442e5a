/*
 * Sends RouterMessage objects to ActiveMQ queues or topics over JMS, waits for correlated replies,
 * and attaches listeners for incoming messages. Each send builds a fresh connection factory and
 * connection from the broker address and credentials held on the message or binding. It writes the
 * message as Java-serialized bytes into a BytesMessage through objectToByteArray, and replies are
 * decoded with byteArrayToObject. sendSyn chains a send through oneWayAdminMessage with a receive
 * on the same queue, matched by correlation ID. The listener methods return once the consumer is
 * attached.
 */
package com.melvivel.d2d.router.client;

import com.melvivel.d2d.router.RouterConstant;
import com.melvivel.d2d.router.config.RouterBinding;
import com.melvivel.d2d.router.config.RouterConfig;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.util.ObjectHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RouterClient {
	private static final Log log = LogFactory.getLog(RouterClient.class);
	
    /**
     * 发送管理消息（队列模型或广播模型）
     * @param routerMessage
     * @param queuename
     * @param nodeid
     * @throws JMSException 
     */
    public void oneWayAdminMessage(RouterMessage routerMessage,String queuename,String nodeid ) throws JMSException {
    	// Overwrites the message's broker address and credentials with the configured router
    	// values, which sendSyn then reads back to open its receiving connection.
    	routerMessage.setToAddress(RouterConfig.getInstance().routerBindAddress());
		routerMessage.setUsername(RouterConfig.getInstance().routerUsername());
		routerMessage.setPassword(RouterConfig.getInstance().routerPassword());
    	// Only a message whose type equals ADMIN, ignoring case, is sent; any other type returns
    	// without contacting the broker.
    	if(routerMessage.getMsgType().equalsIgnoreCase(RouterConstant.JMS_TYPE.ADMIN.name())){
    		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(	
    				routerMessage.getUsername(), routerMessage.getPassword(), routerMessage.getToAddress()); 
    		Connection connection = null;  
            Session session = null;  
            MessageProducer producer = null;  
    		try {
				connection = connectionFactory.createConnection();
				connection.start();
				session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				// The mode comparison is case-sensitive, so any mode other than exactly QUEUE,
				// including TOPIC, takes the topic branch.
				if(routerMessage.getMsgMode().equals(RouterConstant.JMS_MODE.QUEUE.name())){//队列模型 
					Destination destination = session.createQueue(queuename);
					producer = session.createProducer(destination);
					BytesMessage message = session.createBytesMessage();  
					// The correlation ID set to the message ID is what sendSyn's selector matches.
					// NODE_ID lets queue consumers pick messages per node with a selector such as
					// NODE_ID='n1'.
					message.setJMSCorrelationID(routerMessage.getMessageId());
					if(nodeid!=null){
						message.setStringProperty("NODE_ID", nodeid);
					}
					message.writeBytes(objectToByteArray(routerMessage));
					producer.send(message);  
					if(log.isDebugEnabled()){log.debug("管理队列消息发送成功......");}
				}else{ //广播消息
					// Topic messages carry neither a correlation ID nor a NODE_ID property.
					Destination destination = session.createTopic(queuename);  
					producer = session.createProducer(destination);
					BytesMessage message = session.createBytesMessage();  
					message.writeBytes(objectToByteArray(routerMessage));
					producer.send(message);  
					if(log.isDebugEnabled()){log.debug("管理主题消息发送成功......");}
				}
			} catch (JMSException e) {
				e.printStackTrace();
			} finally{
				if(producer!=null) producer.close();
				if(connection!=null) connection.close();
			}
    	} 
    }
    
    /**
     * 单向发送队列消息 
     * @param routerMessage
     * @param queuename
     */
    public void oneWay(RouterMessage routerMessage,String queuename ){
    	// Unlike oneWayAdminMessage, this uses the address and credentials already on the message
    	// unchanged, always targets a queue and sets no correlation ID.
    	if(routerMessage.getMsgType().equalsIgnoreCase(RouterConstant.JMS_TYPE.ADMIN.name())){
    		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(	
    				routerMessage.getUsername(), routerMessage.getPassword(), routerMessage.getToAddress()); 
    		Connection connection = null;  
            Session session = null;  
            MessageProducer producer = null;  
    		try {
				connection = connectionFactory.createConnection();
				connection.start();
				session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				Destination destination = session.createQueue(queuename);
				producer = session.createProducer(destination);
				BytesMessage message = session.createBytesMessage();  
				message.writeBytes(objectToByteArray(routerMessage));
				producer.send(message); 
        		 
			} catch (JMSException e) {
				e.printStackTrace();
			} 
    	} 
    }
    
    /**
     * 同步产生消息
     * 同步交互同步消息（客户端等待应答）　　
     * 如果客户端不能在一个合理时间内得到一个应答则将使用一个备份用的超时会制。最简单 情况在Java中使用receive()　
     */
    public RouterMessage sendSyn(RouterMessage routerMessage, String queuename,String nodeid,long timeout) throws JMSException{
    	Connection connection = null;
        Session session = null; 
        MessageConsumer consumer = null;
        RouterMessage reRouterMessage = null;
		try {
			// This must run first because it fills in the address and credentials used just below
			// for the receiving factory; a non-ADMIN message is not sent, but the wait still
			// happens.
			oneWayAdminMessage(routerMessage,queuename,nodeid);
			if(log.isDebugEnabled()){log.debug("正在获取结果消息.....");}
			ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(	
    				routerMessage.getUsername(), routerMessage.getPassword(), routerMessage.getToAddress()); 
			connection = connectionFactory.createConnection();
	        connection.start();
	        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE); 
	        // Only queue mode waits for a reply; in any other mode the method returns null without
	        // receiving.
	        if(routerMessage.getMsgMode().equals(RouterConstant.JMS_MODE.QUEUE.name())){//队列模型 
	        	Destination destination = session.createQueue(queuename);  
	            // The selector is built from the message ID, so for ID m1 it reads
	            // JMSCorrelationID='m1' and only that reply is consumed.
	            consumer = session.createConsumer(destination, "JMSCorrelationID='"+routerMessage.getMessageId()+"'");  
	            // receive waits up to timeout milliseconds and returns null when nothing arrives,
	            // leaving the result null; under JMS a timeout of 0 waits without limit.
	            Message message = consumer.receive(timeout);
	            if (message != null) {
	            	 // The reply must be a BytesMessage; its body length is read as a long and
	            	 // narrowed to int to size the buffer.
	            	 long noOfBytes = ((BytesMessage) message).getBodyLength();  
	               	 byte bytes[] = new byte[(int) noOfBytes];  
	                 ((BytesMessage) message).readBytes(bytes);  
	             	 reRouterMessage =(RouterMessage) byteArrayToObject(bytes); 
	            }
	         }
	        if(log.isDebugEnabled()){log.debug("返回消息:"+reRouterMessage);}
		} catch (JMSException e) {
			e.printStackTrace();
		} finally{
			if(consumer!=null) consumer.close(); 
			if(session!=null) session.close();
			if(connection!=null) connection.close();
		}
        
        return reRouterMessage;
    }
    
    // ----------消息转换-----------------
	/**
	 * 二进制转对象
	 * 
	 * @param bytes
	 * @return
	 */
	public static Object byteArrayToObject(byte[] bytes) {
		// Decodes Java-serialized bytes with ObjectHelper.FILTER set as the input filter before
		// readObject; null input gives null.
		if(bytes==null) return null;
		Object object = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(bais);
			ois.setObjectInputFilter(ObjectHelper.FILTER);
			object = ois.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (EOFException e) {
			if(object==null){
				object = bytes;
			}
		} catch (InvalidClassException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			if(object==null){
				object = bytes;
			}
		}
		return object;
	}
	
	/**
	 * 对象转字节数组
	 */
	public static byte[] objectToByteArray(Object object) {
		if(object==null) return null;
		// The cast throws ClassCastException for an object that is not Serializable; an
		// IOException while writing is printed and the bytes buffered so far are returned.
		Serializable temObject = (Serializable) object;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try {  
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(bo);  
            objectOutputStream.writeObject(temObject);
        } catch (IOException e) {e.printStackTrace(); }  
		return bo.toByteArray();
	}
	
	/**
	 * 注册队列模型的监听器
	 * @param messageListener
	 * @param routerBinding
	 */
	public void registerQueueListener(MessageListener messageListener,RouterBinding routerBinding) {
		if (log.isDebugEnabled()) {
			log.debug("注册核心路由监听器,监听队列[" + routerBinding.getQueuename()
					+ "];选择条件[" + routerBinding.getSelector() + "]");
		}
		// Missing credentials on the binding fall back to ActiveMQ's default user and password;
		// the URL is used as given.
		String password = ActiveMQConnectionFactory.DEFAULT_PASSWORD;
		if (routerBinding.getPassword() != null) {
			password = routerBinding.getPassword();
		}
		String username = ActiveMQConnectionFactory.DEFAULT_USER;
		if (routerBinding.getUsername() != null) {
			username = routerBinding.getUsername();
		}
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
				username, password, routerBinding.getUrl());
		String queuename = routerBinding.getQueuename();
		Connection connection;
		try {
			// The connection and session stay open after return, so the consumer keeps delivering
			// messages to the listener.
			connection = connectionFactory.createConnection();
			connection.start();
			Session session = connection.createSession(false,
					Session.AUTO_ACKNOWLEDGE);
			Destination destination = session.createQueue(queuename);
			MessageConsumer consumer;
			String selector = routerBinding.getSelector();
			// A null selector consumes every message on the queue; otherwise only messages
			// matching the selector expression reach the listener.
			if (selector != null) {
				consumer = session.createConsumer(destination, selector);
				consumer.setMessageListener(messageListener);
			} else {
				consumer = session.createConsumer(destination);
				consumer.setMessageListener(messageListener);
			}
			if (log.isDebugEnabled()) {
				log.debug("Consumering Messages");
			}
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 注册广播模型的监听器
	 * @param messageListener
	 * @param routerBinding
	 */
	public void registerTopicListener(MessageListener messageListener,RouterBinding routerBinding) {
		// Follows the same steps as registerQueueListener, but subscribes to a topic.
		if (log.isDebugEnabled()) {
			log.debug("注册核心路由监听器,监听队列[" + routerBinding.getQueuename()
					+ "];选择条件[" + routerBinding.getSelector() + "]");
		}
		String password = ActiveMQConnectionFactory.DEFAULT_PASSWORD;
		if (routerBinding.getPassword() != null) {
			password = routerBinding.getPassword();
		}
		String username = ActiveMQConnectionFactory.DEFAULT_USER;
		if (routerBinding.getUsername() != null) {
			username = routerBinding.getUsername();
		}
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
				username, password, routerBinding.getUrl());
		String queuename = routerBinding.getQueuename();
		Connection connection;
		try {
			connection = connectionFactory.createConnection();
			connection.start();
			Session session = connection.createSession(false,
					Session.AUTO_ACKNOWLEDGE);
			// The binding's queue name is used as the topic name, and a topic delivers each
			// message to every subscriber connected when it is published.
			Destination destination = session.createTopic(queuename);
			MessageConsumer consumer;
			String selector = routerBinding.getSelector();
			if (selector != null) {
				consumer = session.createConsumer(destination, selector);
				consumer.setMessageListener(messageListener);
			} else {
				consumer = session.createConsumer(destination);
				consumer.setMessageListener(messageListener);
			}
			if (log.isDebugEnabled()) {
				log.debug("Consumering Messages");
			}
		} catch (JMSException e) {
			// On failure the error is printed and no listener is attached.
			e.printStackTrace();
		}
	}
	
}
