/*
 * Holds a metadata entry's name and type as private fields, with no accessors or behavior.
 */
package com.melvivel.d2d.container.meta;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MetaInf {
	private static final Log log = LogFactory.getLog(MetaInf.class);
	private String name;
	private String type;


}
