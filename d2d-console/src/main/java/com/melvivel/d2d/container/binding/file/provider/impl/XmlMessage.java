/*
 * Serializable message whose accessors mirror CsvMessage's row and cell reads, but every method
 * returns a fixed value: zero for the numeric getters and null for the others.
 */
package com.melvivel.d2d.container.binding.file.provider.impl;

import java.io.Serializable;

public class XmlMessage implements Serializable {
    private static final long serialVersionUID = -1790613019611539687L;

    public long getName() {
        return 0;
    }

    public long getSize() {
        return 0;
    }

    public int getRows() {
        return 0;
    }

    public String getRow(int index) {
        return null;
    }

    public String getCell(int index, int columnindex) {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getPath() {
        return null;
    }
}
