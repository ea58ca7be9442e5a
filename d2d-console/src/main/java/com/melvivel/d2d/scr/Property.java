/*
 * Represents one "property" element of a component, carrying a "name" and a "value" attribute,
 * each readable and writable as a Java String or as a schema-typed XmlString. Both attributes have
 * isSet and unset methods, so a caller should check isSetName or isSetValue to tell a missing
 * attribute from one that is present. A Component holds these in document order, reached by index
 * through getPropertyArray, insertNewProperty, addNewProperty and removeProperty, and Factory can
 * also create or parse a single Property bound to the schema type in the type field.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML "property" element.
 *
 * This is a complex type.
 */
public interface Property extends XmlObject {
    /**
     * Resolved once at interface initialisation from the type system shared with the other types
     * of this package; each Factory method below passes it so results cast to Property.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Property.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s2C9FD59C6F5F3C680585AA56ABE68E81").resolveHandle("property6f3etype");

    /**
     * Gets the "value" attribute
     */
    String getValue();

    /**
     * Gets (as xml) the "value" attribute
     */
    org.apache.xmlbeans.XmlString xgetValue();

    /**
     * True if has "value" attribute
     */
    boolean isSetValue();

    /**
     * Sets the "value" attribute
     */
    void setValue(String value);

    /**
     * Sets (as xml) the "value" attribute
     */
    void xsetValue(org.apache.xmlbeans.XmlString value);

    /**
     * Unsets the "value" attribute
     */
    void unsetValue();

    /**
     * Gets the "name" attribute
     */
    String getName();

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
    void setName(String name);

    /**
     * Sets (as xml) the "name" attribute
     */
    void xsetName(org.apache.xmlbeans.XmlString name);

    /**
     * Unsets the "name" attribute
     */
    void unsetName();

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        public static Property newInstance() {
            // A standalone Property is not in any Component's list; Component.addNewProperty or
            // insertNewProperty create one in place at the end or at a given index.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Property.type, null);
        }

        public static Property newInstance(XmlOptions options) {
            // Hands the caller's options to the loader; the no-argument form uses null for the
            // defaults.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Property.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Property parse(String xmlAsString) throws XmlException {
            // Parses the string as one Property; malformed XML or content this type rejects raises
            // XmlException, and full schema checks need a separate validate call.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Property.type,
                    null);
        }

        public static Property parse(String xmlAsString, XmlOptions options) throws XmlException {
            // String parse with caller options, for example to keep line numbers for error
            // messages.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Property.type,
                    options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Property parse(File file) throws XmlException, IOException {
            // The loader opens the file itself, so read failures surface as IOException and bad
            // content as XmlException.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Property.type, null);
        }

        public static Property parse(File file, XmlOptions options) throws XmlException, IOException {
            // File parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Property.type, options);
        }

        public static Property parse(URL u) throws XmlException, IOException {
            // The URL is opened by the loader; failure to fetch it raises IOException.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Property.type, null);
        }

        public static Property parse(URL u, XmlOptions options) throws XmlException, IOException {
            // URL parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Property.type, options);
        }

        public static Property parse(InputStream is) throws XmlException, IOException {
            // From bytes, the XML parser determines the character encoding using the document's
            // declaration.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Property.type, null);
        }

        public static Property parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            // Byte stream parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Property.type, options);
        }

        public static Property parse(Reader r) throws XmlException, IOException {
            // From characters already decoded by the Reader, so any declared encoding plays no
            // part.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Property.type, null);
        }

        public static Property parse(Reader r, XmlOptions options) throws XmlException, IOException {
            // Reader parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Property.type, options);
        }

        public static Property parse(XMLStreamReader sr) throws XmlException {
            // Consumes javax StAX events, so no IOException is declared.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Property.type, null);
        }

        public static Property parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            // StAX parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Property.type, options);
        }

        public static Property parse(Node node) throws XmlException {
            // Builds a Property from a DOM node already held in memory.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Property.type, null);
        }

        public static Property parse(Node node, XmlOptions options) throws XmlException {
            // DOM parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Property.type, options);
        }

        public static Property parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Reads from the XmlBeans stream interface, which declares its own XMLStreamException.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Property.type, null);
        }

        public static Property parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // XmlBeans stream parse with caller options.
            return (Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Property.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so events are checked against the property type as they are read,
            // reporting invalid content during reading.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Property.type,
                    null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            // Validating wrapper with caller options.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Property.type,
                    options);
        }

        /**
         * Private, so Factory is only a holder for static methods and cannot be instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
