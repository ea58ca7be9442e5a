/*
 * Host contract for an embedded OSGi framework: start, stop, and expose its bundle context.
 */
package com.melvivel.d2d.container.osgihost;

import org.osgi.framework.BundleContext;

public interface OSGiHost {
     /**
      * Interface fields are implicitly public static final, so this one host is created when the
      * interface is initialised.
      */
     OSGiHost instance = new FelixOSGiHost();
    void start();

    BundleContext getBundleContext();

    void stop();
}
