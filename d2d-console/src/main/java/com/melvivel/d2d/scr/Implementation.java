/*
 * Represents the "implementation" element of a component, whose content here is a single "class"
 * attribute, read and written as a Java String through getClass1 and setClass1 or as a
 * schema-typed XmlString through xgetClass1 and xsetClass1. Unlike the attributes of Property,
 * this one has no isSet or unset method declared. A Component reaches it through
 * getImplementation, setImplementation or addNewImplementation, and Factory can also create or
 * parse one on its own, bound to the schema type held in the type field.
 */
package com.melvivel.d2d.scr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML "implementation" element.
 *
 * This is a complex type.
 */
public interface Implementation extends XmlObject {
    /**
     * Looked up once at interface initialisation in the same type system as the other element
     * types of this package; Factory passes it on each call so results can be cast to
     * Implementation.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Implementation.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s2C9FD59C6F5F3C680585AA56ABE68E81").resolveHandle("implementationca5btype");

    /**
     * Gets the "class" attribute
     */
    String getClass1();

    /**
     * Gets (as xml) the "class" attribute
     */
    XmlString xgetClass1();

    /**
     * Sets the "class" attribute
     */
    void setClass1(String class1);

    /**
     * Sets (as xml) the "class" attribute
     */
    void xsetClass1(XmlString class1);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        /**
         * The new instance belongs to no Component; put it into one with
         * Component.setImplementation, or use Component.addNewImplementation to create it in place
         * instead.
         */
        public static Implementation newInstance() {
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Implementation.type, null);
        }

        /**
         * Passes the caller's options to the loader; the no-argument form passes null for the
         * defaults.
         */
        public static Implementation newInstance(XmlOptions options) {
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Implementation.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Implementation parse(String xmlAsString) throws XmlException {
            // Reads the string as XML of this type; bad markup or content the type cannot take
            // raises XmlException, and full schema checks still need an explicit validate call.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Implementation.type,
                    null);
        }

        public static Implementation parse(String xmlAsString, XmlOptions options) throws XmlException {
            // Same string parse with caller options, for example to record line numbers for later
            // error reports.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Implementation.type,
                    options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Implementation parse(File file) throws XmlException, IOException {
            // The loader opens the file; I/O failures come out as IOException and content problems
            // as XmlException.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Implementation.type, null);
        }

        public static Implementation parse(File file, XmlOptions options) throws XmlException, IOException {
            // File parse with caller options in place of the defaults.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Implementation.type,
                    options);
        }

        public static Implementation parse(URL u) throws XmlException, IOException {
            // The loader opens the URL itself, so any failure to reach or read it raises
            // IOException.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Implementation.type, null);
        }

        public static Implementation parse(URL u, XmlOptions options) throws XmlException, IOException {
            // URL parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Implementation.type, options);
        }

        public static Implementation parse(InputStream is) throws XmlException, IOException {
            // Byte input lets the XML parser take the character encoding from the document's own
            // declaration.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Implementation.type, null);
        }

        public static Implementation parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            // Stream parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Implementation.type, options);
        }

        public static Implementation parse(Reader r) throws XmlException, IOException {
            // Characters come already decoded by the Reader, so an encoding named in the XML
            // declaration is not applied.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Implementation.type, null);
        }

        public static Implementation parse(Reader r, XmlOptions options) throws XmlException, IOException {
            // Reader parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Implementation.type, options);
        }

        public static Implementation parse(XMLStreamReader sr) throws XmlException {
            // Takes its input as javax StAX events, so only XmlException is declared.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Implementation.type, null);
        }

        public static Implementation parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            // StAX parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Implementation.type, options);
        }

        public static Implementation parse(Node node) throws XmlException {
            // Builds an instance from an existing DOM node rather than from text.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Implementation.type, null);
        }

        public static Implementation parse(Node node, XmlOptions options) throws XmlException {
            // DOM parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Implementation.type, options);
        }

        public static Implementation parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the XmlBeans stream interface, hence its own XMLStreamException in the
            // signature.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Implementation.type, null);
        }

        public static Implementation parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // XmlBeans stream parse with caller options.
            return (Implementation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Implementation.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so each event is checked against the implementation type while it
            // is read.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Implementation.type,
                    null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            // Validating wrapper with caller options.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Implementation.type,
                    options);
        }

        /**
         * Blocks instantiation; Factory is used only through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
