/*
 * Builds one shared SchemaTypeSystem when the class is first initialized, by reflectively
 * constructing the XMLBeans implementation with this holder class as its argument; any failure is
 * rethrown as RuntimeException and so aborts class initialization.
 */
package schemaorg_apache_xmlbeans.system.s305C06F790FE49D0C2DAC90C38924B11;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{

    /**
     * Private so the class only serves its static field.
     */
    private TypeSystemHolder ( )
    { }







    public static final SchemaTypeSystem typeSystem;




    static {
        typeSystem = loadTypeSystem( );

    }


    private static final SchemaTypeSystem loadTypeSystem ( )
    {

        ClassLoader loader;
        try
        {
            loader = TypeSystemHolder.class.getClassLoader();
            // Uses this class's own loader, so the implementation must be visible to it.
            return (SchemaTypeSystem)Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, loader).getConstructor(Class.class).newInstance(TypeSystemHolder.class);
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            // Covers reflection failures such as a missing Class constructor.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }
}
