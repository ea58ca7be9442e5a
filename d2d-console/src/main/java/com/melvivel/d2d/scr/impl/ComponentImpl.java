/*
 * XML Type:  component
 * Namespace: 
 * Java type: com.melvivel.d2d.scr.Component
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.scr.impl;
/**
 * An XML component(@).
 *
 * This is a complex type.
 */
public class ComponentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.scr.Component
{
    private static final long serialVersionUID = 1L;
    
    public ComponentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Names are built with an empty namespace URI, so lookups match only unqualified
     * implementation, property, service, immediate and name nodes. A node with the same local name
     * in some namespace is not found.
     */
    private static final javax.xml.namespace.QName IMPLEMENTATION$0 = 
        new javax.xml.namespace.QName("", "implementation");
    private static final javax.xml.namespace.QName PROPERTY$2 = 
        new javax.xml.namespace.QName("", "property");
    private static final javax.xml.namespace.QName SERVICE$4 = 
        new javax.xml.namespace.QName("", "service");
    private static final javax.xml.namespace.QName IMMEDIATE$6 = 
        new javax.xml.namespace.QName("", "immediate");
    private static final javax.xml.namespace.QName NAME$8 = 
        new javax.xml.namespace.QName("", "name");
    
    
    /**
     * Gets the "implementation" element
     */
    public com.melvivel.d2d.scr.Implementation getImplementation()
    {
        // Each accessor locks monitor(), the lock the XMLBeans store shares across a document. A
        // find-then-change sequence therefore cannot interleave with another thread changing the
        // same tree.
        synchronized (monitor())
        {
            // check_orphaned throws if this object has been detached from its document. A stale
            // reference fails here instead of reading a store that no longer backs it.
            check_orphaned();
            com.melvivel.d2d.scr.Implementation target = null;
            // Index 0 is the first implementation child. If several are present, only the first is
            // ever returned here.
            target = (com.melvivel.d2d.scr.Implementation)get_store().find_element_user(IMPLEMENTATION$0, 0);
            // An absent element yields null, not an exception, so callers must check the result
            // before using it.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "implementation" element
     */
    public void setImplementation(com.melvivel.d2d.scr.Implementation implementation)
    {
        // The singleton kind overwrites the first implementation child when one exists and adds
        // one otherwise. Repeated calls therefore leave one element, unlike addNewImplementation.
        generatedSetterHelperImpl(implementation, IMPLEMENTATION$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "implementation" element
     */
    public com.melvivel.d2d.scr.Implementation addNewImplementation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Implementation target = null;
            // add_element_user appends unconditionally. If an implementation element already
            // exists, a second one is added, and getImplementation keeps returning the earlier one
            // at index 0.
            target = (com.melvivel.d2d.scr.Implementation)get_store().add_element_user(IMPLEMENTATION$0);
            return target;
        }
    }
    
    /**
     * Gets array of all "property" elements
     */
    public com.melvivel.d2d.scr.Property[] getPropertyArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills a fresh list on every call, which is then copied into an array sized
            // to the count found. With no property children the result is a zero-length array, not
            // null. Editing that array does not add or remove elements in the document.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(PROPERTY$2, targetList);
            com.melvivel.d2d.scr.Property[] result = new com.melvivel.d2d.scr.Property[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "property" element
     */
    public com.melvivel.d2d.scr.Property getPropertyArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Property target = null;
            // find_element_user gives null for any index outside 0 to count minus one. With two
            // properties, both i = 2 and i = -1 reach the throw below.
            target = (com.melvivel.d2d.scr.Property)get_store().find_element_user(PROPERTY$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "property" element
     */
    public int sizeOfPropertyArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only property children. This is the bound to use when looping over
            // getPropertyArray(int).
            return get_store().count_elements(PROPERTY$2);
        }
    }
    
    /**
     * Sets array of all "property" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setPropertyArray(com.melvivel.d2d.scr.Property[] propertyArray)
    {
        check_orphaned();
        // The orphan check runs before the helper, so a detached object fails before any existing
        // property element is replaced.
        arraySetterHelper(propertyArray, PROPERTY$2);
    }
    
    /**
     * Sets ith "property" element
     */
    public void setPropertyArray(int i, com.melvivel.d2d.scr.Property property)
    {
        // The array-item kind writes into the element already at index i. It does not append, so i
        // must lie in 0 to sizeOfPropertyArray() minus one.
        generatedSetterHelperImpl(property, PROPERTY$2, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "property" element
     */
    public com.melvivel.d2d.scr.Property insertNewProperty(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Property target = null;
            // The new element takes position i, and the former ith and later elements shift up
            // one. With properties at 0 and 1, inserting at 1 moves the old index 1 to index 2.
            target = (com.melvivel.d2d.scr.Property)get_store().insert_element_user(PROPERTY$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "property" element
     */
    public com.melvivel.d2d.scr.Property addNewProperty()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Property target = null;
            // Appends after the last property, so the new element's index equals the count before
            // the call. With three properties it lands at index 3.
            target = (com.melvivel.d2d.scr.Property)get_store().add_element_user(PROPERTY$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "property" element
     */
    public void removeProperty(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later property elements shift down by one. A forward loop that removes by index
            // therefore skips every element after a removed one; remove from the highest index
            // down.
            get_store().remove_element(PROPERTY$2, i);
        }
    }
    
    /**
     * Gets the "service" element
     */
    public com.melvivel.d2d.scr.Service getService()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Service target = null;
            // Returns the first service child, or null when there is none.
            target = (com.melvivel.d2d.scr.Service)get_store().find_element_user(SERVICE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "service" element
     */
    public boolean isSetService()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is a count test, so it is true as soon as any service child exists,
            // including an empty one just made by addNewService.
            return get_store().count_elements(SERVICE$4) != 0;
        }
    }
    
    /**
     * Sets the "service" element
     */
    public void setService(com.melvivel.d2d.scr.Service service)
    {
        generatedSetterHelperImpl(service, SERVICE$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "service" element
     */
    public com.melvivel.d2d.scr.Service addNewService()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.scr.Service target = null;
            // Appends even when a service already exists. The older one stays at index 0, and that
            // is the one getService and unsetService act on.
            target = (com.melvivel.d2d.scr.Service)get_store().add_element_user(SERVICE$4);
            return target;
        }
    }
    
    /**
     * Unsets the "service" element
     */
    public void unsetService()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the service child at index 0 is removed; any further service children stay.
            get_store().remove_element(SERVICE$4, 0);
        }
    }
    
    /**
     * Gets the "immediate" attribute
     */
    public boolean getImmediate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Returns the attribute node, or null when immediate is not present on this element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(IMMEDIATE$6);
            if (target == null)
            {
                // A missing attribute reads as false, the same as an explicit false value. Only
                // isSetImmediate tells the two cases apart.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "immediate" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetImmediate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Unlike getImmediate, this returns null when the attribute is absent instead of a
            // default.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(IMMEDIATE$6);
            return target;
        }
    }
    
    /**
     * True if has "immediate" attribute
     */
    public boolean isSetImmediate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(IMMEDIATE$6) != null;
        }
    }
    
