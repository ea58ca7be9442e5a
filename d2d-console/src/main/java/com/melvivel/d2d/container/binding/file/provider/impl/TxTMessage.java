/*
 * CsvMessage subclass with no state or behavior of its own; the constructor passes the
 * string-array rows unchanged to the parent.
 */
package com.melvivel.d2d.container.binding.file.provider.impl;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * txt 定界文件消息, 内容同CSV消息
 */
public class TxTMessage extends CsvMessage {
    private static final long serialVersionUID = -1790613019311539688L;

    public TxTMessage(List<String[]> rows) throws FileNotFoundException {
        super(rows);
    }
}
