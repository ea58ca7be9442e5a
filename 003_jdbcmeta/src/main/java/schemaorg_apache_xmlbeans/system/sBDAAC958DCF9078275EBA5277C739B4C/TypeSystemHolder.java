package schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    /**
     * The SchemaTypeSystemImpl instance which contains the generated schema.
     */
    public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem = loadTypeSystem();

    private TypeSystemHolder() { }

    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem()
        {
            try
            {
                // Load the schema type system by reflection, through the class loader of this holder class.
                Class stsiClass =
                    Class.forName( "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
                        // Use the holder class's class loader
                        (typeSystemHolderClass != null ? typeSystemHolderClass : (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C.TypeSystemHolder"))).getClassLoader() );

                java.lang.reflect.Constructor cstr =
                    stsiClass.getConstructor(  new Class[] { classClass == null ? (classClass = classForName("java.lang.Class")) : classClass } );

                org.apache.xmlbeans.SchemaTypeSystem sts =
                    (org.apache.xmlbeans.SchemaTypeSystem) cstr.newInstance( new Object[] { typeSystemHolderClass != null ? typeSystemHolderClass : (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C.TypeSystemHolder")) } );

                return sts;
            }
            catch ( ClassNotFoundException e )
            {
                throw new RuntimeException( "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e );
            }
            catch ( Exception e )
            {
                throw new RuntimeException( "Could not instantiate SchemaTypeSystemImpl (" + e.toString() +"): is the version of xbean.jar correct?", e );
            }
        }

    static Class typeSystemHolderClass, classClass;
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exception)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
        }
    }
}
