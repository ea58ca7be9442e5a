package com.melvivel.d2d.scr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML "component" element.
 *
 * This is a complex type.
 */
public interface Component extends XmlObject {
    /**
     * Resolved once, when this interface is first loaded, from the schema type system found
     * through this interface's own class loader. If that type system or the handle is missing from
     * the classpath, class initialization fails and so does every later use of Component. In the
     * accessors above, getImmediate returns a primitive, so an absent attribute cannot be told
     * apart from false that way; use isSetImmediate. Property indexes run from 0 to
     * sizeOfPropertyArray() - 1. The name attribute has no isSet or unset method, so it cannot be
     * removed through this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Component.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s2C9FD59C6F5F3C680585AA56ABE68E81").resolveHandle("componentb8b4type");

    /**
     * Gets the "implementation" element
     */
    Implementation getImplementation();

    /**
     * Sets the "implementation" element
     */
    void setImplementation(Implementation implementation);

    /**
     * Appends and returns a new empty "implementation" element
     */
    Implementation addNewImplementation();

    /**
     * Gets array of all "property" elements
     */
    Property[] getPropertyArray();

    /**
     * Gets ith "property" element
     */
    Property getPropertyArray(int i);

    /**
     * Returns number of "property" element
     */
    int sizeOfPropertyArray();

    /**
     * Sets array of all "property" element
     */
    void setPropertyArray(Property[] propertyArray);

    /**
     * Sets ith "property" element
     */
    void setPropertyArray(int i, Property property);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "property" element
     */
    Property insertNewProperty(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "property" element
     */
    Property addNewProperty();

    /**
     * Removes the ith "property" element
     */
    void removeProperty(int i);

    /**
     * Gets the "service" element
     */
    Service getService();

    /**
     * True if has "service" element
     */
    boolean isSetService();

    /**
     * Sets the "service" element
     */
    void setService(Service service);

    /**
     * Appends and returns a new empty "service" element
     */
    Service addNewService();

    /**
     * Unsets the "service" element
     */
    void unsetService();

    /**
     * Gets the "immediate" attribute
     */
    boolean getImmediate();

    /**
     * Gets (as xml) the "immediate" attribute
     */
    XmlBoolean xgetImmediate();

    /**
     * True if has "immediate" attribute
     */
    boolean isSetImmediate();

    /**
     * Sets the "immediate" attribute
     */
    void setImmediate(boolean immediate);

    /**
     * Sets (as xml) the "immediate" attribute
     */
    void xsetImmediate(XmlBoolean immediate);

    /**
     * Unsets the "immediate" attribute
     */
    void unsetImmediate();

    /**
     * Gets the "name" attribute
     */
    String getName();

    /**
     * Gets (as xml) the "name" attribute
     */
    org.apache.xmlbeans.XmlString xgetName();

    /**
     * Sets the "name" attribute
     */
    void setName(String name);

    /**
     * Sets (as xml) the "name" attribute
     */
    void xsetName(org.apache.xmlbeans.XmlString name);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty, detached instance. It resolves the type through the current thread's
         * context class loader, not the loader used for type above, so both loaders must see the
         * same schema type system.
         */
        public static Component newInstance() {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Component.type, null);
        }

        /**
         * Passing null options, as the overload above does, selects the library defaults.
         */
        public static Component newInstance(XmlOptions options) {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Component.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Component parse(String xmlAsString) throws XmlException {
            // Parsing on its own does not run full schema validation. Call validate() on the
            // result when the content must conform to the schema.
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Component.type,
                    null);
        }

        public static Component parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, Component.type,
                    options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Component parse(File file) throws XmlException, IOException {
            // An unreadable file raises IOException, and malformed XML raises XmlException.
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Component.type, null);
        }

        public static Component parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, Component.type, options);
        }

        public static Component parse(URL u) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Component.type, null);
        }

        public static Component parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, Component.type, options);
        }

        public static Component parse(InputStream is) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Component.type, null);
        }

        public static Component parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, Component.type, options);
        }

        public static Component parse(Reader r) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Component.type, null);
        }

        public static Component parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, Component.type, options);
        }

        /**
         * These overloads declare no IOException, because the bytes are read by the StAX reader
         * the caller supplies.
         */
        public static Component parse(XMLStreamReader sr) throws XmlException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Component.type, null);
        }

        public static Component parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, Component.type, options);
        }

        public static Component parse(Node node) throws XmlException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Component.type, null);
        }

        public static Component parse(Node node, XmlOptions options) throws XmlException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, Component.type, options);
        }

        /**
         * XMLInputStream is the library's own streaming API and is separate from javax.xml.stream.
         * Its failures arrive as the library's XMLStreamException, not the javax one.
         */
        public static Component parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Component.type, null);
        }

        public static Component parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Component) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, Component.type, options);
        }

        /**
         * Returns a stream whose events are checked against Component.type as they are read. It
         * does not build a Component.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Component.type,
                    null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Component.type,
                    options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
