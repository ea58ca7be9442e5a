/*
 * Builds one XMLBeans schema type system by reflection when the class initializes and publishes it
 * as a static constant, rethrowing any failure unchecked.
 */
package schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {

    /**
     * Set once during class initialization; an exception from the loader surfaces as
     * ExceptionInInitializerError.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    
    private TypeSystemHolder() {        

    }
    
    private static final SchemaTypeSystem loadTypeSystem() {

        try

        {

            // Loads the implementation through this class's loader and passes this holder class to
            // its one-argument Class constructor.
            return (SchemaTypeSystem)

                Class.forName(

                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",

                    true,

                    TypeSystemHolder.class.getClassLoader())

               .getConstructor(Class.class)

               .newInstance(TypeSystemHolder.class);

        }

        catch (ClassNotFoundException e)

        {

            throw new RuntimeException(

                "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",

                e);

        }

        catch (Exception e)

        {

            // Any other reflective failure, such as a missing constructor, lands here.
            throw new RuntimeException(

                "Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?",

                e);

        }

    }

}
