package com.melvivel.d2d.txtmeta;

/**
 * An XML field element type.
 *
 */
public interface Field
    extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type is resolved once, when this interface is first initialized, from the named
     * type system through this interface's own class loader. That type system's resources must be
     * reachable from that loader, or initialization fails. Every factory method below passes this
     * value, so a failure here makes the whole Factory unusable. Header and TXTMessagesDocument
     * resolve their types from the same type system name, so the handle here must keep matching an
     * entry in it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.melvivel.d2d.txtmeta.Field.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81").resolveHandle("fieldb031type");
    
    /**
     * Gets the "digits" attribute
     */
    public int getDigits();
    
    /**
     * Gets (as xml) the "digits" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetDigits();
    
    /**
     * True if has "digits" attribute
     */
    public boolean isSetDigits();
    
    /**
     * Sets the "digits" attribute
     */
    public void setDigits(int digits);
    
    /**
     * Sets (as xml) the "digits" attribute
     */
    public void xsetDigits(org.apache.xmlbeans.XmlInt digits);
    
    /**
     * Unsets the "digits" attribute
     */
    public void unsetDigits();
    
    /**
     * Gets the "length" attribute
     */
    public long getLength();
    
    /**
     * Gets (as xml) the "length" attribute
     */
    public org.apache.xmlbeans.XmlLong xgetLength();
    
    /**
     * True if has "length" attribute
     */
    public boolean isSetLength();
    
    /**
     * Sets the "length" attribute
     */
    public void setLength(long length);
    
    /**
     * Sets (as xml) the "length" attribute
     */
    public void xsetLength(org.apache.xmlbeans.XmlLong length);
    
    /**
     * Unsets the "length" attribute
     */
    public void unsetLength();
    
    /**
     * Gets the "conversion" attribute
     */
    public java.lang.String getConversion();
    
    /**
     * Gets (as xml) the "conversion" attribute
     */
    public org.apache.xmlbeans.XmlString xgetConversion();
    
    /**
     * True if has "conversion" attribute
     */
    public boolean isSetConversion();
    
    /**
     * Sets the "conversion" attribute
     */
    public void setConversion(java.lang.String conversion);
    
    /**
     * Sets (as xml) the "conversion" attribute
     */
    public void xsetConversion(org.apache.xmlbeans.XmlString conversion);
    
    /**
     * Unsets the "conversion" attribute
     */
    public void unsetConversion();
    
    /**
     * Gets the "name" attribute
     */
    public java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" attribute
     */
    public org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * True if has "name" attribute
     */
    public boolean isSetName();
    
    /**
     * Sets the "name" attribute
     */
    public void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Unsets the "name" attribute
     */
    public void unsetName();
    
    /**
     * Gets the "type" attribute
     */
    public java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    public org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * True if has "type" attribute
     */
    public boolean isSetType();
    
    /**
     * Sets the "type" attribute
     */
    public void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    public void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Unsets the "type" attribute
     */
    public void unsetType();
    
    /**
     * Gets the "primarykey" attribute
     */
    public boolean getPrimarykey();
    
    /**
     * Gets (as xml) the "primarykey" attribute
     */
    public org.apache.xmlbeans.XmlBoolean xgetPrimarykey();
    
    /**
     * True if has "primarykey" attribute
     */
    public boolean isSetPrimarykey();
    
    /**
     * Sets the "primarykey" attribute
     */
    public void setPrimarykey(boolean primarykey);
    
    /**
     * Sets (as xml) the "primarykey" attribute
     */
    public void xsetPrimarykey(org.apache.xmlbeans.XmlBoolean primarykey);
    
    /**
     * Unsets the "primarykey" attribute
     */
    public void unsetPrimarykey();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, detached Field with no attributes set. Each isSet method reports false
         * until its setter is called. Instances come from the context type loader, which belongs
         * to the current thread's context class loader; that is not necessarily the loader that
         * resolved type above.
         */
        public static com.melvivel.d2d.txtmeta.Field newInstance() {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, which passes null options to mean library defaults. The
         * options only affect how the instance is created.
         */
        public static com.melvivel.d2d.txtmeta.Field newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.melvivel.d2d.txtmeta.Field parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parsing against type makes the content be read as a Field rather than inferred from
          // its element name, which is what lets the cast hold. Text that is not well-formed XML
          // raises XmlException before any Field exists.
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File, URL, stream and reader sources can raise IOException while reading. That is
          // separate from XmlException, which is raised for content that cannot be parsed.
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * The URL is opened and read during the call, so network or access failures surface here
         * as IOException.
         */
        public static com.melvivel.d2d.txtmeta.Field parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * A DOM node is already in memory, so only XmlException can arise and no IOException is
         * declared.
         */
        public static com.melvivel.d2d.txtmeta.Field parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * The XMLInputStream forms can also raise XMLStreamException for failures of the stream
         * itself, in addition to XmlException for the content.
         */
        public static com.melvivel.d2d.txtmeta.Field parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.melvivel.d2d.txtmeta.Field parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.melvivel.d2d.txtmeta.Field) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns a wrapper that validates events against Field's schema type as they are read
         * through it. Events taken directly from xis bypass that check.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
