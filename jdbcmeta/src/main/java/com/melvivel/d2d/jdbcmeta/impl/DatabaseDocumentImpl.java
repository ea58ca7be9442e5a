/*
 * Implements a document whose root is a single "database" element, together with that element's
 * "dbtype" attribute. Each accessor first takes the monitor() lock and calls check_orphaned(), so
 * an object cut off from its document fails before anything is read or written. Only then does it
 * look up, add or remove the child element or attribute by QName in the backing store. The nested
 * DatabaseImpl gets its table-list handling from TablesImpl and adds only dbtype.
 */
package com.melvivel.d2d.jdbcmeta.impl;

import com.melvivel.d2d.jdbcmeta.DatabaseDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one database(@) element.
 *
 * This is a complex type.
 */
public class DatabaseDocumentImpl extends XmlComplexContentImpl implements DatabaseDocument
{
    /**
     * Root element name, in no namespace; the lookups below pass index 0 to take the first element
     * with this name.
     */
    private static final QName DATABASE_QNAME = new QName("", "database");
    
    public DatabaseDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "database" element
     */
    public Database getDatabase()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Database target = null;
            // Yields null when the document has no database element yet, and that null goes back
            // to the caller unchanged.
            target = (Database) get_store().find_element_user(DATABASE_QNAME, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "database" element
     */
    public void setDatabase(Database database)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Database target = null;
            target = (Database) get_store().find_element_user(DATABASE_QNAME, 0);
            // Reuses the existing element when one is present, so repeated calls overwrite the
            // same child; a new child is added only when the document has none.
            if (target == null)
            {
                target = (Database) get_store().add_element_user(DATABASE_QNAME);
            }
            // Replaces the stored element's content with that of the argument.
            target.set(database);
        }
    }
    
    /**
     * Appends and returns a new empty "database" element
     */
    public Database addNewDatabase()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Database target = null;
            // Appends whatever is already there; setDatabase is the form that reuses the first
            // existing element.
            target = (Database) get_store().add_element_user(DATABASE_QNAME);
            return target;
        }
    }
    /**
     * An XML database(@).
     *
     * This is a complex type.
     */
    public static class DatabaseImpl extends TablesImpl implements Database
    {
        /**
         * Name of the dbtype attribute, in no namespace.
         */
        private static final QName DBTYPE_QNAME = new QName("", "dbtype");
        
        public DatabaseImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Gets the "dbtype" attribute
         */
        public String getDbtype()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(DBTYPE_QNAME);
                if (target == null)
                {
                    // Null means the attribute is absent; xgetDbtype returns the typed value
                    // object instead of its text.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "dbtype" attribute
         */
        public XmlString xgetDbtype()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(DBTYPE_QNAME);
                // Null when absent, just as getDbtype, with nothing put in its place.
                return target;
            }
        }
        
        /**
         * True if has "dbtype" attribute
         */
        public boolean isSetDbtype()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().find_attribute_user(DBTYPE_QNAME) != null;
            }
        }
        
        /**
         * Sets the "dbtype" attribute
         */
        public void setDbtype(String dbtype)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_attribute_user(DBTYPE_QNAME);
                // Adds the attribute only when it is missing, so the same call both creates and
                // replaces the value.
                if (target == null)
                {
                    target = (SimpleValue) get_store().add_attribute_user(DBTYPE_QNAME);
                }
                target.setStringValue(dbtype);
            }
        }
        
        /**
         * Sets (as xml) the "dbtype" attribute
         */
        public void xsetDbtype(XmlString dbtype)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(DBTYPE_QNAME);
                if (target == null)
                {
                    target = (XmlString) get_store().add_attribute_user(DBTYPE_QNAME);
                }
                target.set(dbtype);
            }
        }
        
        /**
         * Unsets the "dbtype" attribute
         */
        public void unsetDbtype()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Afterwards getDbtype returns null and isSetDbtype returns false.
                get_store().remove_attribute(DBTYPE_QNAME);
            }
        }
    }
}
