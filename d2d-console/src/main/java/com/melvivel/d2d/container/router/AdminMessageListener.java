/*
 * A JMS listener for administrative commands. It reads a bytes message in full and deserializes
 * it. If the result is a RouterMessage, it looks up the Command enum constant named by the
 * message's command string, loads that command's processor class by reflection, and passes the
 * message to it. Payloads that are not serialized RouterMessages are ignored.
 */
package com.melvivel.d2d.container.router;

import com.melvivel.d2d.config.Command;
import com.melvivel.d2d.container.processor.Processor;
import com.melvivel.d2d.router.message.RouterMessage;
import com.melvivel.d2d.util.ObjectHelper;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdminMessageListener implements MessageListener{

    /**
     * Logging category for this class.
     */
    private static final Log log=LogFactory.getLog(AdminMessageListener.class);

    public void onMessage(Message message) {
        if (log.isDebugEnabled()) {
            log.debug("收到管理消息");
        }
        if (message instanceof BytesMessage) {
            long noOfBytes = 0;

            try {
                noOfBytes = ((BytesMessage) message).getBodyLength();
                // The body length is cast to int, and the whole body is read into one array.
                byte[] bytes = new byte[(int)noOfBytes];

                ((BytesMessage) message).readBytes(bytes);
                // Only bytes that are recognized as a serialized object are deserialized; any
                // other payload is dropped without a log entry.
                boolean isSerializable =ObjectHelper.isSerializableByte(bytes);
                if (isSerializable == true)
                {
                	Object object =ObjectHelper.byteArrayToObject(bytes);
                    //如果是这个类型

                    if(object instanceof RouterMessage){
                        RouterMessage routerMessage = (RouterMessage)object;
                        // Copies the JMS correlation id onto the message before the processor sees
                        // it.
                        routerMessage.setMessageId(message.getJMSCorrelationID());

                        String cmd =routerMessage.getCommand();
                        // valueOf throws IllegalArgumentException when cmd matches no constant
                        // name, and only JMSException is caught below.
                        Command command =Command.valueOf(cmd);

                        String commandProcessor =command.getCommandProcessor();
                        // A new processor is created for each message through its no-argument
                        // constructor.
                        Processor processor =(Processor)getInstance(commandProcessor);
                        processor.execute(routerMessage);

                    }
                }
            } catch (JMSException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the class cannot be loaded or instantiated, after printing the stack
     * trace.
     */
    private Object getInstance(String classname) {
        Object instance = null;
        try {
             Class clazz = Class.forName(classname);
             // 直接用newInstance
             instance = clazz.newInstance();
        } catch (Exception e) {
             e.printStackTrace();
        }
        return instance;
   }
}
