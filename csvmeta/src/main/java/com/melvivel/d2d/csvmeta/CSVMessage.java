/*
 * Binds the XML description of one CSV message to a typed Java view through XmlBeans. A message
 * holds a Header plus optional name, delimiter, isheader, sql and operation values. Callers get an
 * instance from the nested Factory, either empty through newInstance or filled by a parse
 * overload, and then read or change it through the accessors, which work on the underlying XML
 * store. Each scalar value has six methods: get/set for the Java value, xget/xset for the XmlBeans
 * typed value, and isSet/unset to test for the value or remove it. Every Factory call is tied to
 * the static type constant.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CSVMessage extends XmlObject {
  // Schema type resolved from the compiled XmlBeans type system
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      CSVMessage.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44")
      .resolveHandle("csvmessage1e6atype");

  /**
   * The header is a complex child. addNewHeader creates an empty Header inside this message and
   * returns it for filling, while getHeader reads the one already there.
   */
  Header getHeader();

  void setHeader(Header header);

  Header addNewHeader();

  String getName();

  XmlString xgetName();

  /**
   * Call isSetName before relying on getName. unsetName removes the value instead of storing an
   * empty string.
   */
  boolean isSetName();

  void setName(String name);

  void xsetName(XmlString name);

  void unsetName();

  String getDelimiter();

  XmlString xgetDelimiter();

  boolean isSetDelimiter();

  void setDelimiter(String delimiter);

  void xsetDelimiter(XmlString delimiter);

  void unsetDelimiter();

  /**
   * getIsheader returns a primitive boolean, so an absent value and a stored false look the same
   * to it; use isSetIsheader to tell them apart.
   */
  boolean getIsheader();

  XmlBoolean xgetIsheader();

  boolean isSetIsheader();

  void setIsheader(boolean isheader);

  void xsetIsheader(XmlBoolean isheader);

  void unsetIsheader();

  /**
   * The sql and operation values are kept as plain strings with no checks at this level; anything
   * placed here is stored as given.
   */
  String getSql();

  XmlString xgetSql();

  boolean isSetSql();

  void setSql(String sql);

  void xsetSql(XmlString sql);

  void unsetSql();

  String getOperation();

  XmlString xgetOperation();

  boolean isSetOperation();

  void setOperation(String operation);

  void xsetOperation(XmlString operation);

  void unsetOperation();

  /**
   * Each method hands its input and CSVMessage.type to the context type loader, then casts the
   * result. The overloads differ only in the input source and in whether XmlOptions are passed;
   * null options means the loader's defaults.
   */
  public static final class Factory {

    public static CSVMessage newInstance() {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessage.type, null);
    }

    public static CSVMessage newInstance(XmlOptions options) {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessage.type, options);
    }

    /**
     * Text that is not well-formed XML, or that does not fit this type, is reported as
     * XmlException.
     */
    public static CSVMessage parse(String xmlAsString)
        throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, CSVMessage.type, null);
    }

    public static CSVMessage parse(String xmlAsString,
        XmlOptions options) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, CSVMessage.type, options);
    }

    /**
     * The File, URL, InputStream and Reader overloads can also throw IOException if reading the
     * input fails.
     */
    public static CSVMessage parse(File file)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(file, CSVMessage.type, null);
    }

    public static CSVMessage parse(File file,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(file, CSVMessage.type, options);
    }

    public static CSVMessage parse(URL u)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(u, CSVMessage.type, null);
    }

    public static CSVMessage parse(URL u,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(u, CSVMessage.type, options);
    }

    public static CSVMessage parse(InputStream is)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(is, CSVMessage.type, null);
    }

    public static CSVMessage parse(InputStream is,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(is, CSVMessage.type, options);
    }

    public static CSVMessage parse(Reader r)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(r, CSVMessage.type, null);
    }

    public static CSVMessage parse(Reader r,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(r, CSVMessage.type, options);
    }

    public static CSVMessage parse(XMLStreamReader sr)
        throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(sr, CSVMessage.type, null);
    }

    public static CSVMessage parse(XMLStreamReader sr,
        XmlOptions options) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(sr, CSVMessage.type, options);
    }

    public static CSVMessage parse(Node node) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(node, CSVMessage.type, null);
    }

    public static CSVMessage parse(Node node,
        XmlOptions options) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(node, CSVMessage.type, options);
    }

    public static CSVMessage parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(xis, CSVMessage.type, null);
    }

    public static CSVMessage parse(XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(xis, CSVMessage.type, options);
    }

    /**
     * Wraps an existing XMLInputStream so that events read through it are checked against this
     * type; it does not build a CSVMessage.
     */
    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis, CSVMessage.type,
              null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis, CSVMessage.type,
              options);
    }

    /**
     * Private, so Factory is used only through its static methods.
     */
    private Factory() {
    }
  }
}
