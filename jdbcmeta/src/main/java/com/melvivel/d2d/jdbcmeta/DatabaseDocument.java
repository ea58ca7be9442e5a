/*
 * Gives typed XMLBeans access to an XML document whose root is a "database" element. The nested
 * Database type adds a "dbtype" attribute on top of what it inherits from Tables. Both Factory
 * classes create or parse instances by passing their interface's resolved SchemaType to the
 * context type loader, which picks the document or element type to build. Code usually parses or
 * creates a DatabaseDocument first, then reaches the root through getDatabase or addNewDatabase.
 */
package com.melvivel.d2d.jdbcmeta;

import java.io.File;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Localname: database
 * Java type: com.melvivel.d2d.jdbcmeta.DatabaseDocument
 *
 * Automatically generated - do not modify.
 */
public interface DatabaseDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by loading the named type system through
     * this interface's class loader and looking up the document-type handle. Every
     * DatabaseDocument.Factory method passes this value so the loader builds and checks the whole
     * document against it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DatabaseDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("database90f4doctype");
    
    /**
     * The type of the "database" element.
     * Localname: database
     */
    public interface Database extends Tables
    {
        /**
         * Uses the same type system as the document but a different handle: the element's own
         * type. Database.Factory passes this rather than DatabaseDocument.type, so its results are
         * bare element values with no enclosing document.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Database.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("database828delemtype");
        
        /**
         * Gets the "dbtype" attribute
         */
        java.lang.String getDbtype();
        
        /**
         * Gets (as xml) the "dbtype" attribute
         */
        org.apache.xmlbeans.XmlString xgetDbtype();
        
        /**
         * True if has "dbtype" attribute
         */
        boolean isSetDbtype();
        
        /**
         * Sets the "dbtype" attribute
         */
        void setDbtype(java.lang.String dbtype);
        
        /**
         * Sets (as xml) the "dbtype" attribute
         */
        void xsetDbtype(org.apache.xmlbeans.XmlString dbtype);
        
        /**
         * Unsets the "dbtype" attribute
         */
        void unsetDbtype();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Null options make the loader use its defaults.
             */
            public static Database newInstance() {
              // The cast holds because the loader is asked for exactly Database.type.
              return (Database) XmlBeans.getContextTypeLoader().newInstance( Database.type, null );
            }
            
            /**
             * The options are handed to the loader as given, without being read here.
             */
            public static Database newInstance(XmlOptions options) {
              return (Database) XmlBeans.getContextTypeLoader().newInstance( Database.type, options );
            }
            
            /**
             * The private constructor leaves only the static methods, so no Factory object can be
             * made.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * Gets the "database" element
     */
    Database getDatabase();
    
    /**
     * Sets the "database" element
     */
    void setDatabase(Database database);
    
    /**
     * Appends and returns a new empty "database" element
     */
    Database addNewDatabase();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty document that has no root yet; addNewDatabase creates the "database"
         * element, which can then be filled through its setters.
         */
        public static DatabaseDocument newInstance() {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().newInstance( DatabaseDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except the caller's options reach the loader instead of
         * null.
         */
        public static DatabaseDocument newInstance(XmlOptions options) {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().newInstance( DatabaseDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static DatabaseDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the text against DatabaseDocument.type and casts the result; malformed input is
          // reported as an XmlException.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Each two-argument overload below does the same as its one-argument partner, which
          // simply passes null options.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DatabaseDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static DatabaseDocument parse(File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from the file; I/O failures surface as IOException, and content
          // problems as XmlException.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( file, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( file, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from the resource the URL points to, with the same two kinds of
          // failure as the File form.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( u, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( u, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads XML bytes from the caller's stream.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( is, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( is, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads XML characters from the caller's reader.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( r, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( r, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from the events of a StAX reader; only XmlException is declared.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( sr, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( sr, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from an existing DOM node instead of from text.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( node, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( node, DatabaseDocument.type, options );
        }
        
        public static DatabaseDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes XMLBeans' own XMLInputStream type, which is why XMLStreamException is declared
          // besides XmlException.
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xis, DatabaseDocument.type, null );
        }
        
        public static DatabaseDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xis, DatabaseDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build a document: it wraps the given stream in one that checks its events
          // against DatabaseDocument.type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DatabaseDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same wrapping, with the caller's options passed to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DatabaseDocument.type, options );
        }
        
        /**
         * As in Database.Factory, the private constructor keeps this class usable only through its
         * static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
