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

    public MappingsDocumentImpl(SchemaType schematype)
    {
        super(schematype);
    }

    public Mappings getMappings()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            obj1 = (Mappings)get_store().find_element_user(MAPPINGS$0, 0);
            return ((Mappings) (obj1 != null ? obj1 : null));
        }
    }

    public void setMappings(Mappings mappings)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            Mappings mappings1 = (Mappings)get_store().find_element_user(MAPPINGS$0, 0);
            if (mappings1 == null)
            {
                mappings1 = (Mappings)get_store().add_element_user(MAPPINGS$0);
            }
            mappings1.set(mappings);
        }
    }

    public Mappings addNewMappings()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object obj1 = null;
            Mappings mappings = (Mappings)get_store().add_element_user(MAPPINGS$0);
            return mappings;
        }
    }
}
