/*
 * Parses a database description with one table and two fields, then checks the table attributes
 * and field values through the generated binding.
 */
package com.melvivel.d2d.jdbcmeta;

import static org.junit.Assert.*;

import org.junit.Test;

public class DatabaseDocumentTest {

	@Test
	public void parsesTablesAndFields() throws Exception {
		DatabaseDocument doc = DatabaseDocument.Factory.parse("<database dbtype=\"mysql\">"
				+ "<table name=\"PRODUCTS\" sql=\"select ID, NAME from PRODUCTS\">"
				+ "<field name=\"ID\" type=\"INTEGER\" primarykey=\"true\"/><field name=\"NAME\" type=\"VARCHAR\" length=\"100\"/>"
				+ "</table></database>");
		assertTrue(doc.validate());
		DatabaseDocument.Database db = doc.getDatabase();
		assertEquals("mysql", db.getDbtype());
		// Typed as Tables.Table, which adds the name attribute on top of the inherited sql and
		// field accessors.
		Tables.Table table = db.getTableArray(0);
		assertEquals("PRODUCTS", table.getName());
		assertEquals("select ID, NAME from PRODUCTS", table.getSql());
		assertTrue(table.getFieldArray(0).getPrimarykey());
		// primarykey 缺省为 false
		assertFalse(table.getFieldArray(1).getPrimarykey());
		// length comes back as a long, so the expected value is 100L.
		assertEquals(100L, table.getFieldArray(1).getLength());
	}
}
