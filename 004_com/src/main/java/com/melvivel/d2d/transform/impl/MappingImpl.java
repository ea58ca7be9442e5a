package com.melvivel.d2d.transform.impl;

import com.melvivel.d2d.transform.Mapping;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MappingImpl extends XmlComplexContentImpl
    implements Mapping
{

    private static final QName SXTPAH$0 = new QName("", "sxtpah");
    private static final QName TXPATH$2 = new QName("", "txpath");
    private static final QName CONDITION$4 = new QName("", "condition");
    private static final QName OPERATION$6 = new QName("", "operation");

    public MappingImpl(SchemaType schematype)
    {
        super(schematype);
    }

    public String getSxtpah()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_element_user(SXTPAH$0, 0);
            if (simplevalue1 == null)
            {
                return null;
            } else
            {
                return simplevalue1.getStringValue();
            }
        }
    }

    public XmlString xgetSxtpah()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring = (XmlString)get_store().find_element_user(SXTPAH$0, 0);
            return xmlstring;
        }
    }

    public void setSxtpah(String sxtpah)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_element_user(SXTPAH$0, 0);
            if (simplevalue1 == null)
            {
                simplevalue1 = (SimpleValue)get_store().add_element_user(SXTPAH$0);
            }
            simplevalue1.setStringValue(sxtpah);
        }
    }

    public void xsetSxtpah(XmlString xmlstring)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring1 = (XmlString)get_store().find_element_user(SXTPAH$0, 0);
            if (xmlstring1 == null)
            {
                xmlstring1 = (XmlString)get_store().add_element_user(SXTPAH$0);
            }
            xmlstring1.set(xmlstring);
        }
    }

    public String getTxpath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_element_user(TXPATH$2, 0);
            if (simplevalue1 == null)
            {
                return null;
            } else
            {
                return simplevalue1.getStringValue();
            }
        }
    }

    public XmlString xgetTxpath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring = (XmlString)get_store().find_element_user(TXPATH$2, 0);
            return xmlstring;
        }
    }

    public void setTxpath(String txpath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_element_user(TXPATH$2, 0);
            if (simplevalue1 == null)
            {
                simplevalue1 = (SimpleValue)get_store().add_element_user(TXPATH$2);
            }
            simplevalue1.setStringValue(txpath);
        }
    }

    public void xsetTxpath(XmlString xmlstring)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring1 = (XmlString)get_store().find_element_user(TXPATH$2, 0);
            if (xmlstring1 == null)
            {
                xmlstring1 = (XmlString)get_store().add_element_user(TXPATH$2);
            }
            xmlstring1.set(xmlstring);
        }
    }

    public String getCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_attribute_user(CONDITION$4);
            if (simplevalue1 == null)
            {
                return null;
            } else
            {
                return simplevalue1.getStringValue();
            }
        }
    }

    public XmlString xgetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring = (XmlString)get_store().find_attribute_user(CONDITION$4);
            return xmlstring;
        }
    }

    public boolean isSetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(CONDITION$4) != null;
        }
    }

    public void setCondition(String condition)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_attribute_user(CONDITION$4);
            if (simplevalue1 == null)
            {
                simplevalue1 = (SimpleValue)get_store().add_attribute_user(CONDITION$4);
            }
            simplevalue1.setStringValue(condition);
        }
    }

    public void xsetCondition(XmlString xmlstring)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring1 = (XmlString)get_store().find_attribute_user(CONDITION$4);
            if (xmlstring1 == null)
            {
                xmlstring1 = (XmlString)get_store().add_attribute_user(CONDITION$4);
            }
            xmlstring1.set(xmlstring);
        }
    }

    public void unsetCondition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(CONDITION$4);
        }
    }

    public String getOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_attribute_user(OPERATION$6);
            if (simplevalue1 == null)
            {
                return null;
            } else
            {
                return simplevalue1.getStringValue();
            }
        }
    }

    public XmlString xgetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring = (XmlString)get_store().find_attribute_user(OPERATION$6);
            return xmlstring;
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
            SimpleValue simplevalue = null;
            SimpleValue simplevalue1 = (SimpleValue)get_store().find_attribute_user(OPERATION$6);
            if (simplevalue1 == null)
            {
                simplevalue1 = (SimpleValue)get_store().add_attribute_user(OPERATION$6);
            }
            simplevalue1.setStringValue(operation);
        }
    }

    public void xsetOperation(XmlString xmlstring)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            XmlString xmlstring1 = (XmlString)get_store().find_attribute_user(OPERATION$6);
            if (xmlstring1 == null)
            {
                xmlstring1 = (XmlString)get_store().add_attribute_user(OPERATION$6);
            }
            xmlstring1.set(xmlstring);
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
