/*
 * XML Type:  TXTMessage
 * Namespace: 
 * Java type: com.melvivel.d2d.txtmeta.TxtMessage
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.txtmeta.impl;
/**
 * An XML TXTMessage(@).
 *
 * This is a complex type.
 */
public class TxtMessageImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.txtmeta.TxtMessage
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type for a TXTMessage element to the superclass. The header child and all
     * five attributes live in the store reached through get_store(), not in fields of this class.
     */
    public TxtMessageImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * HEADER$0 names a child element, while the other five constants name attributes. All use an
     * empty namespace, so they match unqualified names such as name="orders".
     */
    private static final javax.xml.namespace.QName HEADER$0 = 
        new javax.xml.namespace.QName("", "header");
    private static final javax.xml.namespace.QName NAME$2 = 
        new javax.xml.namespace.QName("", "name");
    private static final javax.xml.namespace.QName DELIMITER$4 = 
        new javax.xml.namespace.QName("", "delimiter");
    private static final javax.xml.namespace.QName ISHEADER$6 = 
        new javax.xml.namespace.QName("", "isheader");
    private static final javax.xml.namespace.QName SQL$8 = 
        new javax.xml.namespace.QName("", "sql");
    private static final javax.xml.namespace.QName OPERATION$10 = 
        new javax.xml.namespace.QName("", "operation");
    
    
    /**
     * Gets the "header" element
     */
    public com.melvivel.d2d.txtmeta.Header getHeader()
    {
        // Locks the monitor so the lookup is not interleaved with other edits of the same
        // document.
        synchronized (monitor())
        {
            // Throws if this message object has been detached from its document, instead of
            // reading a store it no longer belongs to.
            check_orphaned();
            com.melvivel.d2d.txtmeta.Header target = null;
            // Index 0 selects the first header child; find_element_user yields null when there is
            // none.
            target = (com.melvivel.d2d.txtmeta.Header)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                // A message without a header is a normal result here, so callers of getHeader must
                // handle null.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "header" element
     */
    public void setHeader(com.melvivel.d2d.txtmeta.Header header)
    {
        // The singleton kind with index 0 targets the same first header slot that getHeader reads.
        generatedSetterHelperImpl(header, HEADER$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "header" element
     */
    public com.melvivel.d2d.txtmeta.Header addNewHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.txtmeta.Header target = null;
            // Does not look for an existing header first. Because getHeader reads only index 0,
            // call this only when the message has no header yet if getHeader is to return the new
            // one.
            target = (com.melvivel.d2d.txtmeta.Header)get_store().add_element_user(HEADER$0);
            return target;
        }
    }
    
    /**
     * Gets the "name" attribute
     */
    public java.lang.String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Null from the lookup means the message has no name attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                // A missing name is reported as null rather than as a default.
                return null;
            }
            // Returns the attribute text unchanged.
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
            // The XmlString the store holds, or null when name is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$2);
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
            // Presence only; the name's text is not examined.
            return get_store().find_attribute_user(NAME$2) != null;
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
            // Find first and add only when missing, so repeated calls rewrite one name attribute
            // instead of adding another.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME$2);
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
            // Same single-attribute rule, with the value applied from the given XmlString through
            // set.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(NAME$2);
            }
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
            // Afterwards getName and xgetName return null and isSetName returns false.
            get_store().remove_attribute(NAME$2);
        }
    }
    
    /**
     * Gets the "delimiter" attribute
     */
    public java.lang.String getDelimiter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // A message without a delimiter attribute yields null here.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                // Callers must handle null; this class supplies no default delimiter.
                return null;
            }
            // Returned as stored, so a multi-character delimiter such as "||" comes back whole.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "delimiter" attribute
     */
    public org.apache.xmlbeans.XmlString xgetDelimiter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Null when delimiter is absent; otherwise the XmlString held by the store.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(DELIMITER$4);
            return target;
        }
    }
    
    /**
     * True if has "delimiter" attribute
     */
    public boolean isSetDelimiter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True whenever a delimiter attribute exists, whatever its text.
            return get_store().find_attribute_user(DELIMITER$4) != null;
        }
    }
    
    /**
     * Sets the "delimiter" attribute
     */
    public void setDelimiter(java.lang.String delimiter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reuses an existing delimiter attribute, so at most one is ever kept on the element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(DELIMITER$4);
            }
            target.setStringValue(delimiter);
        }
    }
    
    /**
     * Sets (as xml) the "delimiter" attribute
     */
    public void xsetDelimiter(org.apache.xmlbeans.XmlString delimiter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                // Reached only when no delimiter exists yet; the empty attribute then receives the
                // given value.
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(DELIMITER$4);
            }
            target.set(delimiter);
        }
    }
    
    /**
     * Unsets the "delimiter" attribute
     */
    public void unsetDelimiter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal getDelimiter returns null and isSetDelimiter returns false.
            get_store().remove_attribute(DELIMITER$4);
        }
    }
    
    /**
     * Gets the "isheader" attribute
     */
    public boolean getIsheader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                // A missing isheader reads as false, indistinguishable from isheader="false"
                // except through isSetIsheader.
                return false;
            }
            // The text is read as an XML Schema boolean, so isheader="1" also yields true.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "isheader" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetIsheader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Returns the XmlBoolean, or null when isheader is missing.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(ISHEADER$6);
            return target;
        }
    }
    
    /**
     * True if has "isheader" attribute
     */
    public boolean isSetIsheader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts as set even when the stored value is false.
            return get_store().find_attribute_user(ISHEADER$6) != null;
        }
    }
    
    /**
     * Sets the "isheader" attribute
     */
    public void setIsheader(boolean isheader)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-add keeps a single isheader attribute across repeated calls.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ISHEADER$6);
            }
            // Writes the boolean into the attribute found or just created.
            target.setBooleanValue(isheader);
        }
    }
    
    /**
     * Sets (as xml) the "isheader" attribute
     */
    public void xsetIsheader(org.apache.xmlbeans.XmlBoolean isheader)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Same single-attribute rule as setIsheader, with the value taken from the given
            // XmlBoolean.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_attribute_user(ISHEADER$6);
            }
            target.set(isheader);
        }
    }
    
    /**
     * Unsets the "isheader" attribute
     */
    public void unsetIsheader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal getIsheader returns false again.
            get_store().remove_attribute(ISHEADER$6);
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
            // A message without an sql attribute yields null from getSql.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SQL$8);
            if (target == null)
            {
                return null;
            }
            // The sql text is returned exactly as stored; this class neither parses nor checks it.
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
            // Null when sql is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SQL$8);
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
            // Presence test on the sql attribute only.
            return get_store().find_attribute_user(SQL$8) != null;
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
            // Looking up before adding prevents a second sql attribute on repeated calls.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SQL$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SQL$8);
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
            // Find-or-add, then the given XmlString's value is applied to that one attribute.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SQL$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SQL$8);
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
            // Afterwards getSql and xgetSql return null.
            get_store().remove_attribute(SQL$8);
        }
    }
    
    /**
     * Gets the "operation" attribute
     */
    public java.lang.String getOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // A missing operation attribute gives null rather than a default operation.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                return null;
            }
            // Returns the operation text as stored, with no check against any set of allowed
            // values.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "operation" attribute
     */
    public org.apache.xmlbeans.XmlString xgetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Null signals that operation is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(OPERATION$10);
            return target;
        }
    }
    
    /**
     * True if has "operation" attribute
     */
    public boolean isSetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True whenever an operation attribute exists, whatever its text.
            return get_store().find_attribute_user(OPERATION$10) != null;
        }
    }
    
    /**
     * Sets the "operation" attribute
     */
    public void setOperation(java.lang.String operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Overwrites an existing operation attribute in place and adds one only when none
            // exists.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(OPERATION$10);
            }
            target.setStringValue(operation);
        }
    }
    
    /**
     * Sets (as xml) the "operation" attribute
     */
    public void xsetOperation(org.apache.xmlbeans.XmlString operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same single-attribute rule as setOperation, with the value taken from the given
            // XmlString.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(OPERATION$10);
            }
            target.set(operation);
        }
    }
    
    /**
     * Unsets the "operation" attribute
     */
    public void unsetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Once removed, getOperation returns null and isSetOperation returns false.
            get_store().remove_attribute(OPERATION$10);
        }
    }
}
