package com.melvivel.d2d.jdbcmeta;

import java.io.File;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML complexType.
 *
 * Automatically generated - do not modify.
 */
public interface Field extends XmlObject
{
    /**
     * All six attributes are optional. The primitive getters (getDigits, getLength, getPrimarykey)
     * return 0 or false when the attribute is absent, so only isSetDigits, isSetLength and
     * isSetPrimarykey can tell "absent" from a real zero or false. The String getters return null
     * when absent. "length" is a long while "digits" is an int, so a length above
     * Integer.MAX_VALUE must not be narrowed to int by callers. getType and setType handle the
     * "type" attribute and are separate from this static field, which holds the schema type.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Field.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("fieldb031type");
    
    /**
     * Gets the "digits" attribute
     */
    int getDigits();
    
    /**
     * Gets (as xml) the "digits" attribute
     */
    org.apache.xmlbeans.XmlInt xgetDigits();
    
    /**
     * True if has "digits" attribute
     */
    boolean isSetDigits();
    
    /**
     * Sets the "digits" attribute
     */
    void setDigits(int digits);
    
    /**
     * Sets (as xml) the "digits" attribute
     */
    void xsetDigits(org.apache.xmlbeans.XmlInt digits);
    
    /**
     * Unsets the "digits" attribute
     */
    void unsetDigits();
    
    /**
     * Gets the "length" attribute
     */
    long getLength();
    
    /**
     * Gets (as xml) the "length" attribute
     */
    org.apache.xmlbeans.XmlLong xgetLength();
    
    /**
     * True if has "length" attribute
     */
    boolean isSetLength();
    
    /**
     * Sets the "length" attribute
     */
    void setLength(long length);
    
    /**
     * Sets (as xml) the "length" attribute
     */
    void xsetLength(org.apache.xmlbeans.XmlLong length);
    
    /**
     * Unsets the "length" attribute
     */
    void unsetLength();
    
    /**
     * Gets the "conversion" attribute
     */
    java.lang.String getConversion();
    
    /**
     * Gets (as xml) the "conversion" attribute
     */
    org.apache.xmlbeans.XmlString xgetConversion();
    
    /**
     * True if has "conversion" attribute
     */
    boolean isSetConversion();
    
    /**
     * Sets the "conversion" attribute
     */
    void setConversion(java.lang.String conversion);
    
    /**
     * Sets (as xml) the "conversion" attribute
     */
    void xsetConversion(org.apache.xmlbeans.XmlString conversion);
    
    /**
     * Unsets the "conversion" attribute
     */
    void unsetConversion();
    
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
     * Gets the "type" attribute
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * True if has "type" attribute
     */
    boolean isSetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Unsets the "type" attribute
     */
    void unsetType();
    
    /**
     * Gets the "primarykey" attribute
     */
    boolean getPrimarykey();
    
    /**
     * Gets (as xml) the "primarykey" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetPrimarykey();
    
    /**
     * True if has "primarykey" attribute
     */
    boolean isSetPrimarykey();
    
    /**
     * Sets the "primarykey" attribute
     */
    void setPrimarykey(boolean primarykey);
    
    /**
     * Sets (as xml) the "primarykey" attribute
     */
    void xsetPrimarykey(org.apache.xmlbeans.XmlBoolean primarykey);
    
    /**
     * Unsets the "primarykey" attribute
     */
    void unsetPrimarykey();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static Field newInstance() {
          // A new Field has no attributes set, so every isSet method returns false and the
          // primitive getters return 0 or false.
          return (Field) XmlBeans.getContextTypeLoader().newInstance( Field.type, null );
        }
        
        public static Field newInstance(XmlOptions options) {
          // Null options behave like the no-argument overload.
          return (Field) XmlBeans.getContextTypeLoader().newInstance( Field.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Field parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // All parse overloads bind the input to Field.type through the context type loader,
          // which finds types via the current thread's context class loader. Parsing does not run
          // full schema validation. An attribute value that does not fit the declared int, long or
          // boolean type is caught by validate(), not here.
          return (Field) XmlBeans.getContextTypeLoader().parse( xmlAsString, Field.type, null );
        }
        
        public static Field parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Field) XmlBeans.getContextTypeLoader().parse( xmlAsString, Field.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Field parse(File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File and URL overloads open and read the source themselves. Read failures surface as
          // IOException, while bad XML surfaces as XmlException.
          return (Field) XmlBeans.getContextTypeLoader().parse( file, Field.type, null );
        }
        
        public static Field parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( file, Field.type, options );
        }
        
        public static Field parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( u, Field.type, null );
        }
        
        public static Field parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( u, Field.type, options );
        }
        
        public static Field parse(InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( is, Field.type, null );
        }
        
        public static Field parse(InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( is, Field.type, options );
        }
        
        public static Field parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( r, Field.type, null );
        }
        
        public static Field parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Field) XmlBeans.getContextTypeLoader().parse( r, Field.type, options );
        }
        
        /**
         * The streaming and DOM overloads declare only XmlException, because the reader or node is
         * already supplied by the caller.
         */
        public static Field parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (Field) XmlBeans.getContextTypeLoader().parse( sr, Field.type, null );
        }
        
        public static Field parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Field) XmlBeans.getContextTypeLoader().parse( sr, Field.type, options );
        }
        
        public static Field parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (Field) XmlBeans.getContextTypeLoader().parse( node, Field.type, null );
        }
        
        public static Field parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Field) XmlBeans.getContextTypeLoader().parse( node, Field.type, options );
        }
        
        public static Field parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (Field) XmlBeans.getContextTypeLoader().parse( xis, Field.type, null );
        }
        
        public static Field parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (Field) XmlBeans.getContextTypeLoader().parse( xis, Field.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The returned stream checks events against Field.type as they are read, so problems
          // appear while the stream is consumed, not during this call.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Field.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Field.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