    /**
     * Sets the "immediate" attribute
     */
    public void setImmediate(boolean immediate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-create keeps a single immediate attribute: the first call adds it, and later
            // calls overwrite the same node.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(IMMEDIATE$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(IMMEDIATE$6);
            }
            target.setBooleanValue(immediate);
        }
    }
    
    /**
     * Sets (as xml) the "immediate" attribute
     */
    public void xsetImmediate(org.apache.xmlbeans.XmlBoolean immediate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_attribute_user(IMMEDIATE$6);
            if (target == null)
            {
                // The XmlBoolean form follows the same find-or-create order, so mixing
                // setImmediate and xsetImmediate still leaves one attribute.
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_attribute_user(IMMEDIATE$6);
            }
            target.set(immediate);
        }
    }
    
    /**
     * Unsets the "immediate" attribute
     */
    public void unsetImmediate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getImmediate returns false again and xgetImmediate returns null.
            get_store().remove_attribute(IMMEDIATE$6);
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
            // A missing name attribute yields null here rather than any default string.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$8);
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
            // Returns null when name is absent, so a caller must check before reading the value.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$8);
            return target;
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
            // Same find-or-create order as the immediate setters, so the name attribute is added
            // on the first call only.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME$8);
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
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(NAME$8);
            }
            // set writes the given XmlString's value into the attribute node owned by this
            // element.
            target.set(name);
        }
    }
}
