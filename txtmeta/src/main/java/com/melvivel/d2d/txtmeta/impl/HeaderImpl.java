/*
 * XML Type:  header
 * Namespace: 
 * Java type: com.melvivel.d2d.txtmeta.Header
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.txtmeta.impl;
/**
 * An XML header(@).
 *
 * This is a complex type.
 */
public class HeaderImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.txtmeta.Header
{
    private static final long serialVersionUID = 1L;
    
    public HeaderImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * An unqualified element name; only "field" children in no namespace are counted, read or
     * removed here.
     */
    private static final javax.xml.namespace.QName FIELD$0 = 
        new javax.xml.namespace.QName("", "field");
    
    
    /**
     * Gets array of all "field" elements
     */
    public com.melvivel.d2d.txtmeta.Field[] getFieldArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Collected under the lock into a new array, so the result is a snapshot in document
            // order; later adds or removes do not change it, and with no children it is empty
            // rather than null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(FIELD$0, targetList);
            com.melvivel.d2d.txtmeta.Field[] result = new com.melvivel.d2d.txtmeta.Field[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "field" element
     */
    public com.melvivel.d2d.txtmeta.Field getFieldArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.Field target = null;
            target = (com.melvivel.d2d.txtmeta.Field)get_store().find_element_user(FIELD$0, i);
            // A missing index surfaces as IndexOutOfBoundsException rather than a null return.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "field" element
     */
    public int sizeOfFieldArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(FIELD$0);
        }
    }
    
    /**
     * Sets array of all "field" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setFieldArray(com.melvivel.d2d.txtmeta.Field[] fieldArray)
    {
        // Runs without taking monitor(); threads that share this header must hold monitor()
        // themselves around the call.
        check_orphaned();
        arraySetterHelper(fieldArray, FIELD$0);
    }
    
    /**
     * Sets ith "field" element
     */
    public void setFieldArray(int i, com.melvivel.d2d.txtmeta.Field field)
    {
        // Replaces the element already at i and does not append, so i must be below
        // sizeOfFieldArray.
        generatedSetterHelperImpl(field, FIELD$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "field" element
     */
    public com.melvivel.d2d.txtmeta.Field insertNewField(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.Field target = null;
            // Valid i runs from 0 to sizeOfFieldArray inclusive; elements from i onward move up
            // one place.
            target = (com.melvivel.d2d.txtmeta.Field)get_store().insert_element_user(FIELD$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    public com.melvivel.d2d.txtmeta.Field addNewField()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.Field target = null;
            target = (com.melvivel.d2d.txtmeta.Field)get_store().add_element_user(FIELD$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "field" element
     */
    public void removeField(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later elements move down one place, so indices taken before the removal now point at
            // different elements.
            get_store().remove_element(FIELD$0, i);
        }
    }
}
