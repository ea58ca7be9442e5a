/*
 * Common contract for database-specific statements that create the d2d_temp_log table.
 */
package com.melvivel.d2d.console.dao.temptable;

public interface Temptable
{
    public String getsql();
}
