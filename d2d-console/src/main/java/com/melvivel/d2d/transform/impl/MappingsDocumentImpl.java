/*
 * Wraps a document whose content is an unqualified mappings element. getMappings returns the first
 * such element or null, and setMappings overwrites it or creates it when absent. addNewMappings
 * adds a fresh element on each call without looking for an existing one. Each method locks
 * monitor() and checks that the object is still attached first.
 */
package com.melvivel.d2d.transform.impl;

import com.melvivel.d2d.transform.Mappings;
import com.melvivel.d2d.transform.MappingsDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MappingsDocumentImpl extends XmlComplexContentImpl
    implements MappingsDocument
{

    private static final QName MAPPINGS$0 = new QName("", "mappings");

    public MappingsDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public Mappings getMappings()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (Mappings)get_store().find_element_user(MAPPINGS$0, 0);
        }
    }

    public void setMappings(Mappings mappings)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Mappings target = (Mappings)get_store().find_element_user(MAPPINGS$0, 0);
            if (target == null)
            {
                target = (Mappings)get_store().add_element_user(MAPPINGS$0);
            }
            target.set(mappings);
        }
    }

    public Mappings addNewMappings()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (Mappings)get_store().add_element_user(MAPPINGS$0);
        }
    }
}
