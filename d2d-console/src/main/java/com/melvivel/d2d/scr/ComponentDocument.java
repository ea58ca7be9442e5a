/*
 * Gives typed access to a whole XML document whose root is one "component" element, while
 * Component models only that element's own content. The type field binds this interface to a
 * schema type in a compiled type system, and every Factory method hands that type to the XmlBeans
 * context type loader, so what comes back can be cast to ComponentDocument. A caller first gets a
 * document from Factory, by parsing input or through newInstance, then reaches the root with
 * getComponent or creates it with addNewComponent, and edits it through Component's accessors.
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
 * A document containing one "component" element.
 *
 * This is a complex type.
 */
public interface ComponentDocument extends XmlObject {
    /**
     * Resolved once, when the interface is first initialised, from the type system found through
     * this interface's own class loader; the system name and the handle are lookup keys that must
     * match schema resources on that class path, and each Factory method below depends on this
     * value.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ComponentDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s2C9FD59C6F5F3C680585AA56ABE68E81").resolveHandle("component8ca4doctype");

    /**
     * Gets the "component" element
     */
    Component getComponent();

    /**
     * Sets the "component" element
     */
    void setComponent(Component component);

    /**
     * Appends and returns a new empty "component" element
     */
    Component addNewComponent();

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory {
        /**
         * A new document starts without its component element, so a caller must call
         * addNewComponent or setComponent before filling in the root.
         */
        public static ComponentDocument newInstance() {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ComponentDocument.type,
                    null);
        }

        /**
         * Same as the no-argument form, which passes null for default options; the options given
         * here are handed to the loader as they are.
         */
        public static ComponentDocument newInstance(XmlOptions options) {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ComponentDocument.type,
                    options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static ComponentDocument parse(String xmlAsString) throws XmlException {
            // The whole string is read as one document; malformed XML, or a root element this
            // document type does not accept, raises XmlException. Parsing does not run full schema
            // validation, so call validate on the result when that check is needed.
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ComponentDocument.type,
                    null);
        }

        /**
         * Options change how the input is loaded, for example whether line numbers are recorded,
         * without changing the call path.
         */
        public static ComponentDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ComponentDocument.type,
                    options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static ComponentDocument parse(File file) throws XmlException, IOException {
            // The loader opens and reads the file itself; read failures raise IOException, kept
            // apart from XmlException for bad content.
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ComponentDocument.type,
                    null);
        }

        public static ComponentDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            // Same file load with caller-supplied options in place of the defaults.
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ComponentDocument.type,
                    options);
        }

        /**
         * The loader opens the URL, so access failures for the resource it names surface as
         * IOException.
         */
        public static ComponentDocument parse(URL u) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ComponentDocument.type,
                    null);
        }

        public static ComponentDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ComponentDocument.type,
                    options);
        }

        /**
         * Byte input, so the XML parser works out the character encoding from the document itself,
         * unlike the Reader form.
         */
        public static ComponentDocument parse(InputStream is) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ComponentDocument.type,
                    null);
        }

        public static ComponentDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ComponentDocument.type,
                    options);
        }

        /**
         * A Reader already supplies characters, so any encoding declared inside the XML is not
         * used to decode them.
         */
        public static ComponentDocument parse(Reader r) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ComponentDocument.type, null);
        }

        public static ComponentDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ComponentDocument.type, options);
        }

        /**
         * Builds the document from the events a javax StAX reader supplies rather than from raw
         * text, so no IOException is declared here.
         */
        public static ComponentDocument parse(XMLStreamReader sr) throws XmlException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ComponentDocument.type, null);
        }

        public static ComponentDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ComponentDocument.type,
                    options);
        }

        /**
         * Builds the document from a DOM node already in memory, such as a Document or an Element.
         */
        public static ComponentDocument parse(Node node) throws XmlException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ComponentDocument.type,
                    null);
        }

        public static ComponentDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ComponentDocument.type,
                    options);
        }

        /**
         * XMLInputStream here is the XmlBeans stream interface, not javax StAX, which is why its
         * own XMLStreamException is declared.
         */
        public static ComponentDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ComponentDocument.type,
                    null);
        }

        public static ComponentDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ComponentDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ComponentDocument.type,
                    options);
        }

        /**
         * Returns a stream that checks events against the document type as they pass, so invalid
         * content shows up while reading rather than after a full parse.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ComponentDocument.type,
                    null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ComponentDocument.type,
                    options);
        }

        /**
         * Private, so Factory holds only static methods and is never instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
