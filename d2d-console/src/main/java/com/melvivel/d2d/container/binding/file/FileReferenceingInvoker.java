/*
 * Writes the first data element of a message context as delimited text lines appended to a file in
 * the configured target directory. start must run first to cache the file binding. invoke then
 * checks the binding, data and path, and reports problems through status codes in the context's
 * StatusMessages instead of throwing. CsvMessage and TxTMessage rows use the message's delimiter,
 * and TableMessage rows use commas. Any other payload type leaves the file created but empty.
 */
package com.melvivel.d2d.container.binding.file;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ReferenceBindingInvoker;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.file.provider.impl.TxTMessage;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;
import com.melvivel.d2d.util.DateHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileReferenceingInvoker implements ReferenceBindingInvoker {
    private final static Log log = LogFactory.getLog(FileReferenceingInvoker.class);
    private FileBinding fileBinding;


    /**
     * Only caches the binding; the cast requires a FileBinding, and calling invoke before start
     * reports EXC-E-000001.
     */
    @Override
    public boolean start(Binding binding) {

        fileBinding = (FileBinding) binding;

        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public MessageContext invoke(MessageContext messageContext) {
        messageContext.getStatindex();
        StatusMessages statusMessages = messageContext.getStatusMessages();

        if (fileBinding == null) {
            statusMessages.setStateCode("EXC-E-000001");
            statusMessages.setCueMesssge("目标文件源配置不正确！");
            return messageContext;
        }
        // Only the first element of the data list is written, and further elements are ignored.
        Object ob = messageContext.getData().get(0);
        if (ob == null) {
            statusMessages.setStateCode("EXC-E-000008");
            statusMessages.setCueMesssge("发送目标数据为null");
            return messageContext;
        }
        String path = fileBinding.getPath();
        // The literal text "null" is treated like a missing value, both here and for the name and
        // suffix below.
        if (path == null || path.equalsIgnoreCase("null")) {
            statusMessages.setStateCode("EXC-E-000016");
            statusMessages.setCueMesssge("目标源路径配置错误！");
            return messageContext;
        }


        String name = messageContext.getHeader().getResoucename();
        String suffix = fileBinding.getSuffix();
        if (name == null || name.equalsIgnoreCase("null")) {
            // Without a resource name, the file is named after the current date-time from
            // DateHelper.
            name = DateHelper.getNowDateTime();
        }
        if (suffix == null || suffix.equalsIgnoreCase("null")) {
            suffix = "csv";
        }
        // The extension is appended only if ".suffix" occurs nowhere in the name: orders becomes
        // orders.csv, while orders.csv.bak is left unchanged.
        if (name.indexOf("." + suffix) == -1) {
            name = name + "." + suffix;
        }

        try {
            File dirFile = new File(path);
            // mkdir creates only the final path element, and its result is ignored. If the parent
            // is also missing, the later file creation throws and is reported as EXC-E-000001.
            if (!dirFile.exists()) {
                // 先得到文件的上级目录，并创建上级目录，在创建文件
                if (dirFile.mkdir()) {
                }
            }

            File file = new File(path + File.separator + name);
            // The name comes from the incoming header, so it is checked against the target
            // directory before anything is created, using the same canonical-path test with a
            // trailing separator.
            if (!isWithin(path, file)) {
                throw new IOException("resource name outside target path: " + name);
            }
            BufferedWriter writerbuffer = null;
            if (!file.exists()) {
                // 文件如果不存在，则新建一个
                if (file.createNewFile()) {
                }
            }
            // The writer opens in append mode, so repeated batches for the same name add lines
            // after the earlier ones rather than replacing the file.
            FileWriter fileWriter = new FileWriter(path + File.separator + name, true);
            writerbuffer = new BufferedWriter(fileWriter);
            if (ob instanceof CsvMessage) {
                CsvMessage csvMessage = (CsvMessage) ob;
                int len = csvMessage.getRows();
                for (int i = 0; i < len; i++) {
                    String[] strings = csvMessage.getRow(i);
                    if (strings != null) {
                        for (int j = 0; j < strings.length; j++) {
                            // The delimiter goes only between fields, so with delimiter | the
                            // fields a, b, c become a|b|c with no trailing delimiter. Null rows
                            // are skipped entirely.
                            if (j > 0) {
                                writerbuffer.write(csvMessage.getDelimiter());
                            }
                            writerbuffer.write(strings[j]);
                        }
                        writerbuffer.newLine();
                    }
                }


            } else if (ob instanceof TxTMessage) {

                TxTMessage txtMessage = (TxTMessage) ob;
                int len = txtMessage.getRows();
                for (int i = 0; i < len; i++) {
                    String[] strings = txtMessage.getRow(i);
                    if (strings != null) {
                        for (int j = 0; j < strings.length; j++) {
                            if (j > 0) {
                                writerbuffer.write(txtMessage.getDelimiter());
                            }
                            writerbuffer.write(strings[j]);
                        }
                        writerbuffer.newLine();
                    }
                }


            } else if (ob instanceof TableMessage) {

                TableMessage tableMessage = (TableMessage) ob;
                int len = tableMessage.getData().getRows().size();
                for (int i = 0; i < len; i++) {
                    RowData rowData = tableMessage.getData().getRows().get(i);
                    if (rowData != null) {
                        for (int j = 0; j < rowData.getCellDatas().size(); j++) {
                            if (j > 0) {
                                // Table rows always use a comma, and String.valueOf turns a null
                                // cell into the text null.
                                writerbuffer.write(",");
                            }
                            CellData cellData = rowData.getCellDatas().get(j);
                            writerbuffer.write(String.valueOf(cellData.getValue()));
                        }
                        writerbuffer.newLine();
                    }
                }


            }


            writerbuffer.flush();

            writerbuffer.close();
        } catch (Exception e) {

            // Any failure, including an I/O error or a rejected path, is printed and reported with
            // the same code and message as a missing binding.
            e.printStackTrace();
            statusMessages.setStateCode("EXC-E-000001");
            statusMessages.setCueMesssge("目标文件源配置不正确！");
        }


        return messageContext;
    }

    private static boolean isWithin(String base, File target) {
        try {
            String basePath = new File(base + File.separator).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }


}
