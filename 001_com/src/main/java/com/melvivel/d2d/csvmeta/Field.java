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

  int getDigits();

  XmlInt xgetDigits();

  boolean isSetDigits();

  void setDigits(int digits);

  void xsetDigits(XmlInt digits);

  void unsetDigits();

  long getLength();

  XmlLong xgetLength();

  boolean isSetLength();

  void setLength(long length);

  void xsetLength(XmlLong length);

  void unsetLength();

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

  void setType(String type);

  void xsetType(XmlString type);

  void unsetType();

  boolean getPrimarykey();

  XmlBoolean xgetPrimarykey();

  boolean isSetPrimarykey();

  void setPrimarykey(boolean primarykey);

  void xsetPrimarykey(XmlBoolean primarykey);

  void unsetPrimarykey();

  public static final class Factory {

    public static Field newInstance() {
      return (Field) XmlBeans.getContextTypeLoader()
          .newInstance(Field.type, null);
    }

    public static Field newInstance(XmlOptions paramXmlOptions) {
      return (Field) XmlBeans.getContextTypeLoader()
          .newInstance(Field.type, paramXmlOptions);
    }

    public static Field parse(String paramString)
        throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramString, Field.type, null);
    }

    public static Field parse(String paramString,
        XmlOptions paramXmlOptions) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramString, Field.type, paramXmlOptions);
    }

    public static Field parse(File paramFile)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramFile, Field.type, null);
    }

    public static Field parse(File paramFile,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramFile, Field.type, paramXmlOptions);
    }

    public static Field parse(URL paramURL)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramURL, Field.type, null);
    }

    public static Field parse(URL paramURL,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramURL, Field.type, paramXmlOptions);
    }

    public static Field parse(InputStream paramInputStream)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, Field.type, null);
    }

    public static Field parse(InputStream paramInputStream,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, Field.type, paramXmlOptions);
    }

    public static Field parse(Reader paramReader)
        throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramReader, Field.type, null);
    }

    public static Field parse(Reader paramReader,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramReader, Field.type, paramXmlOptions);
    }

    public static Field parse(XMLStreamReader paramXMLStreamReader)
        throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, Field.type, null);
    }

    public static Field parse(XMLStreamReader paramXMLStreamReader,
        XmlOptions paramXmlOptions) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, Field.type, paramXmlOptions);
    }

    public static Field parse(Node paramNode) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramNode, Field.type, null);
    }

    public static Field parse(Node paramNode,
        XmlOptions paramXmlOptions) throws XmlException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramNode, Field.type, paramXmlOptions);
    }

    public static Field parse(XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, Field.type, null);
    }

    public static Field parse(XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return (Field) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, Field.type, paramXmlOptions);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream, Field.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream, Field.type,
              paramXmlOptions);
    }

    private Factory() {
    }
  }
}
