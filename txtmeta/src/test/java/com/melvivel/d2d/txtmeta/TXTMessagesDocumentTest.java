/*
 * Parses an inline XML string into a TXTMessagesDocument, checks that it validates against its
 * schema, then reads back the first message's attributes and header fields.
 */
package com.melvivel.d2d.txtmeta;

import static org.junit.Assert.*;

import org.junit.Test;

public class TXTMessagesDocumentTest {

	@Test
	public void parsesTxtMessage() throws Exception {
		TXTMessagesDocument doc = TXTMessagesDocument.Factory.parse("<TXTMessages><TXTMessage name=\"orders.txt\" delimiter=\"|\" isheader=\"false\">"
				+ "<header><field name=\"ORDER_NO\" type=\"VARCHAR\" length=\"20\"/><field name=\"AMOUNT\" type=\"DECIMAL\"/></header>"
				+ "</TXTMessage></TXTMessages>");
		assertTrue(doc.validate());
		TxtMessage msg = doc.getTXTMessages().getTxtMessageArray()[0];
		assertEquals("orders.txt", msg.getName());
		assertEquals("|", msg.getDelimiter());
		// The isheader attribute text "false" comes back as a boolean.
		assertFalse(msg.getIsheader());
		assertEquals("AMOUNT", msg.getHeader().getFieldArray(1).getName());
		// The first field's length attribute "20" is read as a long.
		assertEquals(20L, msg.getHeader().getFieldArray(0).getLength());
	}
}
