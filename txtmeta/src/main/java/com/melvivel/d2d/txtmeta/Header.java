/*
 * Describes a header element holding an ordered, indexable list of Field elements and the means to
 * build or read one. The list can be read whole or by index, counted, replaced whole or by index,
 * grown by inserting or appending a new Field, and shrunk by removing one. The nested Factory
 * makes new Header objects or parses them from strings, files, URLs, streams, readers, StAX
 * readers or DOM nodes, always passing the schema type held in `type`.
 */
package com.melvivel.d2d.txtmeta;

/**
 * Field positions are zero-based indexes into the list, so getFieldArray(i), setFieldArray(i,
 * value), insertNewField(i) and removeField(i) all address the same ordering that getFieldArray()
 * returns and sizeOfFieldArray() counts.
 */
public interface Header extends org.apache.xmlbeans.XmlObject {
	/**
	 * Resolved once, when the interface is first initialized, by loading the named schema type
	 * system through this interface's own class loader and looking up the handle inside it. Every
	 * Factory method below passes this value on, which is how a parsed or created object gets
	 * bound to the header type.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
			.typeSystemForClassLoader(
					com.melvivel.d2d.txtmeta.Header.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81")
			.resolveHandle("headerba36type");

	/**
	 * Gets array of all "field" elements
	 */
	public com.melvivel.d2d.txtmeta.Field[] getFieldArray();

	/**
	 * Gets ith "field" element
	 */
	public com.melvivel.d2d.txtmeta.Field getFieldArray(int i);

	/**
	 * Returns number of "field" element
	 */
	public int sizeOfFieldArray();

	/**
	 * Sets array of all "field" element
	 */
	public void setFieldArray(com.melvivel.d2d.txtmeta.Field[] array);

	/**
	 * Sets ith "field" element
	 */
	public void setFieldArray(int i, com.melvivel.d2d.txtmeta.Field value);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "field" element
	 */
	public com.melvivel.d2d.txtmeta.Field insertNewField(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "field"
	 * element
	 */
	public com.melvivel.d2d.txtmeta.Field addNewField();

	/**
	 * Removes the ith "field" element
	 */
	public void removeField(int i);

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * Creates an instance with default options; the loader comes from the current thread's
		 * context class loader, while the type itself was resolved through this interface's class
		 * loader.
		 */
		public static com.melvivel.d2d.txtmeta.Header newInstance() {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(type, null);
		}

		/**
		 * Same as the no-argument form, which simply passes null where this one passes the
		 * caller's options.
		 */
		public static com.melvivel.d2d.txtmeta.Header newInstance(
				org.apache.xmlbeans.XmlOptions options) {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static com.melvivel.d2d.txtmeta.Header parse(
				java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			// Parses XML text into a Header bound to `type`; malformed XML surfaces as
			// XmlException, and the XmlObject the loader returns is cast to Header.
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(
				java.lang.String xmlAsString,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		/** @param file the file from which to load an xml document */
		public static com.melvivel.d2d.txtmeta.Header parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Reads and parses the whole file; read failures come out as IOException, bad XML as
			// XmlException.
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.io.File file,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, type, options);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.net.URL u,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, type, options);
		}

		/**
		 * Parses XML bytes from the stream; the character encoding is left to the XML parser
		 * rather than chosen here.
		 */
		public static com.melvivel.d2d.txtmeta.Header parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.io.InputStream is,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, type, options);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(java.io.Reader r,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, type, options);
		}

		/**
		 * Parses from a StAX reader, so only XmlException is declared; no IOException appears in
		 * the signature.
		 */
		public static com.melvivel.d2d.txtmeta.Header parse(
				javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(
				javax.xml.stream.XMLStreamReader sr,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, type, options);
		}

		/**
		 * Builds a Header from an existing DOM node rather than from text.
		 */
		public static com.melvivel.d2d.txtmeta.Header parse(org.w3c.dom.Node node)
				throws org.apache.xmlbeans.XmlException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(node, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(org.w3c.dom.Node node,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(node, type, options);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, type, null);
		}

		public static com.melvivel.d2d.txtmeta.Header parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.melvivel.d2d.txtmeta.Header) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, type, options);
		}

		/**
		 * Wraps the given stream in one that validates its events against `type` as they are read,
		 * instead of producing a Header object.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
					.newValidatingXMLInputStream(xis, type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
					.newValidatingXMLInputStream(xis, type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
