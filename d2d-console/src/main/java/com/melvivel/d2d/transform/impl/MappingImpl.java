/*
 * Backs the Mapping interface with an XmlBeans store. sxtpah and txpath are read and written as
 * the first child element of that name, while condition and operation are stored as attributes.
 * Every accessor takes the lock from monitor() and calls check_orphaned() before touching
 * get_store(). Getters return null when the node is absent. Setters look the node up first and
 * create it only when missing, so repeated sets overwrite rather than add. Only the two attributes
 * have isSet and unset methods.
 */
package com.melvivel.d2d.transform.impl;

import com.melvivel.d2d.transform.Mapping;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Built by the XmlBeans runtime with the schema type for Mapping; the QName constants below name
 * the nodes it reads and writes.
 */
public class MappingImpl extends XmlComplexContentImpl
    implements Mapping
{

    /**
     * Both element names use an empty namespace URI, so they match only unqualified elements.
     */
    private static final QName SXTPAH$0 = new QName("", "sxtpah");
    private static final QName TXPATH$2 = new QName("", "txpath");
    /**
     * Attribute names, also without a namespace; these are used with the attribute lookups rather
     * than the element ones.
     */
    private static final QName CONDITION$4 = new QName("", "condition");
    private static final QName OPERATION$6 = new QName("", "operation");

    /**
     * sType goes straight to the superclass, which binds this object to its schema type.
     */
    public MappingImpl(SchemaType sType)
    {
        super(sType);
    }

    public String getSxtpah()
    {
        // Holds the monitor for the whole lookup, so a concurrent writer on the same store cannot
        // change the node between the find and the read.
        synchronized (monitor())
        {
            // Fails if this object has been detached from its document, before any store access.
            check_orphaned();
            // Index 0 picks the first sxtpah element; any later ones with the same name are not
            // read here.
            SimpleValue target = (SimpleValue)get_store().find_element_user(SXTPAH$0, 0);
            if (target == null)
            {
                // An absent element yields null, not an empty string.
                return null;
            } else
            {
                return target.getStringValue();
            }
        }
    }

    public XmlString xgetSxtpah()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the store node itself rather than its text, or null when the element is
            // absent.
            return (XmlString)get_store().find_element_user(SXTPAH$0, 0);
        }
    }

    public void setSxtpah(String sxtpah)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // When an sxtpah element exists, the first one is overwritten; otherwise a new one is
            // added before the value is written.
            SimpleValue target = (SimpleValue)get_store().find_element_user(SXTPAH$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(SXTPAH$0);
            }
            target.setStringValue(sxtpah);
        }
    }

    public void xsetSxtpah(XmlString sxtpah)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = (XmlString)get_store().find_element_user(SXTPAH$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(SXTPAH$0);
            }
            // Takes the typed value of the argument, unlike setStringValue, which takes plain
            // text.
            target.set(sxtpah);
        }
    }

    /**
     * The txpath accessors mirror the sxtpah ones exactly, using TXPATH$2.
     */
    public String getTxpath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = (SimpleValue)get_store().find_element_user(TXPATH$2, 0);
            if (target == null)
            {
                return null;
            } else
            {
                return target.getStringValue();
            }
        }
    }

    public XmlString xgetTxpath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlString)get_store().find_element_user(TXPATH$2, 0);
        }
    }

    public void setTxpath(String txpath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = (SimpleValue)get_store().find_element_user(TXPATH$2, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(TXPATH$2);
            }
            target.setStringValue(txpath);
        }
    }

    public void xsetTxpath(XmlString txpath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = (XmlString)get_store().find_element_user(TXPATH$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(TXPATH$2);
            }
            target.set(txpath);
        }
    }

    public String getCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Attributes are looked up by name only, with no index, because an XML element carries
            // at most one attribute of a given name.
            SimpleValue target = (SimpleValue)get_store().find_attribute_user(CONDITION$4);
            if (target == null)
            {
                return null;
            } else
            {
                return target.getStringValue();
            }
        }
    }

    public XmlString xgetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlString)get_store().find_attribute_user(CONDITION$4);
        }
    }

    public boolean isSetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests presence only: an attribute set to an empty string still counts as set.
            return get_store().find_attribute_user(CONDITION$4) != null;
        }
    }

    public void setCondition(String condition)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = (SimpleValue)get_store().find_attribute_user(CONDITION$4);
            if (target == null)
            {
                // Creates the attribute when it is missing, so the following setStringValue always
                // has a target.
                target = (SimpleValue)get_store().add_attribute_user(CONDITION$4);
            }
            target.setStringValue(condition);
        }
    }

    public void xsetCondition(XmlString condition)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = (XmlString)get_store().find_attribute_user(CONDITION$4);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(CONDITION$4);
            }
            target.set(condition);
        }
    }

    public void unsetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Drops the attribute from the store; afterwards getCondition returns null and
            // isSetCondition returns false.
            get_store().remove_attribute(CONDITION$4);
        }
    }

    /**
     * The operation accessors follow the same attribute pattern as condition, using OPERATION$6.
     */
    public String getOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = (SimpleValue)get_store().find_attribute_user(OPERATION$6);
            if (target == null)
            {
                return null;
            } else
            {
                return target.getStringValue();
            }
        }
    }

    public XmlString xgetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlString)get_store().find_attribute_user(OPERATION$6);
        }
    }

    public boolean isSetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(OPERATION$6) != null;
        }
    }

    public void setOperation(String operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = (SimpleValue)get_store().find_attribute_user(OPERATION$6);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(OPERATION$6);
            }
            target.setStringValue(operation);
        }
    }

    public void xsetOperation(XmlString operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = (XmlString)get_store().find_attribute_user(OPERATION$6);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(OPERATION$6);
            }
            target.set(operation);
        }
    }

    public void unsetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(OPERATION$6);
        }
    }
}
