/*
 * XML Type:  implementation
 * Namespace: 
 * Java type: com.melvivel.d2d.scr.Implementation
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.scr.impl;
/**
 * An XML implementation(@).
 *
 * This is a complex type.
 */
public class ImplementationImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.scr.Implementation
{
    private static final long serialVersionUID = 1L;
    
    public ImplementationImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The attribute's XML name is class. The accessors carry the suffix 1 because a method named
     * getClass here would clash with the final Object.getClass.
     */
    private static final javax.xml.namespace.QName CLASS1$0 = 
        new javax.xml.namespace.QName("", "class");
    
    
    /**
     * Gets the "class" attribute
     */
    public java.lang.String getClass1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks up the class attribute node, which is null when the element has none.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(CLASS1$0);
            if (target == null)
            {
                // A null result is how a caller learns that the attribute is absent.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "class" attribute
     */
    public org.apache.xmlbeans.XmlString xgetClass1()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(CLASS1$0);
            // Returns null when the attribute is absent rather than an empty XmlString.
            return target;
        }
    }
    
    /**
     * Sets the "class" attribute
     */
    public void setClass1(java.lang.String class1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The attribute is added only when missing, so repeated calls overwrite one node
            // instead of adding another class attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(CLASS1$0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(CLASS1$0);
            }
            target.setStringValue(class1);
        }
    }
    
    /**
     * Sets (as xml) the "class" attribute
     */
    public void xsetClass1(org.apache.xmlbeans.XmlString class1)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(CLASS1$0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(CLASS1$0);
            }
            // set writes the given XmlString's value into the attribute belonging to this element.
            target.set(class1);
        }
    }
}
