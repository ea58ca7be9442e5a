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
public interface Table extends XmlObject
{
    /**
     * "field" children are kept in document order. getFieldArray(i), setFieldArray(i, field) and
     * removeField(i) need 0 <= i < sizeOfFieldArray(); getFieldArray(i) throws
     * IndexOutOfBoundsException outside that range. insertNewField(i) places the new element
     * before the current ith one, and addNewField appends after the last. setFieldArray(Field[])
     * replaces the whole list, not just matching positions. The "sql" attribute is optional, and
     * getSql returns null when isSetSql is false.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Table.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C").resolveHandle("table4b05type");
    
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
     * Gets the "sql" attribute
     */
    java.lang.String getSql();
    
    /**
     * Gets (as xml) the "sql" attribute
     */
    org.apache.xmlbeans.XmlString xgetSql();
    
    /**
     * True if has "sql" attribute
     */
    boolean isSetSql();
    
    /**
     * Sets the "sql" attribute
     */
    void setSql(java.lang.String sql);
    
    /**
     * Sets (as xml) the "sql" attribute
     */
    void xsetSql(org.apache.xmlbeans.XmlString sql);
    
    /**
     * Unsets the "sql" attribute
     */
    void unsetSql();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static Table newInstance() {
          // A new Table has no "field" children, so sizeOfFieldArray is 0 and getFieldArray()
          // returns an empty array rather than null.
          return (Table) XmlBeans.getContextTypeLoader().newInstance( Table.type, null );
        }
        
        public static Table newInstance(XmlOptions options) {
          // Null options behave like the no-argument overload.
          return (Table) XmlBeans.getContextTypeLoader().newInstance( Table.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Table parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // All parse overloads bind the input to Table.type through the context type loader,
          // which finds types via the current thread's context class loader. Parsing does not run
          // full schema validation; call validate() on the result when that matters.
          return (Table) XmlBeans.getContextTypeLoader().parse( xmlAsString, Table.type, null );
        }
        
        public static Table parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Table) XmlBeans.getContextTypeLoader().parse( xmlAsString, Table.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Table parse(File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File and URL overloads open and read the source themselves. Read failures surface as
          // IOException, while bad XML surfaces as XmlException.
          return (Table) XmlBeans.getContextTypeLoader().parse( file, Table.type, null );
        }
        
        public static Table parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( file, Table.type, options );
        }
        
        public static Table parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( u, Table.type, null );
        }
        
        public static Table parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( u, Table.type, options );
        }
        
        public static Table parse(InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( is, Table.type, null );
        }
        
        public static Table parse(InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( is, Table.type, options );
        }
        
        public static Table parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( r, Table.type, null );
        }
        
        public static Table parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (Table) XmlBeans.getContextTypeLoader().parse( r, Table.type, options );
        }
        
        public static Table parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (Table) XmlBeans.getContextTypeLoader().parse( sr, Table.type, null );
        }
        
        public static Table parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Table) XmlBeans.getContextTypeLoader().parse( sr, Table.type, options );
        }
        
        public static Table parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (Table) XmlBeans.getContextTypeLoader().parse( node, Table.type, null );
        }
        
        public static Table parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (Table) XmlBeans.getContextTypeLoader().parse( node, Table.type, options );
        }
        
        public static Table parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (Table) XmlBeans.getContextTypeLoader().parse( xis, Table.type, null );
        }
        
        public static Table parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (Table) XmlBeans.getContextTypeLoader().parse( xis, Table.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The returned stream checks events against Table.type as they are read, so problems
          // appear while the stream is consumed, not during this call.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Table.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Table.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
