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

  Header getHeader();

  void setHeader(Header header);

  Header addNewHeader();

  String getName();

  XmlString xgetName();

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

  boolean getIsheader();

  XmlBoolean xgetIsheader();

  boolean isSetIsheader();

  void setIsheader(boolean isheader);

  void xsetIsheader(XmlBoolean isheader);

  void unsetIsheader();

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

  public static final class Factory {

    public static CSVMessage newInstance() {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessage.type, null);
    }

    public static CSVMessage newInstance(XmlOptions paramXmlOptions) {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(String paramString)
        throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramString, CSVMessage.type, null);
    }

    public static CSVMessage parse(String paramString,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramString, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(File paramFile)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramFile, CSVMessage.type, null);
    }

    public static CSVMessage parse(File paramFile,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramFile, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(URL paramURL)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramURL, CSVMessage.type, null);
    }

    public static CSVMessage parse(URL paramURL,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramURL, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(InputStream paramInputStream)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, CSVMessage.type, null);
    }

    public static CSVMessage parse(InputStream paramInputStream,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(Reader paramReader)
        throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramReader, CSVMessage.type, null);
    }

    public static CSVMessage parse(Reader paramReader,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramReader, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(XMLStreamReader paramXMLStreamReader)
        throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, CSVMessage.type, null);
    }

    public static CSVMessage parse(XMLStreamReader paramXMLStreamReader,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(Node paramNode) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramNode, CSVMessage.type, null);
    }

    public static CSVMessage parse(Node paramNode,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramNode, CSVMessage.type, paramXmlOptions);
    }

    public static CSVMessage parse(XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, CSVMessage.type, null);
    }

    public static CSVMessage parse(XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return (CSVMessage) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, CSVMessage.type, paramXmlOptions);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream, CSVMessage.type,
              null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream, CSVMessage.type,
              paramXmlOptions);
    }

    private Factory() {
    }
  }
}
