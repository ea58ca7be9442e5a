/*
 * Parses a csv2jdbc mappings document with the generated binding and checks its type attributes,
 * the first template and that template's first mapping.
 */
package com.melvivel.d2d.transform;

import static org.junit.Assert.*;

import org.junit.Test;

public class MappingsDocumentTest {

	@Test
	public void parsesTemplatesAndMappings() throws Exception {
		MappingsDocument doc = MappingsDocument.Factory.parse("<mappings type=\"csv2jdbc\" source=\"s1\" target=\"s2\" sourceMetaType=\"csv\" targetMetaType=\"jdbc\">"
				+ "<template name=\"products.csv\" index=\"1\"><mapping operation=\"I\">"
				+ "<sxtpah>root/source/CSVMessages/CSVMessage[1]/header[1]/field[1]</sxtpah>"
				+ "<txpath>root/target/database/table[1]/field[1]</txpath></mapping></template></mappings>");
		assertTrue(doc.validate());
		Mappings m = doc.getMappings();
		assertEquals("csv2jdbc", m.getType());
		assertEquals("jdbc", m.getTargetMetaType());
		Template t = m.getTemplateArray(0);
		assertEquals("products.csv", t.getName());
		// index is read back as the string "1", not as a number.
		assertEquals("1", t.getIndex());
		Mapping mapping = t.getMappingArray(0);
		assertEquals("I", mapping.getOperation());
		// Only the target path is checked; the source path in the sxtpah element is not asserted.
		assertEquals("root/target/database/table[1]/field[1]", mapping.getTxpath());
	}
}
