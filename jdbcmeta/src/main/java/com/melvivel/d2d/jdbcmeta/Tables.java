/*
 * Gives typed access to a "tables" element: a repeating list of "table" children, each with an
 * optional "name" attribute on top of the shared Table type. Both interfaces hold a SchemaType
 * that is resolved once, when the interface is initialized, from a schema type system found
 * through this interface's class loader. The nested Factory classes are the entry points for
 * callers. They either create empty instances or parse XML from strings, files, URLs, byte or
 * character streams, StAX readers, DOM nodes or the library's own event streams. Every factory
 * call goes through the context type loader with the matching schema type and casts the result to
 * the interface.
 */
package com.melvivel.d2d.jdbcmeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML tables(@).
 * Localname: tables
 * Namespace: 
 * Java type: com.melvivel.d2d.jdbcmeta.Tables
 */
public interface Tables extends XmlObject
{
    /**
     * Resolved during class initialization from the type system named here, so that type system
     * must be reachable through this interface's class loader before any Tables method or factory
     * can be used. Every Tables.Factory method passes this value, which is what makes parsing and
     * creation return objects of this interface.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Tables.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("tables160etype");
    
    /**
     * Gets array of all "table" elements
     */
    com.melvivel.d2d.jdbcmeta.Tables.Table[] getTableArray();
    
    /**
     * Gets ith "table" element
     */
    com.melvivel.d2d.jdbcmeta.Tables.Table getTableArray(int i);
    
    /**
     * Returns number of "table" element
     */
    int sizeOfTableArray();
    
    /**
     * Sets array of all "table" element
     */
    void setTableArray(com.melvivel.d2d.jdbcmeta.Tables.Table[] table);
    
    /**
     * Sets ith "table" element
     */
    void setTableArray(int i, com.melvivel.d2d.jdbcmeta.Tables.Table table);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "table" element
     */
    com.melvivel.d2d.jdbcmeta.Tables.Table insertNewTable(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "table" element
     */
    com.melvivel.d2d.jdbcmeta.Tables.Table addNewTable();
    
    /**
     * Removes the ith "table" element
     */
    void removeTable(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty instance; passing null options means the library's defaults apply.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables newInstance() {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options shape how the instance is created.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables newInstance(XmlOptions options) {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(java.lang.String xmlAsString) throws XmlException {
          // Treats the whole string as XML text and parses it; XmlException reports text that
          // cannot be parsed as this type.
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(File file) throws XmlException, IOException {
          // Reads the file and parses it; IOException covers failures to read, XmlException
          // failures to parse.
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Fetches the content at the URL and parses it, with the same two kinds of failure as the
         * file form.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(URL u) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Parses raw bytes, so the XML parser works out the character encoding rather than the
         * caller.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(InputStream is) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Parses characters that are already decoded, so the Reader's own decoding is what counts.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(Reader r) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Builds the instance from the events of a StAX reader; only XmlException is declared
         * here, with no IOException.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(XMLStreamReader sr) throws XmlException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Builds the instance from an existing DOM node instead of from text.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(Node node) throws XmlException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(Node node, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Reads from the library's XMLInputStream event type; errors raised by that stream surface
         * as XMLStreamException.
         */
        public static com.melvivel.d2d.jdbcmeta.Tables parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static com.melvivel.d2d.jdbcmeta.Tables parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.melvivel.d2d.jdbcmeta.Tables) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        /**
         * Wraps the given stream so that events passing through it are checked against this schema
         * type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.jdbcmeta.Tables.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.jdbcmeta.Tables.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML table(@).
     * Localname: table
     * Namespace: 
     * Java type: com.melvivel.d2d.jdbcmeta.Tables.Table
     */
    public interface Table extends com.melvivel.d2d.jdbcmeta.Table
    {
        /**
         * Schema type of each item in the table list, resolved from the same type system as
         * Tables.type.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Tables.Table.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("table0304elemtype");
        
        /**
         * Gets the "name" attribute
         */
        java.lang.String getName();
        
        /**
         * Gets (as xml) the "name" attribute
         */
        org.apache.xmlbeans.XmlString xgetName();
        
        /**
         * True if has "name" attribute
         */
        boolean isSetName();
        
        /**
         * Sets the "name" attribute
         */
        void setName(java.lang.String name);
        
        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(org.apache.xmlbeans.XmlString name);
        
        /**
         * Unsets the "name" attribute
         */
        void unsetName();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone table element of this type, for example one to hand to
             * setTableArray; unlike Tables.Factory, this factory offers no parse methods.
             */
            public static com.melvivel.d2d.jdbcmeta.Tables.Table newInstance() {
              return (com.melvivel.d2d.jdbcmeta.Tables.Table) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.jdbcmeta.Tables.Table.type, null );
            }
            
            /**
             * Same as the no-argument form, but the given options shape how the instance is
             * created.
             */
            public static com.melvivel.d2d.jdbcmeta.Tables.Table newInstance(XmlOptions options) {
              return (com.melvivel.d2d.jdbcmeta.Tables.Table) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.jdbcmeta.Tables.Table.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}
