/*
 * XML Type:  template
 * Namespace: 
 * Java type: com.melvivel.d2d.transform.Template
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.transform.impl;
/**
 * An XML template(@).
 *
 * This is a complex type.
 */
public class TemplateImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.transform.Template
{
    /**
     * Fixed serial version for this generated type; the class keeps no instance fields of its own,
     * and the XML content is reached through the base class's get_store().
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type to XmlComplexContentImpl; every accessor below reads and writes
     * through that base class's store.
     */
    public TemplateImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Names of the repeated child element and of the two attributes, all in the empty namespace,
     * so they match the unqualified mapping, index and name in the XML; each store lookup below is
     * keyed on one of these.
     */
    private static final javax.xml.namespace.QName MAPPING$0 = 
        new javax.xml.namespace.QName("", "mapping");
    private static final javax.xml.namespace.QName INDEX$2 = 
        new javax.xml.namespace.QName("", "index");
    private static final javax.xml.namespace.QName NAME$4 = 
        new javax.xml.namespace.QName("", "name");
    
    
    /**
     * Gets array of all "mapping" elements
     */
    public com.melvivel.d2d.transform.Mapping[] getMappingArray()
    {
        // Reads and writes below hold monitor() so changes to the same document cannot interleave,
        // and call check_orphaned() first so an instance detached from its document throws instead
        // of reading stale content.
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills targetList with the current mapping children in document order,
            // which are then copied into a freshly sized array, so a template without mappings
            // yields a zero-length array, never null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(MAPPING$0, targetList);
            com.melvivel.d2d.transform.Mapping[] result = new com.melvivel.d2d.transform.Mapping[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "mapping" element
     */
    public com.melvivel.d2d.transform.Mapping getMappingArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Mapping target = null;
            // find_element_user returns null for an index past the end, e.g. i = 2 when two
            // mappings exist, and that is turned into IndexOutOfBoundsException rather than
            // returned.
            target = (com.melvivel.d2d.transform.Mapping)get_store().find_element_user(MAPPING$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "mapping" element
     */
    public int sizeOfMappingArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts through the store without building the array that getMappingArray allocates.
            return get_store().count_elements(MAPPING$0);
        }
    }
    
    /**
     * Sets array of all "mapping" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setMappingArray(com.melvivel.d2d.transform.Mapping[] mappingArray)
    {
        // Unlike most accessors here this takes no monitor() itself; arraySetterHelper replaces
        // the whole sequence of mapping children with the given array.
        check_orphaned();
        arraySetterHelper(mappingArray, MAPPING$0);
    }
    
    /**
     * Sets ith "mapping" element
     */
    public void setMappingArray(int i, com.melvivel.d2d.transform.Mapping mapping)
    {
        // Delegates to the generated setter helper with the array-item kind, so only the ith
        // existing mapping is replaced; there is no check_orphaned call of its own.
        generatedSetterHelperImpl(mapping, MAPPING$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "mapping" element
     */
    public com.melvivel.d2d.transform.Mapping insertNewMapping(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Mapping target = null;
            // insert_element_user places a new empty mapping at position i and moves the one at i
            // and those after it up by one; the returned object is the live child, so filling it
            // in edits the document.
            target = (com.melvivel.d2d.transform.Mapping)get_store().insert_element_user(MAPPING$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "mapping" element
     */
    public com.melvivel.d2d.transform.Mapping addNewMapping()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Mapping target = null;
            // Same as insertNewMapping but at the end, e.g. after three mappings the new one has
            // index 3.
            target = (com.melvivel.d2d.transform.Mapping)get_store().add_element_user(MAPPING$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "mapping" element
     */
    public void removeMapping(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later mappings move down one index, so when removing several, going from the highest
            // index down keeps the remaining indexes valid.
            get_store().remove_element(MAPPING$0, i);
        }
    }
    
    /**
     * Gets the "index" attribute
     */
    public java.lang.String getIndex()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // An absent index attribute gives null, not an empty string; isSetIndex tells absence
            // apart from an empty value.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(INDEX$2);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "index" attribute
     */
    public org.apache.xmlbeans.XmlString xgetIndex()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the typed attribute object, or null when the attribute is absent, without
            // throwing.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(INDEX$2);
            return target;
        }
    }
    
    /**
     * True if has "index" attribute
     */
    public boolean isSetIndex()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test only; an attribute written as index="" still counts as set.
            return get_store().find_attribute_user(INDEX$2) != null;
        }
    }
    
    /**
     * Sets the "index" attribute
     */
    public void setIndex(java.lang.String index)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The attribute is created on first write, so setIndex works whether or not index was
            // present; later writes reuse the same attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(INDEX$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(INDEX$2);
            }
            target.setStringValue(index);
        }
    }
    
    /**
     * Sets (as xml) the "index" attribute
     */
    public void xsetIndex(org.apache.xmlbeans.XmlString index)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(INDEX$2);
            if (target == null)
            {
                // Same create-on-demand step as setIndex; set copies the value of the given
                // XmlString into this document's attribute rather than attaching that object.
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(INDEX$2);
            }
            target.set(index);
        }
    }
    
    /**
     * Unsets the "index" attribute
     */
    public void unsetIndex()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards getIndex returns null and isSetIndex returns false.
            get_store().remove_attribute(INDEX$2);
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
            // The name accessors follow the same pattern as index: an absent name gives null from
            // getName and from xgetName.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$4);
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
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$4);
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
            return get_store().find_attribute_user(NAME$4) != null;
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
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME$4);
            if (target == null)
            {
                // Created on first write, as with index.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME$4);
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
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(NAME$4);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(NAME$4);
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
            get_store().remove_attribute(NAME$4);
        }
    }
}
