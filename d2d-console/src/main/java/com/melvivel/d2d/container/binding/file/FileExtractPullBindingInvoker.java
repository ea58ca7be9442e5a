/*
 * Reads flat files for a pull exchange, driven by an XML metadata file stored at the configured
 * meta path under the service id. getResource lists the resource names to pull: either the
 * messages named in the metadata or, when there is a single "*" message, the matching files in the
 * binding directory. getResouresize and invoke both resolve a resource name against the binding
 * path and refuse any name that canonicalises outside it. invoke reads a window of rows, attaches
 * attributes found through MetaInfManager and header names from the metadata file, and appends the
 * message to the context. Errors are printed and swallowed, so callers receive null, zero or an
 * unchanged context.
 */
package com.melvivel.d2d.container.binding.file;

import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.file.provider.impl.TxTMessage;
import com.melvivel.d2d.container.binding.file.provider.impl.csv.CsvReader;
import com.melvivel.d2d.container.meta.MetaInfManager;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.csvmeta.CSVMessage;
import com.melvivel.d2d.csvmeta.CSVMessagesDocument;
import com.melvivel.d2d.csvmeta.Field;
import com.melvivel.d2d.txtmeta.TXTMessagesDocument;
import com.melvivel.d2d.txtmeta.TxtMessage;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;

/**
 * Keeps the metadata and binding given at construction; invoke, getType and the header lookup use
 * these, while getResource uses whatever metadata it is passed.
 */
public class FileExtractPullBindingInvoker implements FilePullBindingInvoker {
    private final static Log log = LogFactory.getLog(FileExtractPullBindingInvoker.class);
    private MetaInf metaInf;
    private FileBinding fileBinding;

    public FileExtractPullBindingInvoker(MetaInf metaInf, Binding fileBinding) {
        this.metaInf = metaInf;
        // The cast throws ClassCastException unless the binding is a FileBinding, so this invoker
        // only works with file bindings.
        this.fileBinding = (FileBinding) fileBinding;

    }

