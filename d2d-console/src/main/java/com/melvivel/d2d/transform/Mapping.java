/*
 * Gives typed access to one XML mapping element with four string values: sxtpah and txpath, which
 * have no isSet or unset pair, and condition and operation, which can be tested with isSet and
 * removed with unset. The nested Factory creates or parses Mapping instances by handing each input
 * to the XMLBeans context type loader together with the schema type held in the type field. Every
 * Factory method reads that field, so the first call to any of them initializes this interface and
 * resolves the type before any parsing starts.
 */
package com.melvivel.d2d.transform;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Each value has two accessor forms: get and set exchange plain Java strings, while xget and xset
 * exchange XmlString objects, so a caller can work with the XML-level value instead of its text.
 */
public interface Mapping extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty Mapping with no extra options, asking the type loader tied to the
         * current thread's context class loader for a new instance of type; the cast relies on the
         * loader returning an object of the type it was given.
         */
        public static com.melvivel.d2d.transform.Mapping newInstance() {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's XmlOptions steer how the instance is
         * built; every overload below keeps this pairing of a null-options form and an options
         * form.
         */
        public static com.melvivel.d2d.transform.Mapping newInstance(XmlOptions options) {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().newInstance( com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.transform.Mapping parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as XML and types the result as Mapping; text that is not
          // well-formed XML ends in an XmlException.
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.transform.Mapping parse(java.io.File file) throws XmlException, IOException {
          // Reads and parses the file in one call, so a file that cannot be read raises
          // IOException while bad content raises XmlException, which is why both are declared.
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( file, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Opens the URL and parses what it returns, so the same two failure kinds apply as for a
         * file, with connection failures arriving as IOException.
         */
        public static com.melvivel.d2d.transform.Mapping parse(java.net.URL u) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( u, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Takes raw bytes, so the parser has to work out the character encoding from the XML
         * itself, unlike the Reader form below, which receives characters that are already
         * decoded.
         */
        public static com.melvivel.d2d.transform.Mapping parse(java.io.InputStream is) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( is, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Characters arrive already decoded, so an encoding declaration inside the XML text cannot
         * change how the input is read.
         */
        public static com.melvivel.d2d.transform.Mapping parse(java.io.Reader r) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( r, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Builds the Mapping from the events a StAX reader yields instead of from raw text.
         */
        public static com.melvivel.d2d.transform.Mapping parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( sr, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Types the content of an existing DOM node as Mapping, so code that already holds a DOM
         * tree does not need to serialize it and parse it again.
         */
        public static com.melvivel.d2d.transform.Mapping parse(org.w3c.dom.Node node) throws XmlException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( node, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Accepts the older XMLBeans streaming interface, whose own XMLStreamException is declared
         * alongside XmlException.
         */
        public static com.melvivel.d2d.transform.Mapping parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static com.melvivel.d2d.transform.Mapping parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.transform.Mapping) XmlBeans.getContextTypeLoader().parse( xis, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        /**
         * Builds no Mapping: it wraps the given stream in one that checks the events passing
         * through against type, so a caller can validate while it consumes the stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.transform.Mapping.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.melvivel.d2d.transform.Mapping.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "sxtpah" value
     */
    java.lang.String getSxtpah();
    
    /**
     * Gets (as xml) the "sxtpah" value
     */
    org.apache.xmlbeans.XmlString xgetSxtpah();
    
    /**
     * Sets the "sxtpah" value
     */
    void setSxtpah(java.lang.String sxtpah);
    
    /**
     * Sets (as xml) the "sxtpah" value
     */
    void xsetSxtpah(org.apache.xmlbeans.XmlString sxtpah);
    
    /**
     * Gets the "txpath" value
     */
    java.lang.String getTxpath();
    
    /**
     * Gets (as xml) the "txpath" value
     */
    org.apache.xmlbeans.XmlString xgetTxpath();
    
    /**
     * Sets the "txpath" value
     */
    void setTxpath(java.lang.String txpath);
    
    /**
     * Sets (as xml) the "txpath" value
     */
    void xsetTxpath(org.apache.xmlbeans.XmlString txpath);
    
    /**
     * Gets the "condition" value
     */
    java.lang.String getCondition();
    
    /**
     * Gets (as xml) the "condition" value
     */
    org.apache.xmlbeans.XmlString xgetCondition();
    
    /**
     * True if has "condition" value
     */
    boolean isSetCondition();
    
    /**
     * Sets the "condition" value
     */
    void setCondition(java.lang.String condition);
    
    /**
     * Sets (as xml) the "condition" value
     */
    void xsetCondition(org.apache.xmlbeans.XmlString condition);
    
    /**
     * Unsets the "condition" value
     */
    void unsetCondition();
    
    /**
     * Gets the "operation" value
     */
    java.lang.String getOperation();
    
    /**
     * Gets (as xml) the "operation" value
     */
    org.apache.xmlbeans.XmlString xgetOperation();
    
    /**
     * True if has "operation" value
     */
    boolean isSetOperation();
    
    /**
     * Sets the "operation" value
     */
    void setOperation(java.lang.String operation);
    
    /**
     * Sets (as xml) the "operation" value
     */
    void xsetOperation(org.apache.xmlbeans.XmlString operation);
    
    /**
     * Unsets the "operation" value
     */
    void unsetOperation();
    
    /**
     * Resolved once, when the interface is first initialized, by loading the named type system
     * through this interface's own class loader and looking up the handle inside it. Any exception
     * thrown here reaches the first caller as an ExceptionInInitializerError. Mappings and
     * MappingsDocument use the same type system name and differ only in the handle they resolve.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Mapping.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s305C06F790FE49D0C2DAC90C38924B11").resolveHandle("mapping3645type");
    
}
