/*
 * XML Type:  mappings
 * Namespace: 
 * Java type: com.melvivel.d2d.transform.Mappings
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.transform.impl;
/**
 * An XML mappings(@).
 *
 * This is a complex type.
 */
public class MappingsImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.melvivel.d2d.transform.Mappings
{
    private static final long serialVersionUID = 1L;
    
    public MappingsImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All six names use an empty namespace URI, so only unqualified template children and
     * unqualified attributes on this element are matched.
     */
    private static final javax.xml.namespace.QName TEMPLATE$0 = 
        new javax.xml.namespace.QName("", "template");
    private static final javax.xml.namespace.QName SOURCEMETATYPE$2 = 
        new javax.xml.namespace.QName("", "sourceMetaType");
    private static final javax.xml.namespace.QName TARGET$4 = 
        new javax.xml.namespace.QName("", "target");
    private static final javax.xml.namespace.QName SOURCE$6 = 
        new javax.xml.namespace.QName("", "source");
    private static final javax.xml.namespace.QName TYPE$8 = 
        new javax.xml.namespace.QName("", "type");
    private static final javax.xml.namespace.QName TARGETMETATYPE$10 = 
        new javax.xml.namespace.QName("", "targetMetaType");
    
    
    /**
     * Gets array of all "template" elements
     */
    public com.melvivel.d2d.transform.Template[] getTemplateArray()
    {
        // Takes the shared document lock, so the list of templates cannot change while it is being
        // collected.
        synchronized (monitor())
        {
            check_orphaned();
            // A new list and array are built on every call. With no template children the result
            // has length zero, not null, and changing the array leaves the document as it was.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(TEMPLATE$0, targetList);
            com.melvivel.d2d.transform.Template[] result = new com.melvivel.d2d.transform.Template[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "template" element
     */
    public com.melvivel.d2d.transform.Template getTemplateArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Template target = null;
            // find_element_user gives null when i is negative or not below the current count. With
            // three templates, i = 3 reaches the throw below.
            target = (com.melvivel.d2d.transform.Template)get_store().find_element_user(TEMPLATE$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "template" element
     */
    public int sizeOfTemplateArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only template children. Use this as the bound for getTemplateArray(int),
            // insertNewTemplate and removeTemplate.
            return get_store().count_elements(TEMPLATE$0);
        }
    }
    
    /**
     * Sets array of all "template" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setTemplateArray(com.melvivel.d2d.transform.Template[] templateArray)
    {
        check_orphaned();
        // Replaces the whole template sequence with the given array's contents. The orphan check
        // comes first so a detached object fails before anything is changed.
        arraySetterHelper(templateArray, TEMPLATE$0);
    }
    
    /**
     * Sets ith "template" element
     */
    public void setTemplateArray(int i, com.melvivel.d2d.transform.Template template)
    {
        // The array-item kind writes into the template already at index i and does not append.
        // Valid indexes run from 0 to sizeOfTemplateArray() minus one.
        generatedSetterHelperImpl(template, TEMPLATE$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "template" element
     */
    public com.melvivel.d2d.transform.Template insertNewTemplate(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Template target = null;
            // The new template takes index i, and existing templates from i on move up one. With
            // templates at 0, 1 and 2, inserting at 0 moves them to 1, 2 and 3.
            target = (com.melvivel.d2d.transform.Template)get_store().insert_element_user(TEMPLATE$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "template" element
     */
    public com.melvivel.d2d.transform.Template addNewTemplate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.melvivel.d2d.transform.Template target = null;
            // Appends after the last template, so the new element's index equals the count before
            // the call.
            target = (com.melvivel.d2d.transform.Template)get_store().add_element_user(TEMPLATE$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "template" element
     */
    public void removeTemplate(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Templates after i shift down by one. When removing several, go from the highest
            // index down so the remaining indexes stay valid.
            get_store().remove_element(TEMPLATE$0, i);
        }
    }
    
    /**
     * Gets the "sourceMetaType" attribute
     */
    public java.lang.String getSourceMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Attribute lookup returns the node or null. No lookup is made in child elements, only
            // in this element's attributes.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SOURCEMETATYPE$2);
            if (target == null)
            {
                // An absent sourceMetaType gives null, so callers should check before use or call
                // isSetSourceMetaType first.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "sourceMetaType" attribute
     */
    public org.apache.xmlbeans.XmlString xgetSourceMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SOURCEMETATYPE$2);
            // Returns the live attribute node, or null when sourceMetaType is absent.
            return target;
        }
    }
    
    /**
     * True if has "sourceMetaType" attribute
     */
    public boolean isSetSourceMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests presence only: an attribute that is present with any value, including an empty
            // one, counts as set.
            return get_store().find_attribute_user(SOURCEMETATYPE$2) != null;
        }
    }
    
    /**
     * Sets the "sourceMetaType" attribute
     */
    public void setSourceMetaType(java.lang.String sourceMetaType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-create means the first call adds sourceMetaType and later calls overwrite
            // that same node rather than adding a second.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SOURCEMETATYPE$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SOURCEMETATYPE$2);
            }
            target.setStringValue(sourceMetaType);
        }
    }
    
