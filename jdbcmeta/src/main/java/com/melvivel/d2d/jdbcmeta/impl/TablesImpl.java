/*
 * XML Type:  tables
 * Namespace: 
 * Java type: com.melvivel.d2d.jdbcmeta.Tables
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.jdbcmeta.impl;
/**
 * An XML tables(@).
 *
 * This is a complex type.
 */
public class TablesImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.jdbcmeta.Tables
{
    private static final long serialVersionUID = 1L;
    
    /**
     * XmlBeans creates this object with the schema type of tables. Content lives in the store
     * reached through get_store(), not in Java fields.
     */
    public TablesImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace is empty, so the accessors below match only unqualified table children.
     */
    private static final javax.xml.namespace.QName TABLE$0 = 
        new javax.xml.namespace.QName("", "table");
    
    
    /**
     * Gets array of all "table" elements
     */
    public com.melvivel.d2d.jdbcmeta.Tables.Table[] getTableArray()
    {
        // Each locked accessor synchronizes on the document monitor, so reads and writes on one
        // tree do not interleave.
        synchronized (monitor())
        {
            // Fails when this object is no longer attached to its document.
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every table child in document order; when there are none, the result below
            // is an empty array.
            get_store().find_all_element_users(TABLE$0, targetList);
            com.melvivel.d2d.jdbcmeta.Tables.Table[] result = new com.melvivel.d2d.jdbcmeta.Tables.Table[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "table" element
     */
    public com.melvivel.d2d.jdbcmeta.Tables.Table getTableArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Tables.Table target = null;
            target = (com.melvivel.d2d.jdbcmeta.Tables.Table)get_store().find_element_user(TABLE$0, i);
            // A null from the store means i is past the last table: with two tables, i = 2 throws
            // IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "table" element
     */
    public int sizeOfTableArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(TABLE$0);
        }
    }
    
    /**
     * Sets array of all "table" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setTableArray(com.melvivel.d2d.jdbcmeta.Tables.Table[] tableArray)
    {
        check_orphaned();
        // The helper replaces all table children with the contents of the given array.
        arraySetterHelper(tableArray, TABLE$0);
    }
    
    /**
     * Sets ith "table" element
     */
    public void setTableArray(int i, com.melvivel.d2d.jdbcmeta.Tables.Table table)
    {
        // There is no monitor or orphan check here; the base helper writes into the existing i-th
        // table in array-item mode.
        generatedSetterHelperImpl(table, TABLE$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "table" element
     */
    public com.melvivel.d2d.jdbcmeta.Tables.Table insertNewTable(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Tables.Table target = null;
            // The new empty table takes position i, and later tables move up one index.
            target = (com.melvivel.d2d.jdbcmeta.Tables.Table)get_store().insert_element_user(TABLE$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "table" element
     */
    public com.melvivel.d2d.jdbcmeta.Tables.Table addNewTable()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.jdbcmeta.Tables.Table target = null;
            // The table is appended after the last one, so its index equals the previous size.
            target = (com.melvivel.d2d.jdbcmeta.Tables.Table)get_store().add_element_user(TABLE$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "table" element
     */
    public void removeTable(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tables after i move down one index.
            get_store().remove_element(TABLE$0, i);
        }
    }
    /**
     * An XML table(@).
     *
     * This is a complex type.
     */
    public static class TableImpl extends com.melvivel.d2d.jdbcmeta.impl.TableImpl implements com.melvivel.d2d.jdbcmeta.Tables.Table
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Extends the top-level TableImpl, so the field and sql accessors are inherited and only
         * the name attribute is added here.
         */
        public TableImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Kept in this subclass because the parent's QName constants are private.
         */
        private static final javax.xml.namespace.QName NAME$0 = 
            new javax.xml.namespace.QName("", "name");
        
        
        /**
         * Gets the "name" attribute
         */
        public java.lang.String getName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Null when the attribute is absent; getName then returns null, not an empty
                // string.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "name" attribute
         */
        public org.apache.xmlbeans.XmlString xgetName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$0);
                // Returns the live attribute value, or null when the attribute is absent.
                return target;
            }
        }
        
        /**
         * True if has "name" attribute
         */
        public boolean isSetName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().find_attribute_user(NAME$0) != null;
            }
        }
        
        /**
         * Sets the "name" attribute
         */
        public void setName(java.lang.String name)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$0);
                // The attribute is created only on the first set and later calls reuse it, so a
                // name is never duplicated.
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME$0);
                }
                target.setStringValue(name);
            }
        }
        
        /**
         * Sets (as xml) the "name" attribute
         */
        public void xsetName(org.apache.xmlbeans.XmlString name)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(NAME$0);
                }
                // Typed counterpart of setName: it uses the same create-on-first-set step and
                // takes the value from the given XmlString.
                target.set(name);
            }
        }
        
        /**
         * Unsets the "name" attribute
         */
        public void unsetName()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal, getName returns null and isSetName returns false.
                get_store().remove_attribute(NAME$0);
            }
        }
    }
}
