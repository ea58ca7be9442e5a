package com.melvivel.d2d.container.binding.file.provider.impl.csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import au.com.bytecode.opencsv.CSVParser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A very simple CSV reader.
 *
 */
public class CsvReader implements Closeable{

    private static final Log log = LogFactory.getLog(CsvReader.class);

    private BufferedReader br;
    
    /**
     * Becomes false at end of file and stays false. readAll and readNext stop on it.
     */
    private boolean hasNext = true;

    private CSVParser parser;

    private int skipLines = 0;
    /**
     * Row cap for readAll and buffer size for the reader. A value of -1 means no cap, because the
     * row count starts at 0 and only goes up.
     */
    private int max = 10000;

    private boolean linesSkiped;
    private String filepath;
    private String charset = "utf-8";// "gb2312", "UTF-8"
    /**
     * Constructs CSVReader using a comma for the separator.
     *
     * @param reader
     *            the reader to an underlying CSV source.
     */
    public CsvReader(Reader reader) {
        this.br = new BufferedReader(reader);
        this.parser = new CSVParser(CSVParser.DEFAULT_SEPARATOR,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
    }

    /**
     * Constructs CSVReader using a comma for the separator.
     *
     * @param filepath
     *            the  path of file
     * @throws FileNotFoundException
     */
    public CsvReader(String filepath) throws FileNotFoundException {
        // The buffer size here is still the default 10000, because max is set to -1 only
        // afterwards. A size of 0 or less would make BufferedReader throw.
        this.br = new BufferedReader(new InputStreamReader(new FileInputStream(filepath), Charset.forName(charset)), max);
        this.filepath = filepath;
        this.max = -1;//不限条数(用于统计总行数)
        this.parser = new CSVParser(CSVParser.DEFAULT_SEPARATOR,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
    }
    
    /**
     * Constructs CSVReader using a comma for the separator.
     *
     * @param filepath
     *            the reader to an underlying CSV source.
     * @param skipLines
     *            the number of lines to skip for the header
     * @throws FileNotFoundException
     */
    public CsvReader(String filepath, int skipLines, int max_buffer) throws FileNotFoundException {
        // Set before the reader is built because it is also the buffer size, so max_buffer must be
        // above 0.
        this.max = max_buffer;
        this.br = new BufferedReader(
            new InputStreamReader(new FileInputStream(filepath), Charset.forName(charset))
            , max);
        this.filepath = filepath;
        this.skipLines = skipLines;
        this.parser = new CSVParser(CSVParser.DEFAULT_SEPARATOR,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
    }

    /**
     * Constructs CSVReader with supplied separator.
     * @param filepath
     *            the file to an underlying CSV source.
     * @param separator
     *            the delimiter to use for separating entries.
     * @param skipLines
     *            the number of lines to skip for the header.
     * @throws FileNotFoundException
     */
    public CsvReader(String filepath, char separator,  int skipLines, int max_buffer) throws FileNotFoundException {
        this.br = new BufferedReader(
            new InputStreamReader(new FileInputStream(filepath), Charset.forName(charset))
            , max_buffer);
        this.max = max_buffer;
        this.filepath = filepath;
        this.skipLines = skipLines;
        this.parser = new CSVParser(separator,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
    }

    /**
     * Constructs CSVReader with supplied separator.
     * @param filepath
     *            the file to an underlying CSV source.
     * @param separator
     *            the delimiter to use for separating entries.
     * @param charset
     *            the charset to use for read. 选项汇总：utf-8、gb2312等
     * @param skipLines
     *            the number of lines to skip for the header.
     * @throws FileNotFoundException
     */
    public CsvReader(String filepath, char separator, String  charset, int skipLines, int max_buffer) throws FileNotFoundException {
        this.br = new BufferedReader(
            new InputStreamReader(new FileInputStream(filepath), Charset.forName(charset))
            , max_buffer);
        this.max = max_buffer;
        this.filepath = filepath;
        this.skipLines = skipLines;
        this.parser = new CSVParser(separator,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
    }

    /**
     * Constructs CSVReader with supplied charset.
     * @param filepath
     *            the file to an underlying CSV source.
     *
     * @param charsetname
     *            the charset to use for read.
     * @param skipLines
     *            the number of lines to skip for the header.
     * @throws FileNotFoundException
     */
    public CsvReader(String filepath,String charsetname, int skipLines, int max_buffer) throws FileNotFoundException {
        // The charset name must be supported, or Charset.forName throws before the file is used.
        this.br = new BufferedReader(new InputStreamReader(new FileInputStream(filepath), Charset.forName(charsetname)), max_buffer);
        this.skipLines = skipLines;
        this.filepath = filepath;
        this.max = max_buffer;
        this.parser = new CSVParser(CSVParser.DEFAULT_SEPARATOR,CSVParser.DEFAULT_QUOTE_CHARACTER,CSVParser.DEFAULT_ESCAPE_CHARACTER,CSVParser.DEFAULT_STRICT_QUOTES);
        this.max = max;
    }

    /**
     * Reads the entire file into a List with each element being a array of Strings and returns it.
     *
     * @return a List of String[] with the contents of the file.
     * @throws IOException
     */
    public List<String[]> readAll() throws IOException {
        // Returns at most max rows. For example, max 5 stops after the fifth parsed row even if
        // more lines follow. Either way the reader is closed, so later reads fail.
        List<String[]> allElements = new ArrayList<String[]>();
        int rows = 0;
        while (hasNext) {
            String[] nextLineAsTokens = readNext();
            
            if(nextLineAsTokens != null){
                rows++;
            }
            
            // The count rises only for non-null rows, so the row that reaches max is always a real
            // one and is kept before stopping.
            if(rows == max){
                allElements.add(nextLineAsTokens);
                hasNext = false;
            }else{
                if(nextLineAsTokens != null){
                    allElements.add(nextLineAsTokens);
                }
            }
        }//end while
        br.close();
        return allElements;
    }

    /**
     * Reads the next line from the buffer and converts to a string array.
     *
     * @return a string array with each comma-separated element as a separate entry.
     *
     * @throws IOException
     */
    public String[] readNext() throws IOException {

        String[] result = null;
        // A quoted field that spans lines leaves the parser pending. Tokens from each further
        // physical line are appended to the same row until the field closes.
        do {
            String nextLine = getNextLine();
            // At end of file this returns the tokens gathered so far, or null when nothing was
            // read.
            if (!hasNext) {
                return result; // should throw if still pending?
            }
            String[] r = parser.parseLineMulti(nextLine);
            if (r.length > 0) {
                if (result == null) {
                    result = r;
                } else {
                    String[] t = new String[result.length+r.length];
                    System.arraycopy(result, 0, t, 0, result.length);
                    System.arraycopy(r, 0, t, result.length, r.length);
                    result = t;
                }
            }
        } while (parser.isPending());
        return result;
    }


    /**
     * Reads the next line from the file.
     *
     * @return the next line from the file without trailing newline
     * @throws IOException
     *             if bad things happen during the read
     */
    private String getNextLine() throws IOException {
        // Header lines are skipped once, on the first read, not when the reader is built.
        if (!this.linesSkiped) {
            for (int i = 0; i < skipLines; i++) {
                br.readLine();
            }
            this.linesSkiped = true;
        }
        String nextLine = br.readLine();
        if (log.isDebugEnabled()) {
            log.debug(nextLine);
        }
        if (nextLine == null) {
            hasNext = false;//结束读取
        }
        // Returns null at end of file so that readNext can stop.
        return hasNext ? nextLine : null;
    }


    /**
     * Closes the underlying reader.
     *
     * @throws IOException if the close fails
     */
    public void close() throws IOException{
        br.close();
    }
}
