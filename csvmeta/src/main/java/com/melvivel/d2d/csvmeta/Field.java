/*
 * Binds the XML description of one field to a typed Java view holding its digits, length,
 * conversion, name, type and primarykey values. It is created empty or parsed through its nested
 * Factory, then edited in place through the accessors. Numeric and boolean values come as Java
 * primitives through get/set and as XmlInt, XmlLong or XmlBoolean through xget/xset, with
 * isSet/unset for presence. The type constant and each Factory call resolve against the same type
 * system that CSVMessage uses.
 */
package com.melvivel.d2d.csvmeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface Field extends XmlObject {
  // Schema type resolved from the compiled XmlBeans type system
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      Field.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44")
      .resolveHandle("fieldb031type");

  /**
   * getDigits returns a primitive int, so the getter alone cannot tell an absent value from a
   * stored one; check isSetDigits first.
   */
  int getDigits();

  XmlInt xgetDigits();

  boolean isSetDigits();

  void setDigits(int digits);

  void xsetDigits(XmlInt digits);

  void unsetDigits();

  /**
   * Length is a long, backed by XmlLong, while digits is an int, backed by XmlInt. A value such as
   * 3000000000 fits in length but is outside int range.
   */
  long getLength();

  XmlLong xgetLength();

  boolean isSetLength();

  void setLength(long length);

  void xsetLength(XmlLong length);

  void unsetLength();

  /**
   * Conversion, name and type are plain strings; getType and the other string getters read the
   * stored text without checking it.
   */
  String getConversion();

  XmlString xgetConversion();

  boolean isSetConversion();

  void setConversion(String conversion);

  void xsetConversion(XmlString conversion);

  void unsetConversion();

  String getName();

  XmlString xgetName();

  boolean isSetName();

  void setName(String name);

  void xsetName(XmlString name);

  void unsetName();

  String getType();

  XmlString xgetType();

  boolean isSetType();

  /**
   * The parameter named type hides the constant Field.type inside any implementing method, so code
   * there must write Field.type to reach the schema type.
   */
  void setType(String type);

  void xsetType(XmlString type);

  void unsetType();

  /**
   * As with digits, a primitive boolean cannot show absence. Use isSetPrimarykey to tell a missing
   * value from false.
   */
  boolean getPrimarykey();

  XmlBoolean xgetPrimarykey();

  boolean isSetPrimarykey();

  void setPrimarykey(boolean primarykey);

  void xsetPrimarykey(XmlBoolean primarykey);

  void unsetPrimarykey();

  /**
   * Every overload passes Field.type to the context type loader and casts the result to Field;
   * null options means the loader's defaults.
   */
  public static final class Factory {

    public static Field newInstance() {
      return (Field) XmlBeans.getContextTypeLoader()
          .newInstance(Field.type, null);
    }

    public static Field newInstance(XmlOptions options) {
      return (Field) XmlBeans.getContextTypeLoader()
          .newInstance(Field.type, options);
    }

    /**
     * Text that is not well-formed, or does not fit this type, raises XmlException. Sources read
     * from File, URL, stream or Reader can also raise IOException.
     */
    public static Field parse(String xmlAsString)
        throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, Field.type, null);
    }

    public static Field parse(String xmlAsString,
        XmlOptions options) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, Field.type, options);
    }

    public static Field parse(File file)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(file, Field.type, null);
    }

    public static Field parse(File file,
        XmlOptions options) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(file, Field.type, options);
    }

    public static Field parse(URL u)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(u, Field.type, null);
    }

    public static Field parse(URL u,
        XmlOptions options) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(u, Field.type, options);
    }

    public static Field parse(InputStream is)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(is, Field.type, null);
    }

    public static Field parse(InputStream is,
        XmlOptions options) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(is, Field.type, options);
    }

    public static Field parse(Reader r)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(r, Field.type, null);
    }

    public static Field parse(Reader r,
        XmlOptions options) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(r, Field.type, options);
    }

    public static Field parse(XMLStreamReader sr)
        throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(sr, Field.type, null);
    }

    public static Field parse(XMLStreamReader sr,
        XmlOptions options) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(sr, Field.type, options);
    }

    public static Field parse(Node node) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(node, Field.type, null);
    }

    public static Field parse(Node node,
        XmlOptions options) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(node, Field.type, options);
    }

    public static Field parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(xis, Field.type, null);
    }

    public static Field parse(XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(xis, Field.type, options);
    }

    /**
     * Returns a wrapped stream that checks events against Field.type as they are read, without
     * building a Field.
     */
    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis, Field.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis, Field.type,
              options);
    }

    /**
     * Private, so Factory is used only through its static methods.
     */
    private Factory() {
    }
  }
}
