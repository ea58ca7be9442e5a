/*
 * XML Type:  field
 * Namespace: 
 * Java type: com.melvivel.d2d.txtmeta.Field
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.txtmeta.impl;
/**
 * An XML field(@).
 *
 * This is a complex type.
 */
public class FieldImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.txtmeta.Field
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type for a field element to the superclass. The class holds no instance
     * fields, so every attribute value below is read from and written to the store that
     * get_store() returns.
     */
    public FieldImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each QName pairs an empty namespace URI with a local name, so it matches an unqualified
     * attribute such as digits="4". These six constants are the only keys the accessors use to
     * look up, add or remove attributes.
     */
    private static final javax.xml.namespace.QName DIGITS$0 = 
        new javax.xml.namespace.QName("", "digits");
    private static final javax.xml.namespace.QName LENGTH$2 = 
        new javax.xml.namespace.QName("", "length");
    private static final javax.xml.namespace.QName CONVERSION$4 = 
        new javax.xml.namespace.QName("", "conversion");
    private static final javax.xml.namespace.QName NAME$6 = 
        new javax.xml.namespace.QName("", "name");
    private static final javax.xml.namespace.QName TYPE$8 = 
        new javax.xml.namespace.QName("", "type");
    private static final javax.xml.namespace.QName PRIMARYKEY$10 = 
        new javax.xml.namespace.QName("", "primarykey");
    
    
    /**
     * Gets the "digits" attribute
     */
    public int getDigits()
    {
        // Holding the monitor keeps the lookup and the conversion below as one step while other
        // threads edit the same document.
        synchronized (monitor())
        {
            // check_orphaned throws when this object has been removed from its document, so a
            // stale reference fails here instead of reading a store it no longer belongs to.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // find_attribute_user yields null when the element carries no digits attribute, and
            // that null drives the default branch below.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DIGITS$0);
            // A missing attribute reads as 0, exactly like digits="0"; call isSetDigits when the
            // two cases must be told apart.
            if (target == null)
            {
                return 0;
            }
            // The attribute's text is converted to an int, so digits="12" returns 12.
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "digits" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDigits()
    {
        // Where getDigits turns absence into 0, this returns the typed XmlInt held by the store,
        // or null when the attribute is missing, so callers must check for null.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt)get_store().find_attribute_user(DIGITS$0);
            return target;
        }
    }
    
    /**
     * True if has "digits" attribute
     */
    public boolean isSetDigits()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests presence only; the value is never read or converted, so a present digits
            // attribute counts as set whatever number it holds.
            return get_store().find_attribute_user(DIGITS$0) != null;
        }
    }
    
    /**
     * Sets the "digits" attribute
     */
    public void setDigits(int digits)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reusing an existing attribute before adding one keeps at most one digits attribute:
            // setDigits(3) followed by setDigits(5) leaves a single attribute whose value is 5.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DIGITS$0);
            if (target == null)
            {
                // Reached only when the attribute is absent; the new attribute is created empty
                // and filled by the next step.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(DIGITS$0);
            }
            // Stores the int as the attribute's value, whether the attribute was found or just
            // added.
            target.setIntValue(digits);
        }
    }
    
    /**
     * Sets (as xml) the "digits" attribute
     */
    public void xsetDigits(org.apache.xmlbeans.XmlInt digits)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            // Same find-or-add sequence as setDigits, but the value comes from the given XmlInt
            // through set instead of from a Java int.
            target = (org.apache.xmlbeans.XmlInt)get_store().find_attribute_user(DIGITS$0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlInt)get_store().add_attribute_user(DIGITS$0);
            }
            target.set(digits);
        }
    }
    
    /**
     * Unsets the "digits" attribute
     */
    public void unsetDigits()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal getDigits returns 0, xgetDigits returns null and isSetDigits returns
            // false.
            get_store().remove_attribute(DIGITS$0);
        }
    }
    
    /**
     * Gets the "length" attribute
     */
    public long getLength()
    {
        // length is read as a long rather than an int, so length="3000000000", which exceeds the
        // int range, comes back intact.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LENGTH$2);
            if (target == null)
            {
                // An absent length gives 0L; isSetLength separates that case from an explicit
                // zero.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "length" attribute
     */
    public org.apache.xmlbeans.XmlLong xgetLength()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            // Null here means there is no length attribute; no default is substituted.
            target = (org.apache.xmlbeans.XmlLong)get_store().find_attribute_user(LENGTH$2);
            return target;
        }
    }
    
    /**
     * True if has "length" attribute
     */
    public boolean isSetLength()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True as soon as the attribute exists, regardless of its number.
            return get_store().find_attribute_user(LENGTH$2) != null;
        }
    }
    
    /**
     * Sets the "length" attribute
     */
    public void setLength(long length)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find first and add only if missing, so repeated calls overwrite one length
            // attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LENGTH$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(LENGTH$2);
            }
            // Writes the long into the attribute found or just added.
            target.setLongValue(length);
        }
    }
    
    /**
     * Sets (as xml) the "length" attribute
     */
    public void xsetLength(org.apache.xmlbeans.XmlLong length)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            // Find-or-add keeps a single length attribute; its value then comes from the given
            // XmlLong through set.
            target = (org.apache.xmlbeans.XmlLong)get_store().find_attribute_user(LENGTH$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_attribute_user(LENGTH$2);
            }
            target.set(length);
        }
    }
    
    /**
     * Unsets the "length" attribute
     */
    public void unsetLength()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards getLength falls back to 0L and xgetLength to null.
            get_store().remove_attribute(LENGTH$2);
        }
    }
    
    /**
     * Gets the "conversion" attribute
     */
    public java.lang.String getConversion()
    {
        // String attributes differ from the numeric ones: absence is reported as null, not as a
        // default value.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(CONVERSION$4);
            if (target == null)
            {
                // Callers of getConversion must handle null; no placeholder text is supplied.
                return null;
            }
            // Returns the attribute text without any conversion.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "conversion" attribute
     */
    public org.apache.xmlbeans.XmlString xgetConversion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // The result is the XmlString held by the store, or null when conversion is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(CONVERSION$4);
            return target;
        }
    }
    
    /**
     * True if has "conversion" attribute
     */
    public boolean isSetConversion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Checks presence only, independent of the attribute's text.
            return get_store().find_attribute_user(CONVERSION$4) != null;
        }
    }
    
    /**
     * Sets the "conversion" attribute
     */
    public void setConversion(java.lang.String conversion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looking up before adding prevents a second conversion attribute on repeated calls.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(CONVERSION$4);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(CONVERSION$4);
            }
            target.setStringValue(conversion);
        }
    }
    
    /**
     * Sets (as xml) the "conversion" attribute
     */
    public void xsetConversion(org.apache.xmlbeans.XmlString conversion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Applies the given XmlString's value to the single conversion attribute, found or
            // created here.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(CONVERSION$4);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(CONVERSION$4);
            }
            target.set(conversion);
        }
    }
    
    /**
     * Unsets the "conversion" attribute
     */
    public void unsetConversion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the attribute, after which getConversion and xgetConversion both return
            // null.
            get_store().remove_attribute(CONVERSION$4);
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
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$6);
            if (target == null)
            {
                // As with conversion, a missing name attribute yields null.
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
            // Null when the name attribute is missing; otherwise the XmlString the store holds.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$6);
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
            // Presence test; the name's text is not examined.
            return get_store().find_attribute_user(NAME$6) != null;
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
            // An existing name attribute is overwritten in place; one is added only when none
            // exists.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME$6);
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
            // Same single-attribute rule as setName, with the value taken from the given
            // XmlString.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(NAME$6);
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
            // Afterwards getName returns null and isSetName returns false.
            get_store().remove_attribute(NAME$6);
        }
    }
    
    /**
     * Gets the "type" attribute
     */
    public java.lang.String getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$8);
            if (target == null)
            {
                // A missing type attribute gives null rather than any default type.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" attribute
     */
    public org.apache.xmlbeans.XmlString xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Null signals a missing type attribute.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TYPE$8);
            return target;
        }
    }
    
    /**
     * True if has "type" attribute
     */
    public boolean isSetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(TYPE$8) != null;
        }
    }
    
    /**
     * Sets the "type" attribute
     */
    public void setType(java.lang.String type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reuses an existing type attribute, so only one is kept on the element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TYPE$8);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" attribute
     */
    public void xsetType(org.apache.xmlbeans.XmlString type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // The find-or-add step again keeps one type attribute before the XmlString value is
            // applied.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TYPE$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TYPE$8);
            }
            target.set(type);
        }
    }
    
    /**
     * Unsets the "type" attribute
     */
    public void unsetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal getType and xgetType report null.
            get_store().remove_attribute(TYPE$8);
        }
    }
    
    /**
     * Gets the "primarykey" attribute
     */
    public boolean getPrimarykey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(PRIMARYKEY$10);
            if (target == null)
            {
                // A missing primarykey reads as false, the same as primarykey="false"; only
                // isSetPrimarykey distinguishes the two.
                return false;
            }
            // The text is read as an XML Schema boolean, so both primarykey="true" and
            // primarykey="1" yield true.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "primarykey" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetPrimarykey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Returns the XmlBoolean the store holds, or null when the attribute is missing.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(PRIMARYKEY$10);
            return target;
        }
    }
    
    /**
     * True if has "primarykey" attribute
     */
    public boolean isSetPrimarykey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test, so primarykey="false" still counts as set.
            return get_store().find_attribute_user(PRIMARYKEY$10) != null;
        }
    }
    
    /**
     * Sets the "primarykey" attribute
     */
    public void setPrimarykey(boolean primarykey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Keeps one primarykey attribute at most: an existing one is reused and updated.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(PRIMARYKEY$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(PRIMARYKEY$10);
            }
            // Writes the boolean into the attribute located or created above.
            target.setBooleanValue(primarykey);
        }
    }
    
    /**
     * Sets (as xml) the "primarykey" attribute
     */
    public void xsetPrimarykey(org.apache.xmlbeans.XmlBoolean primarykey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Same find-or-add step as setPrimarykey, with the value then copied in from the given
            // XmlBoolean through set.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(PRIMARYKEY$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_attribute_user(PRIMARYKEY$10);
            }
            target.set(primarykey);
        }
    }
    
    /**
     * Unsets the "primarykey" attribute
     */
    public void unsetPrimarykey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Once removed, getPrimarykey falls back to false and xgetPrimarykey to null.
            get_store().remove_attribute(PRIMARYKEY$10);
        }
    }
}
