/*
 * Holds the schema type system in one static field that the class initializer fills once by
 * reflection, using this class's own class loader; the private constructor prevents instances.
 */
package schemaorg_apache_xmlbeans.system.s2C9FD59C6F5F3C680585AA56ABE68E81;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private TypeSystemHolder() {
    }

    // Instantiates the compiled schema type system reflectively, passing this holder class to its constructor.
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Passing true initializes the loaded class right away.
            Class cl = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader());
            Class[] clsArr = new Class[1];
            clsArr[0] = Class.class;
            return (SchemaTypeSystem) cl.getConstructor(clsArr).newInstance(TypeSystemHolder.class);
        } catch (ClassNotFoundException e) {
            // Because this runs during static initialization, either RuntimeException reaches the
            // first user of typeSystem as an ExceptionInInitializerError.
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        } catch (Exception e) {
            throw new RuntimeException(new StringBuffer().append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(), e);
        }
    }
}
