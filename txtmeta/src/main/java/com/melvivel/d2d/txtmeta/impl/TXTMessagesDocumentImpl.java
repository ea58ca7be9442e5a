/*
 * An XML document type.
 * Localname: TXTMessages
 * Namespace: 
 * Java type: com.melvivel.d2d.txtmeta.TXTMessagesDocument
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.txtmeta.impl;
/**
 * A document containing one TXTMessages(@) element.
 *
 * This is a complex type.
 */
public class TXTMessagesDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.txtmeta.TXTMessagesDocument
{
    private static final long serialVersionUID = 1L;
    
    public TXTMessagesDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root name is case-sensitive and unqualified: "TXTMessages" in no namespace.
     */
    private static final javax.xml.namespace.QName TXTMESSAGES$0 = 
        new javax.xml.namespace.QName("", "TXTMessages");
    
    
    /**
     * Gets the "TXTMessages" element
     */
    public com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages getTXTMessages()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages target = null;
            target = (com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages)get_store().find_element_user(TXTMESSAGES$0, 0);
            // Null when the document has no root element yet; call addNewTXTMessages or
            // setTXTMessages first.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "TXTMessages" element
     */
    public void setTXTMessages(com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages txtMessages)
    {
        // Singleton mode overwrites the existing root element, or adds one when there is none, so
        // repeated calls never create a second root.
        generatedSetterHelperImpl(txtMessages, TXTMESSAGES$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "TXTMessages" element
     */
    public com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages addNewTXTMessages()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages target = null;
            // Appends without checking for an existing root; getTXTMessages only ever reads the
            // first one, at index 0.
            target = (com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages)get_store().add_element_user(TXTMESSAGES$0);
            return target;
        }
    }
    /**
     * An XML TXTMessages(@).
     *
     * This is a complex type.
     */
    public static class TXTMessagesImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.txtmeta.TXTMessagesDocument.TXTMessages
    {
        private static final long serialVersionUID = 1L;
        
        public TXTMessagesImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * The element name is "TXTMessage" in upper case, although the Java accessors say
         * TxtMessage; the QName, not the method name, decides what matches.
         */
        private static final javax.xml.namespace.QName TXTMESSAGE$0 = 
            new javax.xml.namespace.QName("", "TXTMessage");
        
        
        /**
         * Gets array of all "TXTMessage" elements
         */
        public com.melvivel.d2d.txtmeta.TxtMessage[] getTxtMessageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // A snapshot taken under the lock, in document order; an empty list yields a
                // zero-length array.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(TXTMESSAGE$0, targetList);
                com.melvivel.d2d.txtmeta.TxtMessage[] result = new com.melvivel.d2d.txtmeta.TxtMessage[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "TXTMessage" element
         */
        public com.melvivel.d2d.txtmeta.TxtMessage getTxtMessageArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.melvivel.d2d.txtmeta.TxtMessage target = null;
                target = (com.melvivel.d2d.txtmeta.TxtMessage)get_store().find_element_user(TXTMESSAGE$0, i);
                // No element at i surfaces as IndexOutOfBoundsException, never as null.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "TXTMessage" element
         */
        public int sizeOfTxtMessageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TXTMESSAGE$0);
            }
        }
        
        /**
         * Sets array of all "TXTMessage" element  WARNING: This method is not atomicaly synchronized.
         */
        public void setTxtMessageArray(com.melvivel.d2d.txtmeta.TxtMessage[] txtMessageArray)
        {
            // Not done under monitor(); callers that share this object across threads must lock
            // monitor() around it.
            check_orphaned();
            arraySetterHelper(txtMessageArray, TXTMESSAGE$0);
        }
        
        /**
         * Sets ith "TXTMessage" element
         */
        public void setTxtMessageArray(int i, com.melvivel.d2d.txtmeta.TxtMessage txtMessage)
        {
            // Replaces the item at i, so i must already exist; addNewTxtMessage or
            // insertNewTxtMessage grow the list.
            generatedSetterHelperImpl(txtMessage, TXTMESSAGE$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "TXTMessage" element
         */
        public com.melvivel.d2d.txtmeta.TxtMessage insertNewTxtMessage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.melvivel.d2d.txtmeta.TxtMessage target = null;
                // i ranges from 0 through sizeOfTxtMessageArray; existing items at i and beyond
                // move up one place.
                target = (com.melvivel.d2d.txtmeta.TxtMessage)get_store().insert_element_user(TXTMESSAGE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "TXTMessage" element
         */
        public com.melvivel.d2d.txtmeta.TxtMessage addNewTxtMessage()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.melvivel.d2d.txtmeta.TxtMessage target = null;
                target = (com.melvivel.d2d.txtmeta.TxtMessage)get_store().add_element_user(TXTMESSAGE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "TXTMessage" element
         */
        public void removeTxtMessage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later items move down one place, so indices held from before the removal point
                // at different elements.
                get_store().remove_element(TXTMESSAGE$0, i);
            }
        }
    }
}