    /**
     * Sets (as xml) the "sourceMetaType" attribute
     */
    public void xsetSourceMetaType(org.apache.xmlbeans.XmlString sourceMetaType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SOURCEMETATYPE$2);
            if (target == null)
            {
                // Same order as the string setter, so xsetSourceMetaType and setSourceMetaType can
                // be mixed and still leave one attribute.
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SOURCEMETATYPE$2);
            }
            target.set(sourceMetaType);
        }
    }
    
    /**
     * Unsets the "sourceMetaType" attribute
     */
    public void unsetSourceMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getSourceMetaType and xgetSourceMetaType return null and
            // isSetSourceMetaType is false.
            get_store().remove_attribute(SOURCEMETATYPE$2);
        }
    }
    
    /**
     * Gets the "target" attribute
     */
    public java.lang.String getTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The local named target holds the attribute node. It is not the value of the target
            // attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TARGET$4);
            if (target == null)
            {
                // A missing target attribute reads as null.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "target" attribute
     */
    public org.apache.xmlbeans.XmlString xgetTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TARGET$4);
            return target;
        }
    }
    
    /**
     * True if has "target" attribute
     */
    public boolean isSetTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True exactly when a target attribute node exists, whatever its value.
            return get_store().find_attribute_user(TARGET$4) != null;
        }
    }
    
    /**
     * Sets the "target" attribute
     */
    public void setTarget(java.lang.String targetValue)
    {
        // The parameter is named targetValue so it does not collide with the local variable
        // target, which holds the attribute node.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TARGET$4);
            if (target == null)
            {
                // Created only when absent, so the element carries at most one target attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TARGET$4);
            }
            target.setStringValue(targetValue);
        }
    }
    
    /**
     * Sets (as xml) the "target" attribute
     */
    public void xsetTarget(org.apache.xmlbeans.XmlString targetValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TARGET$4);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TARGET$4);
            }
            // Writes the given XmlString's value into this element's target attribute node.
            target.set(targetValue);
        }
    }
    
    /**
     * Unsets the "target" attribute
     */
    public void unsetTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the attribute, after which getTarget returns null.
            get_store().remove_attribute(TARGET$4);
        }
    }
    
    /**
     * Gets the "source" attribute
     */
    public java.lang.String getSource()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The source attribute is looked up on this element only, giving null when absent.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SOURCE$6);
            if (target == null)
            {
                // A missing source yields null; isSetSource gives the same answer as a null check
                // here.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "source" attribute
     */
    public org.apache.xmlbeans.XmlString xgetSource()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SOURCE$6);
            return target;
        }
    }
    
    /**
     * True if has "source" attribute
     */
    public boolean isSetSource()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test only; it does not inspect the attribute's value.
            return get_store().find_attribute_user(SOURCE$6) != null;
        }
    }
    
    /**
     * Sets the "source" attribute
     */
    public void setSource(java.lang.String source)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find first, then add only when missing, so repeated calls update one source
            // attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SOURCE$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SOURCE$6);
            }
            target.setStringValue(source);
        }
    }
    
    /**
     * Sets (as xml) the "source" attribute
     */
    public void xsetSource(org.apache.xmlbeans.XmlString source)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SOURCE$6);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SOURCE$6);
            }
            // Writes the given XmlString's value into the source attribute owned by this element.
            target.set(source);
        }
    }
    
    /**
     * Unsets the "source" attribute
     */
    public void unsetSource()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getSource and xgetSource both return null.
            get_store().remove_attribute(SOURCE$6);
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
            // The type attribute is read from this element's attributes and gives null when
            // absent.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$8);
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
    public org.apache.xmlbeans.XmlString xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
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
            // Presence check on the type attribute node, independent of its value.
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
            // The find-or-create order keeps a single type attribute across repeated calls.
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
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TYPE$8);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TYPE$8);
            }
            // Writes the given XmlString's value into the type attribute node belonging to this
            // element.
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
            // Removes type, so isSetType becomes false and getType returns null.
            get_store().remove_attribute(TYPE$8);
        }
    }
    
    /**
     * Gets the "targetMetaType" attribute
     */
    public java.lang.String getTargetMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The targetMetaType attribute is looked up the same way as sourceMetaType, giving
            // null when absent.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TARGETMETATYPE$10);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "targetMetaType" attribute
     */
    public org.apache.xmlbeans.XmlString xgetTargetMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TARGETMETATYPE$10);
            return target;
        }
    }
    
    /**
     * True if has "targetMetaType" attribute
     */
    public boolean isSetTargetMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True whenever the targetMetaType node exists, whatever its value.
            return get_store().find_attribute_user(TARGETMETATYPE$10) != null;
        }
    }
    
    /**
     * Sets the "targetMetaType" attribute
     */
    public void setTargetMetaType(java.lang.String targetMetaType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The attribute is added on the first call only; later calls overwrite its value in
            // place.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TARGETMETATYPE$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TARGETMETATYPE$10);
            }
            target.setStringValue(targetMetaType);
        }
    }
    
    /**
     * Sets (as xml) the "targetMetaType" attribute
     */
    public void xsetTargetMetaType(org.apache.xmlbeans.XmlString targetMetaType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TARGETMETATYPE$10);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TARGETMETATYPE$10);
            }
            // Writes the given XmlString's value into this element's targetMetaType attribute.
            target.set(targetMetaType);
        }
    }
    
    /**
     * Unsets the "targetMetaType" attribute
     */
    public void unsetTargetMetaType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removal leaves the template children and the other attributes untouched; only
            // targetMetaType is dropped.
            get_store().remove_attribute(TARGETMETATYPE$10);
        }
    }
}
