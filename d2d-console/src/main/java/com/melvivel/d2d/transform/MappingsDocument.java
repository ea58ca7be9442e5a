/*
 * Wraps a whole XML document whose root element is a Mappings element, the type that holds a list
 * of template elements plus optional sourceMetaType, target, source, type and targetMetaType
 * values. The nested Factory parses each kind of input by handing it to the XMLBeans context type
 * loader with the document type held in the type field. A caller then reaches the root with
 * getMappings. A document made by newInstance starts empty, so the root is created with
 * addNewMappings or supplied with setMappings before templates are added to it.
 */
package com.melvivel.d2d.transform;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Stands for the document that encloses the root element, while Mappings types the content of that
 * root; code that reads or writes whole inputs works with this type and goes down through
 * getMappings.
 */
public interface MappingsDocument extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty document with no extra options; the loader comes from the current
         * thread's context class loader, while type itself was resolved through this interface's
         * own class loader.
         */
        public static com.melvivel.d2d.transform.MappingsDocument newInstance() {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().newInstance(
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        /**
         * Same as the no-argument form, but the caller's XmlOptions steer how the document is
         * built; each overload below pairs a null-options form with an options form in the same
         * way.
         */
        public static com.melvivel.d2d.transform.MappingsDocument newInstance(
            final XmlOptions options) {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().newInstance(
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as one XML document; text that is not well-formed XML ends in
          // an XmlException.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              xmlAsString, com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final java.lang.String xmlAsString, final XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              xmlAsString, com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.File file)
            throws XmlException, IOException {
          // Reading the file can fail with IOException, and its content can fail with
          // XmlException, so both are declared.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              file, com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.File file,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              file, com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.net.URL u)
            throws XmlException, IOException {
          // Opens the URL and parses what it returns; connection failures arrive as IOException.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(u,
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.net.URL u,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(u,
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.InputStream is)
            throws XmlException, IOException {
          // Takes raw bytes, so the parser has to work out the character encoding from the
          // document itself.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(is,
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.InputStream is,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(is,
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.Reader r)
            throws XmlException, IOException {
          // Takes characters that are already decoded, so an encoding declaration in the text
          // cannot change how the input is read.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(r,
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final java.io.Reader r,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(r,
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the document from StAX reader events instead of from raw text.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(sr,
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final javax.xml.stream.XMLStreamReader sr, final XmlOptions options)
            throws XmlException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(sr,
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final org.w3c.dom.Node node)
            throws XmlException {
          // Types an existing DOM node as this document, so a tree that is already parsed does not
          // have to be turned back into text.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              node, com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(final org.w3c.dom.Node node,
            final XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              node, com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
            org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the older XMLBeans streaming interface and also declares its
          // XMLStreamException.
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              xis, com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static com.melvivel.d2d.transform.MappingsDocument parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.transform.MappingsDocument) XmlBeans.getContextTypeLoader().parse(
              xis, com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
            org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks the events passing through it against the document type,
          // instead of building a document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
              com.melvivel.d2d.transform.MappingsDocument.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
              com.melvivel.d2d.transform.MappingsDocument.type, options);
        }
        
        private Factory() {
          // No instance of this class allowed
        }
    }
    
    /**
     * Gets the "mappings" element
     */
    com.melvivel.d2d.transform.Mappings getMappings();
    
    /**
     * Sets the "mappings" element
     */
    void setMappings(com.melvivel.d2d.transform.Mappings mappings);
    
    /**
     * Appends and returns a new empty "mappings" element
     */
    com.melvivel.d2d.transform.Mappings addNewMappings();
    
    /**
     * Read by every Factory method, so the first Factory call initializes this interface and
     * resolves the handle in the same type system that Mapping and Mappings use. Any failure here
     * reaches that first caller as an ExceptionInInitializerError.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        MappingsDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s305C06F790FE49D0C2DAC90C38924B11").resolveHandle(
        "mappings80dedoctype");
    
}
