/*
 * Serializable in-memory CSV message. The parsed rows are passed in as a list of string arrays,
 * and optional header names, a delimiter, a name, and operation and sql strings travel alongside
 * them. Cells are read by row and column index, or by row and header name. setCell edits the
 * stored row array in place, so anyone holding the same list sees the change.
 */
package com.melvivel.d2d.container.binding.file.provider.impl;

import com.melvivel.d2d.container.binding.file.provider.impl.csv.CsvReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 消息的内容
 */
public class CsvMessage implements Serializable {
    private static final long serialVersionUID = -1790613019311539687L;
    private String filepath;
    private boolean isContainHeader = false;
    private String name;
    /**
     * Written between fields when the rows are turned back into text, as the FTP reference invoker
     * does.
     */
    private String delimiter = ",";
    private java.lang.String operation = null;
    private java.lang.String sql = null;
    private String headers[];
    /**
     * Each array is one row, and rows may differ in length; the constructor keeps the given list
     * itself, not a copy of it.
     */
    private List<String[]> rows;

    public CsvMessage(List<String[]> rows) throws FileNotFoundException {
        this.rows = rows;
    }


    public String getFilepath() {
        return filepath;
    }

    public boolean isContainHeader() {
        return isContainHeader;
    }

    public void setContainHeader(boolean containHeader) {
        isContainHeader = containHeader;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String[]> getRowData() {
        return rows;
    }

    public String[] getHeaders() {
        return headers;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    /**
     * Returns the number of rows, not the data; getRowData returns the list itself.
     */
    public int getRows() {
        return rows.size();
    }


    public String[] getRow(int index) {
        return rows.get(index);
    }

    public String getCell(int index, int columnindex) {
        String[] strings = rows.get(index);
        return strings[columnindex];
    }

    /**
     * Headers must be set first, since headers.length is read. Matching ignores case, only columns
     * present in both the row and the headers are checked, a later duplicate header wins, and null
     * comes back when nothing matches. For example, headers [id, Name] and row [7, pen] with
     * "NAME" give "pen".
     */
    public String getCell(int index, String columnname) {
        String[] strings = rows.get(index);
        String value = null;
        for (int t = 0; t < strings.length; t++) {
            if (t < headers.length && headers[t].equalsIgnoreCase(columnname)) {
                value = strings[t];
            }
        }
        return value;
    }


    /**
     * Writes into the array held in rows, so later getRow and getRowData calls see the new value;
     * an index out of range throws.
     */
    public void setCell(int index, int columnindex, String value) {
        String[] strings = rows.get(index);
        strings[columnindex] = value;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public java.lang.String getOperation() {
        return operation;
    }

    public void setOperation(java.lang.String operation) {
        this.operation = operation;
    }

    public java.lang.String getSql() {
        return sql;
    }

    public void setSql(java.lang.String sql) {
        this.sql = sql;
    }

    /**
     * 测试用例
     * @param args
     */
    public static void main(String[] args){
      // Manual check that reads a CSV file through CsvReader, then deletes a second file and
      // prints whether File.delete succeeded; IO errors are only printed.
      String filePath = "c:\\test1\\products.csv";//文件路径

      Charset.forName("UTF-8");
        try {
            CsvReader csvReader = new CsvReader(filePath,0,5);
            csvReader.readAll();

            File d = new File("C:\\test1\\test.csv");
            boolean dd = d.delete();
            System.out.println("dd = " +dd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



}
