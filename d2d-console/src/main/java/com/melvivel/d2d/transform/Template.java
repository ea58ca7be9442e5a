/*
 * Declares the XmlBeans-bound view of a template: a typed XML object with an ordered, repeatable
 * list of Mapping entries plus optional index and name strings. The static type handle ties the
 * interface to a schema type resolved from a named type system when the interface is initialised.
 * Every Factory method passes that handle to the context type loader, which lets the parse and
 * newInstance results be cast to Template. Callers get instances only through Factory. They then
 * edit mappings by position, and read or write the two strings through paired plain and XmlString
 * accessors.
 */
package com.melvivel.d2d.transform;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * Callers see a Template as a list of Mapping children plus two optional string values; instances
 * come from Factory rather than from direct construction.
 */
public interface Template extends XmlObject
{

    /**
     * Resolved once, using Template's own class loader to find the named type system and then the
     * handle inside it; every Factory call depends on this value.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.melvivel.d2d.transform.Template.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s305C06F790FE49D0C2DAC90C38924B11").resolveHandle("template5de3type");

    /**
     * Returns the Mapping children in document order; combine with sizeOfMappingArray for indexed
     * access.
     */
    public abstract Mapping[] getMappingArray();

    /**
     * Index i is zero-based and must be below sizeOfMappingArray().
     */
    public abstract Mapping getMappingArray(int i);

    public abstract int sizeOfMappingArray();

    /**
     * Replaces the whole list of Mapping children with the given array, so entries not in it are
     * dropped.
     */
    public abstract void setMappingArray(Mapping[] mappingArray);

    /**
     * Overwrites the entry at i in place; unlike insertNewMapping it leaves the count unchanged.
     */
    public abstract void setMappingArray(int i, Mapping mapping);

    /**
     * Creates an empty Mapping at position i, shifting later entries up by one, and returns it for
     * the caller to fill; with three mappings, inserting at 1 moves the old entry 1 to index 2.
     */
    public abstract Mapping insertNewMapping(int i);

    /**
     * Appends an empty Mapping after the last one and returns it, so a list of size n gains index
     * n.
     */
    public abstract Mapping addNewMapping();

    /**
     * Later entries shift down by one, so a loop that removes while counting upward skips the
     * entry that moved into the removed slot.
     */
    public abstract void removeMapping(int i);

    /**
     * Plain-string view of index; pair with isSetIndex to tell an absent value from an empty one.
     */
    public abstract String getIndex();

    /**
     * Typed view of the same value, for callers that need the XmlString node rather than its text.
     */
    public abstract XmlString xgetIndex();

    public abstract boolean isSetIndex();

    /**
     * Writes index, creating it if it was absent, so isSetIndex is true afterwards.
     */
    public abstract void setIndex(String index);

    public abstract void xsetIndex(XmlString index);

    /**
     * Removes index entirely, after which isSetIndex reports false.
     */
    public abstract void unsetIndex();

    /**
     * Name follows the same get, typed get, isSet, set and unset pattern as index.
     */
    public abstract String getName();

    public abstract XmlString xgetName();

    public abstract boolean isSetName();

    public abstract void setName(String name);

    public abstract void xsetName(XmlString name);

    public abstract void unsetName();

    /**
     * Static entry points for creating and loading Template objects; each overload delegates to
     * the thread's context type loader with Template.type and casts the result.
     */
    public static final class Factory
    {

        /**
         * Builds a new, empty Template with no mappings and neither index nor name set.
         */
        public static Template newInstance()
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template newInstance(org.apache.xmlbeans.XmlOptions options)
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * The overloads without options pass null, so the loader's defaults apply; malformed XML
         * surfaces as XmlException.
         */
        public static Template parse(String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * File, URL, InputStream and Reader sources can also throw IOException while the input is
         * read.
         */
        public static Template parse(File file)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.melvivel.d2d.transform.Template.type, options);
        }

        public static Template parse(URL u)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.melvivel.d2d.transform.Template.type, options);
        }

        public static Template parse(InputStream is)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.melvivel.d2d.transform.Template.type, options);
        }

        public static Template parse(Reader r)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, IOException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * These overloads declare only XmlException, since the source is a caller-supplied StAX
         * reader or DOM node rather than something opened here.
         */
        public static Template parse(XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.melvivel.d2d.transform.Template.type, options);
        }

        public static Template parse(Node node)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * Overloads for the XmlBeans XMLInputStream API, which can also throw that API's
         * XMLStreamException.
         */
        public static Template parse(XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.melvivel.d2d.transform.Template.type, null);
        }

        public static Template parse(XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (Template)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * Returns no parsed object; instead it wraps the given stream so its events are checked
         * against Template.type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.melvivel.d2d.transform.Template.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.melvivel.d2d.transform.Template.type, options);
        }

        /**
         * Private so Factory only holds static methods.
         */
        private Factory()
        {
        }
    }
}
