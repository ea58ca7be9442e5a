/*
 * XML Type:  table
 * Namespace: 
 * Java type: com.melvivel.d2d.jdbcmeta.Table
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.jdbcmeta.impl;
/**
 * An XML table(@).
 *
 * This is a complex type.
 */
public class TableImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.jdbcmeta.Table
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type is passed to the base class, so subclasses such as TablesImpl.TableImpl
     * share this field and sql handling.
     */
    public TableImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both names use the empty namespace, so they match only unprefixed field elements and sql
     * attributes.
     */
    private static final javax.xml.namespace.QName FIELD$0 = 
        new javax.xml.namespace.QName("", "field");
    private static final javax.xml.namespace.QName SQL$2 = 
        new javax.xml.namespace.QName("", "sql");
    
    
    /**
     * Gets array of all "field" elements
     */
    public com.melvivel.d2d.jdbcmeta.Field[] getFieldArray()
    {
        // Each accessor locks the store's monitor and calls check_orphaned before touching the
        // store. This keeps reads consistent with concurrent edits made under the same monitor.
        synchronized (monitor())
        {
            check_orphaned();
            // The matches are copied into a new array, so later edits to the document do not
            // change the returned array. The array is empty when there are no field elements.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(FIELD$0, targetList);
            com.melvivel.d2d.jdbcmeta.Field[] result = new com.melvivel.d2d.jdbcmeta.Field[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "field" element
     */
    public com.melvivel.d2d.jdbcmeta.Field getFieldArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Field target = null;
            target = (com.melvivel.d2d.jdbcmeta.Field)get_store().find_element_user(FIELD$0, i);
            // An index with no field element throws IndexOutOfBoundsException instead of returning
            // null.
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
    public void setFieldArray(com.melvivel.d2d.jdbcmeta.Field[] fieldArray)
    {
        // This method holds no monitor, so another thread may see the field list partly replaced.
        check_orphaned();
        arraySetterHelper(fieldArray, FIELD$0);
    }
    
    /**
     * Sets ith "field" element
     */
    public void setFieldArray(int i, com.melvivel.d2d.jdbcmeta.Field field)
    {
        generatedSetterHelperImpl(field, FIELD$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "field" element
     */
    public com.melvivel.d2d.jdbcmeta.Field insertNewField(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Field target = null;
            // The element is inserted empty and already attached to the document. The caller fills
            // it in place through the returned object.
            target = (com.melvivel.d2d.jdbcmeta.Field)get_store().insert_element_user(FIELD$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    public com.melvivel.d2d.jdbcmeta.Field addNewField()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Field target = null;
            target = (com.melvivel.d2d.jdbcmeta.Field)get_store().add_element_user(FIELD$0);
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
            get_store().remove_element(FIELD$0, i);
        }
    }
    
    /**
     * Gets the "sql" attribute
     */
    public java.lang.String getSql()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SQL$2);
            // A missing sql attribute yields null, never an empty string.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "sql" attribute
     */
    public org.apache.xmlbeans.XmlString xgetSql()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SQL$2);
            // Unlike getSql, this returns the typed attribute object, and it is null when the
            // attribute is absent.
            return target;
        }
    }
    
    /**
     * True if has "sql" attribute
     */
    public boolean isSetSql()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(SQL$2) != null;
        }
    }
    
    /**
     * Sets the "sql" attribute
     */
    public void setSql(java.lang.String sql)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SQL$2);
            // On the first set the attribute is created, and later calls overwrite the same
            // attribute.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SQL$2);
            }
            target.setStringValue(sql);
        }
    }
    
    /**
     * Sets (as xml) the "sql" attribute
     */
    public void xsetSql(org.apache.xmlbeans.XmlString sql)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SQL$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SQL$2);
            }
            target.set(sql);
        }
    }
    
    /**
     * Unsets the "sql" attribute
     */
    public void unsetSql()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The attribute is removed entirely, so afterwards getSql returns null and isSetSql
            // returns false.
            get_store().remove_attribute(SQL$2);
        }
    }
}
