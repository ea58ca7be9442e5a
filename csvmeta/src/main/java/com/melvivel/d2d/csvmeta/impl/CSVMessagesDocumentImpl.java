/*
 * Backs the document wrapper whose root element, CSVMessages, holds any number of repeated
 * CSVMessage children. As elsewhere, the data lives in the XmlBeans store, and each accessor runs
 * under the object monitor after the orphan check. The outer class finds, replaces or appends the
 * root. The nested CSVMessagesImpl gives indexed and whole-array access to the children: get and
 * set by index throw IndexOutOfBoundsException when no child exists at that position, while insert
 * and remove pass the index straight to the store.
 */
package com.melvivel.d2d.csvmeta.impl;

import com.melvivel.d2d.csvmeta.CSVMessage;
import com.melvivel.d2d.csvmeta.CSVMessagesDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class CSVMessagesDocumentImpl extends XmlComplexContentImpl implements CSVMessagesDocument
{
    public CSVMessagesDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root name is unqualified, so only a CSVMessages element in no namespace is matched.
     */
    private static final QName CSVMESSAGES$0 = 
        new QName("", "CSVMessages");
    
    
    /**
     * Gets the "CSVMessages" element
     */
    public CSVMessagesDocument.CSVMessages getCSVMessages()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CSVMessagesDocument.CSVMessages target = null;
            // Returns the first CSVMessages root, or null when none has been added yet.
            target = (CSVMessagesDocument.CSVMessages)get_store().find_element_user(CSVMESSAGES$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "CSVMessages" element
     */
    public void setCSVMessages(CSVMessagesDocument.CSVMessages csvMessages)
    {
        synchronized (monitor())
        {
            check_orphaned();
            CSVMessagesDocument.CSVMessages target = null;
            target = (CSVMessagesDocument.CSVMessages)get_store().find_element_user(CSVMESSAGES$0, 0);
            if (target == null)
            {
                // Creates the root only when it is missing, so the content is replaced without
                // adding a second root.
                target = (CSVMessagesDocument.CSVMessages)get_store().add_element_user(CSVMESSAGES$0);
            }
            target.set(csvMessages);
        }
    }
    
    /**
     * Appends and returns a new empty "CSVMessages" element
     */
    public CSVMessagesDocument.CSVMessages addNewCSVMessages()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CSVMessagesDocument.CSVMessages target = null;
            // Appends a root even if one already exists.
            target = (CSVMessagesDocument.CSVMessages)get_store().add_element_user(CSVMESSAGES$0);
            return target;
        }
    }
    /**
     * An XML CSVMessages(@).
     *
     * This is a complex type.
     */
    public static class CSVMessagesImpl extends XmlComplexContentImpl implements CSVMessagesDocument.CSVMessages
    {
        public CSVMessagesImpl(SchemaType sType)
        {
            super(sType);
        }
        
        private static final QName CSVMESSAGE$0 = 
            new QName("", "CSVMessage");
        
        
        /**
         * Gets array of all "CSVMessage" elements
         */
        public CSVMessage[] getCSVMessageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Matching children are collected in document order and copied into an array of
                // exactly that size, so a root with no messages gives a zero-length array, never
                // null; the array does not grow when children are added later.
                List targetList = new ArrayList();
                get_store().find_all_element_users(CSVMESSAGE$0, targetList);
                CSVMessage[] result = new CSVMessage[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "CSVMessage" element
         */
        public CSVMessage getCSVMessageArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CSVMessage target = null;
                target = (CSVMessage)get_store().find_element_user(CSVMESSAGE$0, i);
                if (target == null)
                {
                    // With two messages, indexes 0 and 1 succeed, while index 2 finds nothing and
                    // throws here instead of returning null.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "CSVMessage" element
         */
        public int sizeOfCSVMessageArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CSVMESSAGE$0);
            }
        }
        
        /**
         * Sets array of all "CSVMessage" element
         */
        public void setCSVMessageArray(CSVMessage[] csvMessageArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper brings the children in line with the array, so that for
                // example three existing messages and a two-entry array leave two messages holding
                // the array's values.
                arraySetterHelper(csvMessageArray, CSVMESSAGE$0);
            }
        }
        
        /**
         * Sets ith "CSVMessage" element
         */
        public void setCSVMessageArray(int i, CSVMessage csvMessage)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CSVMessage target = null;
                target = (CSVMessage)get_store().find_element_user(CSVMESSAGE$0, i);
                if (target == null)
                {
                    // This method only replaces content at an existing position and never appends;
                    // adding a message needs addNewCSVMessage or insertNewCSVMessage.
                    throw new IndexOutOfBoundsException();
                }
                target.set(csvMessage);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "CSVMessage" element
         */
        public CSVMessage insertNewCSVMessage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                CSVMessage target = null;
                // With three messages, i=1 makes the new empty message the second one and moves
                // the former second and third to indexes 2 and 3.
                target = (CSVMessage)get_store().insert_element_user(CSVMESSAGE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "CSVMessage" element
         */
        public CSVMessage addNewCSVMessage()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CSVMessage target = null;
                target = (CSVMessage)get_store().add_element_user(CSVMESSAGE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "CSVMessage" element
         */
        public void removeCSVMessage(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later messages move down by one, so removing index 0 twice removes the first two
                // of the original messages.
                get_store().remove_element(CSVMESSAGE$0, i);
            }
        }
    }
}
