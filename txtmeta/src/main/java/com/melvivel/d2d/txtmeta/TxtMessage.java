/*
 * XML Type:  TXTMessage
 * Namespace: 
 * Java type: com.melvivel.d2d.txtmeta.TxtMessage
 *
 * Automatically generated - do not modify.
 */
package com.melvivel.d2d.txtmeta;


/**
 * An XML TXTMessage(@).
 *
 * This is a complex type.
 */
public interface TxtMessage extends org.apache.xmlbeans.XmlObject
{
    /**
     * The message type is resolved from its own type system holder, separate from the jdbcmeta
     * one, through this interface's class loader. A failure there makes TxtMessage unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(TxtMessage.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81").resolveHandle("txtmessage72c0type");
    
    /**
     * Gets the "header" element
     */
    com.melvivel.d2d.txtmeta.Header getHeader();
    
    /**
     * Sets the "header" element
     */
    void setHeader(com.melvivel.d2d.txtmeta.Header header);
    
    /**
     * Appends and returns a new empty "header" element
     */
    com.melvivel.d2d.txtmeta.Header addNewHeader();
    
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
     * Gets the "delimiter" attribute
     */
    java.lang.String getDelimiter();
    
    /**
     * Gets (as xml) the "delimiter" attribute
     */
    org.apache.xmlbeans.XmlString xgetDelimiter();
    
    /**
     * True if has "delimiter" attribute
     */
    boolean isSetDelimiter();
    
    /**
     * Sets the "delimiter" attribute
     */
    void setDelimiter(java.lang.String delimiter);
    
    /**
     * Sets (as xml) the "delimiter" attribute
     */
    void xsetDelimiter(org.apache.xmlbeans.XmlString delimiter);
    
    /**
     * Unsets the "delimiter" attribute
     */
    void unsetDelimiter();
    
    /**
     * Gets the "isheader" attribute
     */
    boolean getIsheader();
    
    /**
     * Gets (as xml) the "isheader" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetIsheader();
    
    /**
     * True if has "isheader" attribute
     */
    boolean isSetIsheader();
    
    /**
     * Sets the "isheader" attribute
     */
    void setIsheader(boolean isheader);
    
    /**
     * Sets (as xml) the "isheader" attribute
     */
    void xsetIsheader(org.apache.xmlbeans.XmlBoolean isheader);
    
    /**
     * Unsets the "isheader" attribute
     */
    void unsetIsheader();
    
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
     * Gets the "operation" attribute
     */
    java.lang.String getOperation();
    
    /**
     * Gets (as xml) the "operation" attribute
     */
    org.apache.xmlbeans.XmlString xgetOperation();
    
    /**
     * True if has "operation" attribute
     */
    boolean isSetOperation();
    
    /**
     * Sets the "operation" attribute
     */
    void setOperation(java.lang.String operation);
    
    /**
     * Sets (as xml) the "operation" attribute
     */
    void xsetOperation(org.apache.xmlbeans.XmlString operation);
    
    /**
     * Unsets the "operation" attribute
     */
    void unsetOperation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * This creates an empty message with no header and none of the name, delimiter, isheader,
         * sql or operation attributes set.
         */
        public static com.melvivel.d2d.txtmeta.TxtMessage newInstance() {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * The options affect only how the empty instance is created. The schema type stays fixed.
         */
        public static com.melvivel.d2d.txtmeta.TxtMessage newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Every parse overload binds its input to TxtMessage.type through the context type
          // loader. Null options means the loader's defaults. Malformed XML raises XmlException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Options can add parse settings, such as an error listener, on top of the fixed message
         * type.
         */
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A file that cannot be read raises IOException, and bad XML in it raises XmlException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The content is fetched from the URL, so read failures surface as IOException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read through the loader, and read failures surface as IOException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters from the Reader are already decoded, so any declared XML encoding does not
          // change how they are read.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // The XMLStreamReader overloads declare only XmlException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The DOM node is converted into a message. Content errors surface as XmlException.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload is marked deprecated along with the older XMLInputStream API. The
          // XMLStreamReader overloads take the same role.
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static com.melvivel.d2d.txtmeta.TxtMessage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.txtmeta.TxtMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The wrapped stream checks its events against TxtMessage.type as they are read, without
          // building a message.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory only holds static methods and cannot be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
