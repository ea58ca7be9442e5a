package com.melvivel.d2d.jdbcmeta;

/**
 * Helper methods for loading Class literals
 */
class ClassLiterals
{
    /**
     * Loads a class by name.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        } catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    // Cached class literals, filled on first use
    static Class classTables;
    static Class classTablesTable;
}
