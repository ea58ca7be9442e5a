package com.melvivel.d2d.csvmeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CSVMessagesDocument extends XmlObject {
  // Schema type resolved from the compiled XmlBeans type system
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      CSVMessagesDocument.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44")
      .resolveHandle("csvmessages4739doctype");

  CSVMessagesDocument.CSVMessages getCSVMessages();

  void setCSVMessages(CSVMessagesDocument.CSVMessages csvMessages);

  CSVMessagesDocument.CSVMessages addNewCSVMessages();

  public static final class Factory {

    public static CSVMessagesDocument newInstance() {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument newInstance(XmlOptions paramXmlOptions) {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(String paramString)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramString, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(String paramString,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramString, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(File paramFile)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramFile, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(File paramFile,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramFile, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(URL paramURL)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramURL, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(URL paramURL,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramURL, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(InputStream paramInputStream)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(InputStream paramInputStream,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramInputStream, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(Reader paramReader)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramReader, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(Reader paramReader,
        XmlOptions paramXmlOptions) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramReader, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(XMLStreamReader paramXMLStreamReader)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(
        XMLStreamReader paramXMLStreamReader,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramXMLStreamReader, CSVMessagesDocument.type,
              paramXmlOptions);
    }

    public static CSVMessagesDocument parse(Node paramNode)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramNode, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(Node paramNode,
        XmlOptions paramXmlOptions) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramNode, CSVMessagesDocument.type, paramXmlOptions);
    }

    public static CSVMessagesDocument parse(
        XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(paramXMLInputStream, CSVMessagesDocument.type,
              paramXmlOptions);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream,
              CSVMessagesDocument.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream paramXMLInputStream,
        XmlOptions paramXmlOptions) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(paramXMLInputStream,
              CSVMessagesDocument.type, paramXmlOptions);
    }

    private Factory() {
    }
  }

  public static interface CSVMessages extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        CSVMessagesDocument.CSVMessages.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44")
        .resolveHandle("csvmessagesbc87elemtype");

    CSVMessage[] getCSVMessageArray();

    CSVMessage getCSVMessageArray(int i);

    int sizeOfCSVMessageArray();

    void setCSVMessageArray(CSVMessage[] csvMessageArray);

    void setCSVMessageArray(int i, CSVMessage csvMessage);

    CSVMessage insertNewCSVMessage(int i);

    CSVMessage addNewCSVMessage();

    void removeCSVMessage(int i);

    public static final class Factory {

      public static CSVMessagesDocument.CSVMessages newInstance() {
        return (CSVMessagesDocument.CSVMessages) XmlBeans
            .getContextTypeLoader().newInstance(
                CSVMessagesDocument.CSVMessages.type, null);
      }

      public static CSVMessagesDocument.CSVMessages newInstance(
          XmlOptions paramXmlOptions) {
        return (CSVMessagesDocument.CSVMessages) XmlBeans
            .getContextTypeLoader().newInstance(
                CSVMessagesDocument.CSVMessages.type, paramXmlOptions);
      }

      private Factory() {
      }
    }
  }
}
