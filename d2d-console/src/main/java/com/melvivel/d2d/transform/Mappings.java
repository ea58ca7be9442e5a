package com.melvivel.d2d.transform;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Typed view of the mappings content: an ordered list of template elements plus the optional
 * attributes sourceMetaType, targetMetaType, source, target and type. Each attribute has isSet and
 * unset, so any of them may be missing; its getter then returns null, and isSet tells a missing
 * attribute from an empty one. The indexed template methods take positions from 0 to
 * sizeOfTemplateArray() minus 1. insertNewTemplate(i) moves the template at i and those after it
 * one place later, and removeTemplate(i) moves them one place earlier. An index taken before
 * either call may therefore point at a different template afterwards. For example, after
 * removeTemplate(0) on three templates, the one that was at 2 is at 1.
 */
public interface Mappings extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * A new instance has no template elements and no attributes set until they are added or
         * set.
         */
        public static com.melvivel.d2d.transform.Mappings newInstance() {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().newInstance(
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings newInstance(final XmlOptions options) {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().newInstance(
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.transform.Mappings parse(final java.lang.String xmlAsString)
            throws XmlException {
          // Parses the content as the Mappings type itself. For a file whose root element is
          // mappings, MappingsDocument.Factory parses the enclosing document, and its getMappings
          // returns this type.
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(xmlAsString,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.lang.String xmlAsString,
            final XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(xmlAsString,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.File file)
            throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(file,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.File file,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(file,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.net.URL u)
            throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(u,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.net.URL u,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(u,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.InputStream is)
            throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(is,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.InputStream is,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(is,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.Reader r)
            throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(r,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final java.io.Reader r,
            final XmlOptions options) throws XmlException, IOException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(r,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(
            final javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(sr,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(
            final javax.xml.stream.XMLStreamReader sr, final XmlOptions options)
            throws XmlException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(sr,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final org.w3c.dom.Node node)
            throws XmlException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(node,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(final org.w3c.dom.Node node,
            final XmlOptions options) throws XmlException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(node,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
            org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(xis,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static com.melvivel.d2d.transform.Mappings parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.transform.Mappings) XmlBeans.getContextTypeLoader().parse(xis,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        /**
         * Checks stream events against this type as they are read; no object is built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
            org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
              com.melvivel.d2d.transform.Mappings.type, null);
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
              com.melvivel.d2d.transform.Mappings.type, options);
        }
        
        /**
         * Private so the factory stays a holder of static methods only.
         */
        private Factory() {
          // No instance of this class allowed
        }
    }
    
    /**
     * Gets array of all "template" elements
     */
    com.melvivel.d2d.transform.Template[] getTemplateArray();
    
    /**
     * Gets ith "template" element
     */
    com.melvivel.d2d.transform.Template getTemplateArray(int i);
    
    /**
     * Returns number of "template" element
     */
    int sizeOfTemplateArray();
    
    /**
     * Sets array of all "template" element
     */
    void setTemplateArray(com.melvivel.d2d.transform.Template[] templateArray);
    
    /**
     * Sets ith "template" element
     */
    void setTemplateArray(int i, com.melvivel.d2d.transform.Template template);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "template" element
     */
    com.melvivel.d2d.transform.Template insertNewTemplate(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "template" element
     */
    com.melvivel.d2d.transform.Template addNewTemplate();
    
    /**
     * Removes the ith "template" element
     */
    void removeTemplate(int i);
    
    /**
     * Gets the "sourceMetaType" value
     */
    java.lang.String getSourceMetaType();
    
    /**
     * Gets (as xml) the "sourceMetaType" value
     */
    org.apache.xmlbeans.XmlString xgetSourceMetaType();
    
    /**
     * True if has "sourceMetaType" value
     */
    boolean isSetSourceMetaType();
    
    /**
     * Sets the "sourceMetaType" value
     */
    void setSourceMetaType(java.lang.String sourceMetaType);
    
    /**
     * Sets (as xml) the "sourceMetaType" value
     */
    void xsetSourceMetaType(org.apache.xmlbeans.XmlString sourceMetaType);
    
    /**
     * Unsets the "sourceMetaType" value
     */
    void unsetSourceMetaType();
    
    /**
     * Gets the "target" value
     */
    java.lang.String getTarget();
    
    /**
     * Gets (as xml) the "target" value
     */
    org.apache.xmlbeans.XmlString xgetTarget();
    
    /**
     * True if has "target" value
     */
    boolean isSetTarget();
    
    /**
     * Sets the "target" value
     */
    void setTarget(java.lang.String target);
    
    /**
     * Sets (as xml) the "target" value
     */
    void xsetTarget(org.apache.xmlbeans.XmlString target);
    
    /**
     * Unsets the "target" value
     */
    void unsetTarget();
    
    /**
     * Gets the "source" value
     */
    java.lang.String getSource();
    
    /**
     * Gets (as xml) the "source" value
     */
    org.apache.xmlbeans.XmlString xgetSource();
    
    /**
     * True if has "source" value
     */
    boolean isSetSource();
    
    /**
     * Sets the "source" value
     */
    void setSource(java.lang.String source);
    
    /**
     * Sets (as xml) the "source" value
     */
    void xsetSource(org.apache.xmlbeans.XmlString source);
    
    /**
     * Unsets the "source" value
     */
    void unsetSource();
    
    /**
     * Gets the "type" value
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" value
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * True if has "type" value
     */
    boolean isSetType();
    
    /**
     * Sets the "type" value
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" value
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Unsets the "type" value
     */
    void unsetType();
    
    /**
     * Gets the "targetMetaType" value
     */
    java.lang.String getTargetMetaType();
    
    /**
     * Gets (as xml) the "targetMetaType" value
     */
    org.apache.xmlbeans.XmlString xgetTargetMetaType();
    
    /**
     * True if has "targetMetaType" value
     */
    boolean isSetTargetMetaType();
    
    /**
     * Sets the "targetMetaType" value
     */
    void setTargetMetaType(java.lang.String targetMetaType);
    
    /**
     * Sets (as xml) the "targetMetaType" value
     */
    void xsetTargetMetaType(org.apache.xmlbeans.XmlString targetMetaType);
    
    /**
     * Unsets the "targetMetaType" value
     */
    void unsetTargetMetaType();
    
    /**
     * The static field named type is the schema type, not the "type" attribute, which is read
     * through getType and xgetType. Keep the two apart when editing. The field is resolved from
     * the same type system as Mapping and MappingsDocument, and the handle must exist there or the
     * interface cannot initialize.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        Mappings.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s305C06F790FE49D0C2DAC90C38924B11").resolveHandle(
        "mappings92cetype");
    
}
