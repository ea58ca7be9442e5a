/*
 * Models the top-level XML document that holds a list of CSV message descriptions.
 * CSVMessagesDocument stands for the whole document and has one CSVMessages root element, which in
 * turn holds an ordered, index-addressed sequence of CSVMessage entries. Callers parse or create
 * the document through the outer Factory, reach the root with getCSVMessages or addNewCSVMessages,
 * and then read or edit the entries by index. CSVMessages has its own Factory that offers only
 * newInstance, so reading existing XML always starts at the document level.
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

  /**
   * getCSVMessages reads the root that is already present. A document from newInstance has no root
   * yet, so call addNewCSVMessages before adding entries.
   */
  CSVMessagesDocument.CSVMessages getCSVMessages();

  void setCSVMessages(CSVMessagesDocument.CSVMessages csvMessages);

  CSVMessagesDocument.CSVMessages addNewCSVMessages();

  /**
   * This is the entry point for reading stored message lists. Each overload passes its source and
   * CSVMessagesDocument.type to the context type loader and casts the result; null options means
   * the defaults.
   */
  public static final class Factory {

    public static CSVMessagesDocument newInstance() {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument newInstance(XmlOptions options) {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .newInstance(CSVMessagesDocument.type, options);
    }

    /**
     * Throws XmlException when the text is not well-formed or does not fit this document type.
     */
    public static CSVMessagesDocument parse(String xmlAsString)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(String xmlAsString,
        XmlOptions options) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, CSVMessagesDocument.type, options);
    }

    /**
     * File, URL, InputStream and Reader sources add IOException for failures while reading.
     */
    public static CSVMessagesDocument parse(File file)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(file, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(File file,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(file, CSVMessagesDocument.type, options);
    }

    public static CSVMessagesDocument parse(URL u)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(u, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(URL u,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(u, CSVMessagesDocument.type, options);
    }

    public static CSVMessagesDocument parse(InputStream is)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(is, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(InputStream is,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(is, CSVMessagesDocument.type, options);
    }

    public static CSVMessagesDocument parse(Reader r)
        throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(r, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(Reader r,
        XmlOptions options) throws XmlException, IOException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(r, CSVMessagesDocument.type, options);
    }

    public static CSVMessagesDocument parse(XMLStreamReader sr)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(sr, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(
        XMLStreamReader sr,
        XmlOptions options) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(sr, CSVMessagesDocument.type,
              options);
    }

    public static CSVMessagesDocument parse(Node node)
        throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(node, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(Node node,
        XmlOptions options) throws XmlException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(node, CSVMessagesDocument.type, options);
    }

    public static CSVMessagesDocument parse(
        XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(xis, CSVMessagesDocument.type, null);
    }

    public static CSVMessagesDocument parse(XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return (CSVMessagesDocument) XmlBeans.getContextTypeLoader()
          .parse(xis, CSVMessagesDocument.type,
              options);
    }

    /**
     * Returns a wrapping stream that checks events against the document type as they are read,
     * instead of building a document object.
     */
    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis,
              CSVMessagesDocument.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xis,
        XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xis,
              CSVMessagesDocument.type, options);
    }

    private Factory() {
    }
  }

  /**
   * The content of the root element: a sequence of CSVMessage entries with zero-based indexes,
   * offering bulk array access as well as edits at one index.
   */
  public static interface CSVMessages extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        CSVMessagesDocument.CSVMessages.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s4DC1791F191E34940A167E651439DC44")
        .resolveHandle("csvmessagesbc87elemtype");

    /**
     * The no-argument form returns every entry at once; the indexed form returns one. With
     * sizeOfCSVMessageArray() equal to 3, the valid indexes are 0 to 2, and any other index raises
     * IndexOutOfBoundsException.
     */
    CSVMessage[] getCSVMessageArray();

    CSVMessage getCSVMessageArray(int i);

    int sizeOfCSVMessageArray();

    /**
     * The array form replaces the whole sequence. The indexed form overwrites only the entry at i,
     * which must already exist.
     */
    void setCSVMessageArray(CSVMessage[] csvMessageArray);

    void setCSVMessageArray(int i, CSVMessage csvMessage);

    /**
     * insertNewCSVMessage(i) puts a new empty entry at i and moves later entries up by one. For
     * example, with three entries, inserting at 1 moves the old entry 1 to index 2.
     * addNewCSVMessage appends at the end, at the index equal to sizeOfCSVMessageArray() before
     * the call.
     */
    CSVMessage insertNewCSVMessage(int i);

    CSVMessage addNewCSVMessage();

    /**
     * Later entries move down by one. When removing several entries in a loop, go from the highest
     * index to the lowest so the remaining indexes stay valid.
     */
    void removeCSVMessage(int i);

    /**
     * Only creation is offered here. An existing list is read by parsing the whole document and
     * then calling getCSVMessages.
     */
    public static final class Factory {

      public static CSVMessagesDocument.CSVMessages newInstance() {
        return (CSVMessagesDocument.CSVMessages) XmlBeans
            .getContextTypeLoader().newInstance(
                CSVMessagesDocument.CSVMessages.type, null);
      }

      public static CSVMessagesDocument.CSVMessages newInstance(
          XmlOptions options) {
        return (CSVMessagesDocument.CSVMessages) XmlBeans
            .getContextTypeLoader().newInstance(
                CSVMessagesDocument.CSVMessages.type, options);
      }

      private Factory() {
      }
    }
  }
}
