/*
 * Backs the CSVMessage binding, which holds one optional "header" child element plus the
 * attributes name, delimiter, isheader, sql and operation. All of these live in the XmlBeans store
 * owned by the base class, not in Java fields. Each accessor takes the object's monitor, calls
 * check_orphaned, and then finds the item in the store by its QName. Getters return null when the
 * item is absent, or false for isheader. Setters create the item on first use and overwrite it
 * afterwards, and the unset methods remove it, so each isSet method reports presence rather than
 * value.
 */
package com.melvivel.d2d.csvmeta.impl;

import com.melvivel.d2d.csvmeta.CSVMessage;
import com.melvivel.d2d.csvmeta.Header;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class CSVMessageImpl extends XmlComplexContentImpl implements CSVMessage
{
    
    /**
     * Receives its schema type from the XmlBeans runtime and passes it to the base class, which
     * links this object to its typed store.
     */
    public CSVMessageImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Every QName here uses the empty namespace, so only unqualified names are matched; a
     * namespaced attribute or element with the same local name is not seen by these accessors.
     */
    private static final QName HEADER$0 = 
        new QName("", "header");
    private static final QName NAME$2 = 
        new QName("", "name");
    private static final QName DELIMITER$4 = 
        new QName("", "delimiter");
    private static final QName ISHEADER$6 = 
        new QName("", "isheader");
    private static final QName SQL$8 = 
        new QName("", "sql");
    private static final QName OPERATION$10 = 
        new QName("", "operation");
    
    
    /**
     * Gets the "header" element
     */
    public Header getHeader()
    {
        // Holding monitor(), the lock of the underlying store, keeps the find and the read atomic
        // with respect to other threads using the same XmlBeans store.
        synchronized (monitor())
        {
            // check_orphaned makes a call on an object that has been removed from its document
            // fail at once instead of reading data that no longer belongs to any tree.
            check_orphaned();
            Header target = null;
            // Index 0 picks the first header child, so if several exist only the first is returned
            // here.
            target = (Header)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "header" element
     */
    public void setHeader(Header header)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Header target = null;
            // Reusing the first existing header means repeated calls replace its content instead
            // of adding siblings; a header is created only when none is present.
            target = (Header)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                target = (Header)get_store().add_element_user(HEADER$0);
            }
            // set copies the value of the argument into the stored element, so later edits to the
            // argument do not reach this message.
            target.set(header);
        }
    }
    
    /**
     * Appends and returns a new empty "header" element
     */
    public Header addNewHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Header target = null;
            // Appends without checking for an existing header, unlike setHeader: called on a
            // message that already has one, it leaves two header elements, and getHeader still
            // returns the first.
            target = (Header)get_store().add_element_user(HEADER$0);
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
            SimpleValue target = null;
            // A null from the store means the attribute is absent, and that null is returned as
            // is; a present attribute yields its text.
            target = (SimpleValue)get_store().find_attribute_user(NAME$2);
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
            // Returns the live typed view, or null when absent; nothing is created here, and
            // writes through the returned object change the attribute in place.
            target = (XmlString)get_store().find_attribute_user(NAME$2);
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
            // Tests presence only, without reading or checking the value.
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
            SimpleValue target = null;
            // The find-then-add steps create the attribute on the first call and overwrite its
            // text on later calls.
            target = (SimpleValue)get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(NAME$2);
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
            target = (XmlString)get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME$2);
            }
            // The value of the given XmlString is copied into this message's attribute, so the two
            // objects stay separate afterwards.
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
            // After removal, getName returns null and isSetName returns false until a setter adds
            // the attribute again.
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
            SimpleValue target = null;
            // For example, with delimiter=";" in the document this returns ";"; when the attribute
            // is missing the result is null, and choosing a default is up to the caller.
            target = (SimpleValue)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "delimiter" attribute
     */
    public XmlString xgetDelimiter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(DELIMITER$4);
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
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(DELIMITER$4);
            }
            // For example, setDelimiter("|") followed by getDelimiter() returns "|", and
            // isSetDelimiter() turns true even if it was false before.
            target.setStringValue(delimiter);
        }
    }
    
    /**
     * Sets (as xml) the "delimiter" attribute
     */
    public void xsetDelimiter(XmlString delimiter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(DELIMITER$4);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(DELIMITER$4);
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
            // Afterwards getDelimiter returns null; the other attributes and the header element
            // are left as they were.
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
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                // A missing attribute reads as false, the same result as isheader="false";
                // isSetIsheader is the only way to tell the two apart.
                return false;
            }
            // getBooleanValue accepts the xs:boolean lexical forms, so isheader="1" reads as true
            // and "0" reads as false.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "isheader" attribute
     */
    public XmlBoolean xgetIsheader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            // Returns null when the attribute is absent, whereas getIsheader maps that case to
            // false.
            target = (XmlBoolean)get_store().find_attribute_user(ISHEADER$6);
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
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(ISHEADER$6);
            }
            // The boolean is stored through the typed value, so the text kept in the document is
            // produced by XmlBeans and not supplied by the caller.
            target.setBooleanValue(isheader);
        }
    }
    
    /**
     * Sets (as xml) the "isheader" attribute
     */
    public void xsetIsheader(XmlBoolean isheader)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(ISHEADER$6);
            if (target == null)
            {
                target = (XmlBoolean)get_store().add_attribute_user(ISHEADER$6);
            }
            // Copies the value of the given XmlBoolean, creating the attribute first if it is
            // missing.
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
            SimpleValue target = null;
            // The SQL text is returned exactly as stored; nothing in this class parses or checks
            // the statement.
            target = (SimpleValue)get_store().find_attribute_user(SQL$8);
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
    public XmlString xgetSql()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(SQL$8);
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
            // True whenever the attribute exists, whatever its content.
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
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(SQL$8);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(SQL$8);
            }
            // Overwrites any earlier statement in place, so a message never carries more than one
            // sql attribute.
            target.setStringValue(sql);
        }
    }
    
    /**
     * Sets (as xml) the "sql" attribute
     */
    public void xsetSql(XmlString sql)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(SQL$8);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(SQL$8);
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
            // Removes the statement; getSql then returns null.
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
            SimpleValue target = null;
            // Same lookup as the other string attributes: null means no operation attribute, and
            // otherwise its text is returned.
            target = (SimpleValue)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "operation" attribute
     */
    public XmlString xgetOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(OPERATION$10);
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
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(OPERATION$10);
            }
            // For example, setOperation("insert") followed by getOperation() returns "insert"; the
            // value is not compared against any list in this class.
            target.setStringValue(operation);
        }
    }
    
    /**
     * Sets (as xml) the "operation" attribute
     */
    public void xsetOperation(XmlString operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(OPERATION$10);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(OPERATION$10);
            }
            // Copies the value of the given XmlString into the attribute, creating the attribute
            // first when absent.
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
            // Like the other unset methods, this touches only its own attribute.
            get_store().remove_attribute(OPERATION$10);
        }
    }
}
