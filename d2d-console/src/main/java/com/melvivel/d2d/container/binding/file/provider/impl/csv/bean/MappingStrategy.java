package com.melvivel.d2d.container.binding.file.provider.impl.csv.bean;

import com.melvivel.d2d.container.binding.file.provider.impl.csv.CsvReader;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;

/**
 * This interface defines all the ways a mapping strategy can be used.
 * 
 * @param <T>
 *            Describes the bean that will be used to associate with the CSV file.
 */
public interface MappingStrategy<T> {
    /**
     * Given the column position, find the field that should get the data in the specifed column.
     * 
     * @param col
     *            the column number for which the field should be found
     * @return the field to be populated
     * @throws IntrospectionException
     *             if an error occurs during introspection
     */
    PropertyDescriptor findDescriptor(int col) throws IntrospectionException;

    /**
     * This method is used to create a bean.
     * 
     * @return the object that will be used to set values
     * @throws IllegalAccessException
     *             If the constructor for the bean is not accessible.
     * @throws InstantiationException
     *             If the class that is loaded is abstract or an interface.
     */
    T createBean() throws InstantiationException, IllegalAccessException;

    /**
     * This method will be invoked to capture the first line of a CSV file in case it contains the information from it.
     * 
     * @param reader
     *            The file reader that may be accessed to capture the header information.
     * @throws IOException
     *             If an error occurs while reading.
     */
    void captureHeader(CsvReader reader) throws IOException;
}
