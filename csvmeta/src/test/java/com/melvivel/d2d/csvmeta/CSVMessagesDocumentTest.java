/*
 * Checks that a CSVMessages metadata document parses and validates, and that message attributes
 * and header fields read back through the generated accessors. It also checks that a document with
 * a different root element is rejected.
 */
package com.melvivel.d2d.csvmeta;

import static org.junit.Assert.*;

import org.apache.xmlbeans.XmlException;
import org.junit.Test;

public class CSVMessagesDocumentTest {

	private static final String META = "<CSVMessages><CSVMessage name=\"products.csv\" delimiter=\",\" isheader=\"true\" operation=\"I\">"
			+ "<header><field name=\"ID\" type=\"INTEGER\" length=\"10\" primarykey=\"true\"/>"
			+ "<field name=\"PRICE\" type=\"DECIMAL\" length=\"12\" digits=\"2\"/></header></CSVMessage></CSVMessages>";

	@Test
	public void parsesMessagesHeaderAndFields() throws Exception {
		CSVMessagesDocument doc = CSVMessagesDocument.Factory.parse(META);
		// Schema validation must pass before any values are checked, so an invalid fixture fails
		// here first.
		assertTrue(doc.validate());
		CSVMessage msg = doc.getCSVMessages().getCSVMessageArray(0);
		assertEquals("products.csv", msg.getName());
		assertEquals(",", msg.getDelimiter());
		assertTrue(msg.getIsheader());
		assertEquals("I", msg.getOperation());
		Field[] fields = msg.getHeader().getFieldArray();
		assertEquals(2, fields.length);
		assertTrue(fields[0].getPrimarykey());
		assertEquals("DECIMAL", fields[1].getType());
		assertEquals(12L, fields[1].getLength());
		assertEquals(2, fields[1].getDigits());
	}

	/**
	 * Parsing a document whose root is not CSVMessages throws XmlException.
	 */
	@Test(expected = XmlException.class)
	public void rejectsAnotherDocument() throws Exception {
		CSVMessagesDocument.Factory.parse("<TXTMessages/>");
	}
}
