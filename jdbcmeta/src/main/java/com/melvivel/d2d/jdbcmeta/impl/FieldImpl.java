/*
 * Implements a "field" element with six optional attributes: digits (int), length (long),
 * conversion, name and type (strings), and primarykey (boolean). Each attribute has the same six
 * accessors. The getter converts to a Java value, xget returns the typed value object, and isSet
 * tests presence. The setter and xset create the attribute on first use, and unset removes it.
 * Every accessor holds the monitor() lock and calls check_orphaned() before touching the backing
 * store, so each find-or-add-then-write sequence runs under one lock and a detached object fails
 * at once.
 */
package com.melvivel.d2d.jdbcmeta.impl;

import com.melvivel.d2d.jdbcmeta.Field;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML field(@).
 *
 * This is a complex type.
 */
public class FieldImpl extends XmlComplexContentImpl implements Field
{
    /**
     * Attribute names, all in no namespace; each group of accessors looks up its attribute by one
     * of these constants.
     */
    private static final QName DIGITS_QNAME = new QName("", "digits");
    private static final QName LENGTH_QNAME = new QName("", "length");
    private static final QName CONVERSION_QNAME = new QName("", "conversion");
    private static final QName NAME_QNAME = new QName("", "name");
    private static final QName TYPE_QNAME = new QName("", "type");
    private static final QName PRIMARYKEY_QNAME = new QName("", "primarykey");
    
