/*
 * An XML document type.
 * Localname: component
 * Namespace: 
 * Java type: com.melvivel.d2d.scr.ComponentDocument
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.scr.impl;
/**
 * A document containing one component(@) element.
 *
 * This is a complex type.
 */
public class ComponentDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.scr.ComponentDocument
{
    private static final long serialVersionUID = 1L;
    
    public ComponentDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Element name in the empty namespace. It must match the unqualified name used by the schema,
     * or lookups in the store find nothing.
     */
    private static final javax.xml.namespace.QName COMPONENT$0 = 
        new javax.xml.namespace.QName("", "component");
    
    
    /**
     * Gets the "component" element
     */
    public com.melvivel.d2d.scr.Component getComponent()
    {
        // All store access runs under monitor(). check_orphaned() comes first so a detached object
        // fails before it reads a store it no longer belongs to.
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Component target = null;
            // Index 0: the document holds a single component. Returns null when none is present.
            target = (com.melvivel.d2d.scr.Component)get_store().find_element_user(COMPONENT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "component" element
     */
    public void setComponent(com.melvivel.d2d.scr.Component component)
    {
        // The singleton setter replaces the element at index 0 instead of appending a second one.
        generatedSetterHelperImpl(component, COMPONENT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "component" element
     */
    public com.melvivel.d2d.scr.Component addNewComponent()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Component target = null;
            // add_element_user appends, so calling this when a component already exists adds
            // another component element.
            target = (com.melvivel.d2d.scr.Component)get_store().add_element_user(COMPONENT$0);
            return target;
        }
    }
}
