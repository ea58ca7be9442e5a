/*
 * Declares the Apache XmlBeans binding for a complex XML type that holds an ordered, repeatable
 * list of "field" child elements, read and written by index or as a whole array. The static type
 * constant resolves the compiled schema type once, when the interface is initialized. Every method
 * of the nested Factory hands that constant to the context type loader, so the instances it
 * creates or parses are bound to this type. The parse methods differ only in their input source
 * and come in pairs, one with XmlOptions and one that passes null to get the library defaults.
 */
package com.melvivel.d2d.csvmeta;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML header(@).
 *
 * This is a complex type.
 */
public interface Header extends XmlObject
{
    /**
     * Evaluated once, at interface initialization: the named type system is loaded through this
     * interface's own class loader, and the handle selects this type from it. The schema resources
     * must therefore be reachable from that class loader before Header or its Factory is first
     * used.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(Header.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44").resolveHandle("headerba36type");
    
    /**
     * Gets array of all "field" elements
     */
    Field[] getFieldArray();
    
    /**
     * Gets ith "field" element
     */
    Field getFieldArray(int i);
    
    /**
     * Returns number of "field" element
     */
    int sizeOfFieldArray();
    
    /**
     * Sets array of all "field" element
     */
    void setFieldArray(Field[] fieldArray);
    
    /**
     * Sets ith "field" element
     */
    void setFieldArray(int i, Field field);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "field" element
     */
    Field insertNewField(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    Field addNewField();
    
    /**
     * Removes the ith "field" element
     */
    void removeField(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty Header with no parent document through the context type loader; the
         * null options mean library defaults.
         */
        public static com.melvivel.d2d.csvmeta.Header newInstance() {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        /**
         * Same as the form above, except that the caller's XmlOptions apply to the new instance.
         */
        public static com.melvivel.d2d.csvmeta.Header newInstance(XmlOptions options) {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.csvmeta.Header parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as XML and binds the result to Header.type; text that is not
          // well-formed XML raises XmlException.
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        /**
         * The options here shape parsing, where the one-argument form passes null.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.File file) throws XmlException, IOException {
          // Reads from the file itself, so a missing or unreadable file surfaces as IOException,
          // separate from XmlException for bad XML.
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Opens and reads the URL's content, so network or access failures arrive as IOException.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(java.net.URL u) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Takes raw bytes, so the parser works out the character encoding the way XML parsing
         * normally does; the Reader overload below receives characters already decoded.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.InputStream is) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * No encoding detection applies here, because the Reader already supplies characters.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.Reader r) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Builds the Header from the events of a StAX reader; only XmlException is declared, with
         * no IOException.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Works from an existing DOM node instead of reading text, which is why no IOException is
         * declared.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(org.w3c.dom.Node node) throws XmlException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Reads the XmlBeans XMLInputStream event type, which can also raise XMLStreamException.
         */
        public static com.melvivel.d2d.csvmeta.Header parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        public static com.melvivel.d2d.csvmeta.Header parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.csvmeta.Header) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        /**
         * Wraps the stream rather than parsing it: the returned stream checks events against
         * Header.type, so the checking takes place while the caller reads from it, not in this
         * call.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.csvmeta.Header.type, null );
        }
        
        /**
         * Same wrapping as above, with caller-supplied options in place of the defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.csvmeta.Header.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
