/*
 * Parses component descriptors from strings with the generated XmlBeans binding. A plain component
 * must validate and expose its attributes and children, while a root bound to a namespace must
 * fail to parse.
 */
package com.melvivel.d2d.scr;

import static org.junit.Assert.*;

import org.apache.xmlbeans.XmlException;
import org.junit.Test;

public class ComponentDocumentTest {

	@Test
	public void parsesComponent() throws Exception {
		ComponentDocument doc = ComponentDocument.Factory.parse("<component name=\"com.example.EchoService\" immediate=\"true\">"
				+ "<implementation class=\"com.example.impl.EchoServiceImpl\"/>"
				+ "<property name=\"service.description\" value=\"Echo\"/>"
				+ "<service><provide interface=\"com.example.EchoService\"/></service></component>");
		assertTrue(doc.validate());
		Component c = doc.getComponent();
		assertEquals("com.example.EchoService", c.getName());
		assertTrue(c.getImmediate());
		// The class attribute is read through getClass1.
		assertEquals("com.example.impl.EchoServiceImpl", c.getImplementation().getClass1());
		assertEquals("Echo", c.getPropertyArray(0).getValue());
		assertEquals("com.example.EchoService", c.getService().getProvide().getInterface());
	}

	@Test(expected = XmlException.class)
	public void rejectsNamespacedComponent() throws Exception {
		// Only the element name and namespace differ from a valid root; the test expects parse to
		// throw XmlException.
		ComponentDocument.Factory.parse("<scr:component xmlns:scr=\"http://www.osgi.org/xmlns/scr/v1.1.0\" name=\"x\"/>");
	}
}
