/*
 * Static helpers for working with bundle archives and a running OSGi framework. They read a jar's
 * manifest, parse one component descriptor entry from an archive with XMLBeans, find an installed
 * bundle by symbolic name and version, and look up a named property value.
 */
package com.melvivel.d2d.container.osgihost;

import com.melvivel.d2d.scr.Component;
import com.melvivel.d2d.scr.ComponentDocument;
import com.melvivel.d2d.scr.Property;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class OsgiHelper {
	private static final Log log = LogFactory.getLog(OsgiHelper.class);

	/**
	 * 读取Jar文件中"META-INF/MANIFEST.MF"清单
	 * 
	 * @param jarFile
	 * @return 返回一个Jar清单文件对象
	 * @throws IOException
	 */
	public static Manifest readManifest(File jarFile) throws IOException {
		JarFile jf = new JarFile(jarFile);
		// JarFile.getManifest returns null when the jar has no manifest entry, so callers must
		// handle null.
		return jf.getManifest();

	}

	/**
	 * Returns null when componentPath is not in the archive or its XML fails to parse, since the
	 * XmlException is only printed.
	 */
	public static Component readSComponent(String path, String componentPath) throws IOException {
		Component component = null;
		ZipFile file = new ZipFile(path);
		ZipEntry entry = file.getEntry(componentPath);
		if (entry != null) {
			String prefix = String.valueOf(System.currentTimeMillis());
			File tmpFile = File.createTempFile("scr_" + prefix, ".tmp");
			tmpFile.deleteOnExit();
			try {
				ComponentDocument componentsDocument = ComponentDocument.Factory.parse(file
						.getInputStream(entry));
				component = componentsDocument.getComponent();
			} catch (XmlException e) {
				e.printStackTrace();
			}
		}
		return component;
	}
	/**
	 * 根据bundle信息查找内存中是否存在
	 * @param bundleContext
	 * @param bundleSymbolicName
	 * @param bundleVersion
	 * @return Bundle对象，存在 不存在null
	 */
	public static Bundle findBundle(BundleContext bundleContext, String bundleSymbolicName,
			String bundleVersion) {
		if (bundleContext != null) {
			Bundle[] installedBundles = bundleContext.getBundles();
			// The first bundle in getBundles order that matches wins. Versions are compared as
			// exact header strings, so "1.0" does not match "1.0.0"; a null bundleVersion matches
			// any version. bundleSymbolicName must not be null.
			for (Bundle bundle : installedBundles) {
				if (bundleSymbolicName.equals(bundle.getSymbolicName())) {
					if (bundleVersion == null||bundleVersion.equals(bundle.getHeaders().get(Constants.BUNDLE_VERSION))) {
						return bundle;
					}
				}
			}
		}
		return null;
	}


	/**
	 * Returns the value of the first property whose name equals key, or null if none matches; the
	 * value is also printed to standard output.
	 */
	public static String getPropertyValue(Property[] properties, String key){
		String value=null;
		 for (Property property : properties ) {
			 if(key.equals(property.getName())){
				 value= property.getValue();
				 System.out.println("value = " + value);
				 break;
			 }
		  }
	    return value ;
	}

}