    public FieldImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "digits" attribute
     */
    public int getDigits()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DIGITS_QNAME);
            if (target == null)
            {
                // An absent attribute reads as 0, the same as an explicit digits="0"; isSetDigits
                // is the only way to tell the two apart.
                return 0;
            }
            // Converts the attribute text to an int; text that is not a number in the int range
            // cannot be converted and makes the library throw.
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "digits" attribute
     */
    public XmlInt xgetDigits()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt) get_store().find_attribute_user(DIGITS_QNAME);
            // Returns the typed attribute object itself, or null when it is absent, with no 0
            // substituted as in getDigits.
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
            // Checks presence only, not the value, so digits="0" counts as set.
            return get_store().find_attribute_user(DIGITS_QNAME) != null;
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
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DIGITS_QNAME);
            if (target == null)
            {
                // Adds the attribute only when it is missing, so one call both creates and
                // overwrites.
                target = (SimpleValue) get_store().add_attribute_user(DIGITS_QNAME);
            }
            // Stores the int as attribute text; this method makes no range check, so negative
            // values are written as given.
            target.setIntValue(digits);
        }
    }
    
    /**
     * Sets (as xml) the "digits" attribute
     */
    public void xsetDigits(XmlInt digits)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt) get_store().find_attribute_user(DIGITS_QNAME);
            if (target == null)
            {
                target = (XmlInt) get_store().add_attribute_user(DIGITS_QNAME);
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
            // After removal, getDigits reads 0 again and isSetDigits returns false.
            get_store().remove_attribute(DIGITS_QNAME);
        }
    }
    
    /**
     * Gets the "length" attribute
     */
    public long getLength()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(LENGTH_QNAME);
            if (target == null)
            {
                // As with digits, an absent length reads as 0; isSetLength tells it apart from an
                // explicit zero.
                return 0;
            }
            // Read as a long, so a length of 3000000000, which is beyond the int range used for
            // digits, comes back intact.
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "length" attribute
     */
    public XmlLong xgetLength()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_attribute_user(LENGTH_QNAME);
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
            return get_store().find_attribute_user(LENGTH_QNAME) != null;
        }
    }
    
    /**
     * Sets the "length" attribute
     */
    public void setLength(long x)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(LENGTH_QNAME);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(LENGTH_QNAME);
            }
            // The parameter is named x, but the attribute written is always length.
            target.setLongValue(x);
        }
    }
    
    /**
     * Sets (as xml) the "length" attribute
     */
    public void xsetLength(XmlLong xlength)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_attribute_user(LENGTH_QNAME);
            if (target == null)
            {
                target = (XmlLong) get_store().add_attribute_user(LENGTH_QNAME);
            }
            // Writes the XmlLong argument's value into the length attribute, creating the
            // attribute first if needed.
            target.set(xlength);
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
            get_store().remove_attribute(LENGTH_QNAME);
        }
    }
    
    /**
     * Gets the "conversion" attribute
     */
    public String getConversion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CONVERSION_QNAME);
            if (target == null)
            {
                // An absent conversion reads as null, unlike the numeric getters, which read 0.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "conversion" attribute
     */
    public XmlString xgetConversion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CONVERSION_QNAME);
            // Null when absent, the same as getConversion.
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
            return get_store().find_attribute_user(CONVERSION_QNAME) != null;
        }
    }
    
    /**
     * Sets the "conversion" attribute
     */
    public void setConversion(String conversion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CONVERSION_QNAME);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(CONVERSION_QNAME);
            }
            // Writes the string as the attribute text, adding the attribute on first use.
            target.setStringValue(conversion);
        }
    }
    
    /**
     * Sets (as xml) the "conversion" attribute
     */
    public void xsetConversion(XmlString conversion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CONVERSION_QNAME);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(CONVERSION_QNAME);
            }
            // Writes the given XmlString's value into the conversion attribute, creating it first
            // if it is missing.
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
            get_store().remove_attribute(CONVERSION_QNAME);
        }
    }
    
    /**
     * Gets the "name" attribute
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME_QNAME);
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
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME_QNAME);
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
            // Presence test for name; getName returns null when the attribute is absent.
            return get_store().find_attribute_user(NAME_QNAME) != null;
        }
    }
    
    /**
     * Sets the "name" attribute
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME_QNAME);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(NAME_QNAME);
            }
            target.setStringValue(name);
        }
    }
    
    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME_QNAME);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(NAME_QNAME);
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
            // Removes only the name attribute; the other attributes of the element are left in
            // place.
            get_store().remove_attribute(NAME_QNAME);
        }
    }
    
    /**
     * Gets the "type" attribute
     */
    public String getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Reads the "type" attribute of the XML, not the element's SchemaType, which is the
            // separate value given to the constructor.
            target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" attribute
     */
    public XmlString xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(TYPE_QNAME);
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
            return get_store().find_attribute_user(TYPE_QNAME) != null;
        }
    }
    
    /**
     * Sets the "type" attribute
     */
    public void setType(String type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(TYPE_QNAME);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" attribute
     */
    public void xsetType(XmlString type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(TYPE_QNAME);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(TYPE_QNAME);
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
            // After this, getType returns null and isSetType returns false.
            get_store().remove_attribute(TYPE_QNAME);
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
            SimpleValue target = null;
            // First looks for an attribute written on this element.
            target = (SimpleValue) get_store().find_attribute_user(PRIMARYKEY_QNAME);
            if (target == null)
            {
                // When the attribute is absent, falls back to the default declared for primarykey
                // in the schema, if there is one.
                target = (SimpleValue) get_default_attribute_value(PRIMARYKEY_QNAME);
            }
            if (target == null)
            {
                // With neither an attribute nor a schema default, the value reads as false.
                return false;
            }
            // If the schema declared a default of true and the element has no primarykey
            // attribute, this returns true while isSetPrimarykey returns false.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "primarykey" attribute
     */
    public XmlBoolean xgetPrimarykey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) get_store().find_attribute_user(PRIMARYKEY_QNAME);
            if (target == null)
            {
                // Same fallback as getPrimarykey, so a default value object can be returned even
                // though the element has no attribute.
                target = (XmlBoolean) get_default_attribute_value(PRIMARYKEY_QNAME);
            }
            // Null only when there is neither an attribute nor a schema default.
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
            // Ignores the schema default: it is true only when the attribute is written on the
            // element, so it can be false while getPrimarykey returns true.
            return get_store().find_attribute_user(PRIMARYKEY_QNAME) != null;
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
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(PRIMARYKEY_QNAME);
            if (target == null)
            {
                // Once this runs the attribute is written on the element, so isSetPrimarykey
                // becomes true even when the value equals the schema default.
                target = (SimpleValue) get_store().add_attribute_user(PRIMARYKEY_QNAME);
            }
            target.setBooleanValue(primarykey);
        }
    }
    
    /**
     * Sets (as xml) the "primarykey" attribute
     */
    public void xsetPrimarykey(XmlBoolean primarykey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) get_store().find_attribute_user(PRIMARYKEY_QNAME);
            if (target == null)
            {
                target = (XmlBoolean) get_store().add_attribute_user(PRIMARYKEY_QNAME);
            }
            // Writes the XmlBoolean argument's value into the primarykey attribute, which exists
            // by this point.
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
            // After removal, getPrimarykey falls back to the schema default if one is declared, or
            // to false if not.
            get_store().remove_attribute(PRIMARYKEY_QNAME);
        }
    }
}
