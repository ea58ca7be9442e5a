package schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {

    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    
    private TypeSystemHolder() {        

    }
    
    private static final SchemaTypeSystem loadTypeSystem() {

        try

        {

            return (SchemaTypeSystem)

                Class.forName(

                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",

                    true,

                    (typeSystemHolderClass == null ?

                        (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader())

               .getConstructor((classClass == null ? (classClass = classForName("java.lang.Class")) : classClass))

               .newInstance((typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s47F484CF54B37053F955D6A735398C81.TypeSystemHolder")) : typeSystemHolderClass));

        }

        catch (ClassNotFoundException e)

        {

            throw new RuntimeException(

                "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",

                e);

        }

        catch (Exception e)

        {

            throw new RuntimeException(

                new StringBuffer()

                    .append("Could not instantiate SchemaTypeSystemImpl (")

                    .append(e.toString())

                    .append("): is the version of xbean.jar correct?")

                    .toString(),

                e);

        }

    }

    static Class typeSystemHolderClass;

    static Class classClass;

    static Class classForName(String name)

    {

        try

        {

            try

            {

                return Class.forName(name);

            }

            catch (ClassNotFoundException e)

            {

                throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);

            }

        }

        catch (Throwable t)

        {

            throw rethrow(t);

        }

    }
    
    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(
        Throwable throwable)
        throws T
    {
        throw (T)throwable;
    }

}
