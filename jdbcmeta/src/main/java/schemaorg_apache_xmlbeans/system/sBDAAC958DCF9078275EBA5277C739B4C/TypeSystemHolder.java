package schemaorg_apache_xmlbeans.system.sBDAAC958DCF9078275EBA5277C739B4C;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * This holds the schema type system that the handles in Tables and Table are resolved from. It is
 * created once, when this class is initialized.
 */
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
                        TypeSystemHolder.class.getClassLoader() );

                // The type system is built reflectively through this holder's class loader. The
                // holder class itself is handed to the constructor that takes a Class.
                java.lang.reflect.Constructor cstr =
                    stsiClass.getConstructor(  new Class[] { Class.class } );

                return (org.apache.xmlbeans.SchemaTypeSystem) cstr.newInstance( new Object[] { TypeSystemHolder.class } );
            }
            catch ( ClassNotFoundException e )
            {
                // A missing runtime class is reported separately from any other failure. Either
                // one aborts initialization of this holder.
                throw new RuntimeException( "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e );
            }
            catch ( Exception e )
            {
                throw new RuntimeException( "Could not instantiate SchemaTypeSystemImpl (" + e.toString() +"): is the version of xbean.jar correct?", e );
            }
        }
}