    /**
     * Builds the list of resource names by parsing the metadata file as CSV or TXT metadata,
     * according to the metadata type. Any other type, or a parse or I/O failure (which is only
     * printed), leaves the result null. For example, messages named orders and items give
     * {"orders","items"}.
     */
    @Override
    public String[] getResource(MetaInf metaInf) {
        if (metaInf == null && metaInf == null) {
            if (log.isDebugEnabled()) {
                log.debug("没有元数据");
            }
            return null;
        }
        String metaName = metaInf.getMeta();
        String metapath = SysConfig.getInstance().getMetaPath();
        String[] names = null;
        try {
            // The path is assembled from the system meta path, the service id and the meta file
            // name, all taken from the parameter rather than the instance field, so the caller's
            // metadata decides which file is read.
            File metaFile = new File(metapath + File.separator + metaInf.getServiceid() + File.separator + metaName);
            if (metaFile == null) {
                if (log.isDebugEnabled()) {
                    log.debug("没有元数据");
                }
                return null;
            }
            if ("csv".equalsIgnoreCase(metaInf.getMetatype())) {
                CSVMessagesDocument cSVMessagesDocument = CSVMessagesDocument.Factory.parse(metaFile);
                if (cSVMessagesDocument != null) {
                    CSVMessage[] tables = cSVMessagesDocument.getCSVMessages().getCSVMessageArray();
                    if (tables != null) {
                        if (tables.length == 1) {
                            String name = tables[0].getName();
                            // A lone message named "*" (in any case) acts as a wildcard and stands
                            // for every .csv file in the binding directory, with the extension
                            // matched case-insensitively. So data.CSV is included and data.csv.bak
                            // is not.
                            if (name.equalsIgnoreCase("*")) {
                                String filepath = fileBinding.getPath();
                                File file = new File(filepath);
                                FileFilter csvfileFilter = new FileFilter() {
                                    @Override
                                    public boolean accept(File pathname) {
                                        String tmp = pathname.getName().toLowerCase();
                                        if (tmp.endsWith(".csv")) {
                                            return true;
                                        }
                                        return false;
                                    }
                                };
                                File[] files = file.listFiles(csvfileFilter);
                                names = new String[files.length];
                                for (int i = 0; i < files.length; i++) {
                                    // Only the bare file name is kept, because invoke and
                                    // getResouresize prefix the binding path again.
                                    names[i] = files[i].getName();

                                }
                            } else {
                                names = new String[1];
                                names[0] = tables[0].getName();
                            }
                        } else {
                            // With two or more messages each name is taken literally, so a "*"
                            // among several messages is returned as the literal name "*".
                            names = new String[tables.length];
                            for (int i = 0; i < tables.length; i++) {

                                names[i] = tables[i].getName();

                            }
                        }
                    }
                }
            } else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
                TXTMessagesDocument txtMessagesDocument = TXTMessagesDocument.Factory.parse(metaFile);
                if (txtMessagesDocument != null) {
                    TxtMessage[] tables = txtMessagesDocument.getTXTMessages().getTxtMessageArray();
                    if (tables != null) {
                        if (tables.length == 1) {
                            String name = tables[0].getName();
                            // Same wildcard rule as the CSV branch, but it selects files ending in
                            // .txt.
                            if (name.equalsIgnoreCase("*")) {
                                String filepath = fileBinding.getPath();
                                File file = new File(filepath);
                                FileFilter txtfileFilter = new FileFilter() {
                                    @Override
                                    public boolean accept(File pathname) {
                                        String tmp = pathname.getName().toLowerCase();
                                        if (tmp.endsWith(".txt")) {
                                            return true;
                                        }
                                        return false;
                                    }
                                };
                                File[] files = file.listFiles(txtfileFilter);
                                names = new String[files.length];
                                for (int i = 0; i < files.length; i++) {
                                    names[i] = files[i].getName();

                                }
                            } else {
                                names = new String[1];
                                names[0] = tables[0].getName();
                            }
                        } else {
                            names = new String[tables.length];
                            for (int i = 0; i < tables.length; i++) {

                                names[i] = tables[i].getName();

                            }
                        }
                    }
                }
            }


        } catch (XmlException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Counts the rows that CsvReader.readAll returns for the named file. The count includes any
     * header row, since none is removed here, and a name outside the binding path or an I/O
     * failure yields 0. The CSV branch is chosen by the binding suffix and the TXT branch by the
     * metadata type, and both read with the same CsvReader.
     */
    @Override
    public long getResouresize(String resourename) {
        String filePath = fileBinding.getPath() + File.separator + resourename;
        long size = 0;
        try {
            // The check stops names such as ../other.csv from reading files outside the directory.
            // The FileNotFoundException is caught below, so the method then returns 0.
            if (!isWithin(fileBinding.getPath(), new File(filePath))) {
                throw new FileNotFoundException(filePath);
            }
            if (fileBinding.getSuffix().equalsIgnoreCase("csv")) {
                CsvReader csvReader = new CsvReader(filePath);
                size = csvReader.readAll().size();
            } else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
                CsvReader csvReader = new CsvReader(filePath);
                size = csvReader.readAll().size();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * No post-processing is done after a batch; the method always reports success.
     */
    @Override
    public boolean callBack(MessageContext messageContext) {
        return true;
    }

    @Override
    public void destroyed() {
    }

    /**
     * Reports the metadata type given at construction, such as csv or txt, exactly as written in
     * the metadata.
     */
    @Override
    public String getType() {
        return this.metaInf.getMetatype();
    }

    /**
     * Reads the batch described by the context: the start index and limit come from the context,
     * and the resource name and source id from its header. It appends one CsvMessage or TxTMessage
     * to the context's data, and other metadata types add nothing. If the path is outside the
     * binding directory or an I/O failure occurs, the exception is only printed and the context
     * comes back without a new message.
     */
    @Override
    public MessageContext invoke(MessageContext messageContext) {
        Header header = messageContext.getHeader();
        String sid = header.getSourceId();
        int start = messageContext.getStatindex();
        int limit = messageContext.getLimit();
        String resourcename = header.getResoucename();
        String filePath = fileBinding.getPath() + File.separator + resourcename;
        try {
            if (!isWithin(fileBinding.getPath(), new File(filePath))) {
                throw new FileNotFoundException(filePath);
            }
            if (this.metaInf.getMetatype().equalsIgnoreCase("csv")) {
                CsvReader csvReader = new CsvReader(filePath, start, limit);

                // The resource name is placed inside an XPath predicate to select the metadata
                // message whose name attribute equals it, and that message's attributes are looked
                // up through MetaInfManager for the source id.
                String csvMessagesxpath = "CSVMessages/CSVMessage[@name='" + resourcename + "']";

                // operation and sql are stored upper-cased, while delimiter and isheader are kept
                // as written.
                String csvoperation = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "operation").toUpperCase();
                String csvdelimiter = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "delimiter");
                String csvisheader = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "isheader");
                String csvsql = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "sql");
                List<String[]> list = csvReader.readAll();
                // When the metadata marks a header row, the first row is dropped only from the
                // batch whose start index is 0. The header is therefore removed once for the file,
                // not from every batch.
                if ("true".equalsIgnoreCase(csvisheader)) {
                    if (list != null && list.size() > 0 && start == 0) {
                        list.remove(0);
                    }
                }
                CsvMessage csvMessage = new CsvMessage(list);
                csvMessage.setName(resourcename);
                csvMessage.setOperation(csvoperation);
                csvMessage.setDelimiter(csvdelimiter);
                // sql is optional, and its setter is skipped when the attribute is missing.
                if (csvsql != null) {
                    csvMessage.setSql(csvsql.toUpperCase());
                }
                // Header names come from the metadata file, not from the data's first row. For a
                // wildcard resource such as a.csv, no message is named a.csv, so the headers are
                // null.
                String[] headers = getCsvHeader(resourcename);
                csvMessage.setHeaders(headers);
                messageContext.getData().add(csvMessage);
            } else if ("txt".equalsIgnoreCase(this.metaInf.getMetatype())) {
                // Mirrors the CSV branch and also reads with CsvReader, but looks up
                // TXTMessages/TXTMessage entries and sets sql before the name.
                CsvReader csvReader = new CsvReader(filePath, start, limit);
                List<String[]> list = csvReader.readAll();
                String csvMessagesxpath = "TXTMessages/TXTMessage[@name='" + resourcename + "']";
                String csvoperation = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "operation").toUpperCase();
                String csvdelimiter = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "delimiter");
                String csvsql = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "sql");
                String csvisheader = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "isheader");
                if ("true".equalsIgnoreCase(csvisheader)) {
                    if (list != null && list.size() > 0 && start == 0) {
                        list.remove(0);
                    }
                }

                TxTMessage txTMessage = new TxTMessage(list);
                if (csvsql != null) {
                    txTMessage.setSql(csvsql.toUpperCase());
                }
                txTMessage.setName(resourcename);
                txTMessage.setOperation(csvoperation);
                txTMessage.setDelimiter(csvdelimiter);
                String[] headers = getCsvHeader(resourcename);
                txTMessage.setHeaders(headers);
                messageContext.getData().add(txTMessage);
            } 

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageContext;
    }

    /**
     * Canonicalises both paths, which resolves .. and symbolic links, then tests that the target
     * lies under the base directory. The trailing separator stops a sibling with a shared prefix
     * from passing: base /data/in becomes /data/in/, so /data/inbox/x.csv fails while
     * /data/in/x.csv passes. The base directory itself also fails, and any IOException counts as
     * outside.
     */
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

    /**
     * Returns the header field names declared for the metadata message whose name equals the given
     * name, ignoring case, using this invoker's own metadata. The first match wins when names
     * repeat. It returns null when no message matches, when the type is neither csv nor txt, or
     * when parsing fails.
     */
    private String[] getCsvHeader(String name) {
        if (this.metaInf == null && metaInf == null) {
            if (log.isDebugEnabled()) {
                log.debug("没有元数据");
            }
            return null;
        }
        String metaName = this.metaInf.getMeta();
        String metapath = SysConfig.getInstance().getMetaPath();
        String[] names = null;
        try {
            File metaFile = new File(metapath + File.separator + metaInf.getServiceid() + File.separator + metaName);
            if (metaFile == null) {
                if (log.isDebugEnabled()) {
                    log.debug("没有元数据");
                }
                return null;
            }
            if ("csv".equalsIgnoreCase(metaInf.getMetatype())) {
                CSVMessagesDocument cSVMessagesDocument = CSVMessagesDocument.Factory.parse(metaFile);
                if (cSVMessagesDocument != null) {
                    CSVMessage[] tablesCsvMessages = cSVMessagesDocument.getCSVMessages().getCSVMessageArray();
                    if (tablesCsvMessages != null) {
                        for (int i = 0; i < tablesCsvMessages.length; i++) {
                            if (tablesCsvMessages[i].getName().equalsIgnoreCase(name)) {
                                CSVMessage csvMessage = tablesCsvMessages[i];
                                // Field names keep their declared order, so fields id and name
                                // give {"id","name"}.
                                Field[] fields = csvMessage.getHeader().getFieldArray();
                                names = new String[fields.length];
                                for (int b = 0; b < fields.length; b++) {
                                    names[b] = fields[b].getName();
                                }
                                return names;
                            }

                        }
                        return names;
                    }

                }

            } else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
                TXTMessagesDocument txtMessagesDocument = TXTMessagesDocument.Factory.parse(metaFile);
                if (txtMessagesDocument != null) {
                    TxtMessage[] tablesTxtMessages = txtMessagesDocument.getTXTMessages().getTxtMessageArray();
                    if (tablesTxtMessages != null) {
                        for (int i = 0; i < tablesTxtMessages.length; i++) {
                            if (tablesTxtMessages[i].getName().equalsIgnoreCase(name)) {
                                TxtMessage txtMessage = tablesTxtMessages[i];
                                // TXT metadata has its own Field type, hence the fully qualified
                                // name.
                                com.melvivel.d2d.txtmeta.Field[] fields = txtMessage.getHeader().getFieldArray();
                                names = new String[fields.length];
                                for (int b = 0; b < fields.length; b++) {
                                    names[b] = fields[b].getName();
                                }
                                return names;
                            }

                        }
                        return names;
                    }

                }

            } 

        } catch (XmlException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }
}
