/*
 * Pulls CSV or TXT records from files in the binding's directory, guided by an XML metadata
 * document for the service. getResource derives the resource names from that metadata, or scans
 * the directory when its only entry is named "*". getResouresize counts a resource's rows or
 * bytes. invoke reads a window of rows from start with limit, drops the header row on the first
 * window, and attaches the operation, delimiter and sql attributes looked up through
 * MetaInfManager. It also attaches column names from the metadata and appends the message to the
 * context's data. Before opening a resource, getResouresize and invoke check that its path stays
 * inside the binding directory.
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
 * Invoker for direct pull from file (csv and txt)
 * 
 */
public class FileCopyPullBindingInvoker implements FilePullBindingInvoker {
	private static final Log log = LogFactory.getLog(FileCopyPullBindingInvoker.class);

	/**
	 * Supplies the meta type ("csv" or "txt"), the metadata file name and the service id. It is
	 * fixed at construction.
	 */
	private MetaInf metaInf;

	/**
	 * Holds the directory that all resource names are resolved against, plus the suffix. The
	 * constructor's cast makes any other Binding type fail when the invoker is built.
	 */
	private FileBinding fileBinding;

	public FileCopyPullBindingInvoker(MetaInf metaInf, Binding fileBinding) {
		this.metaInf = metaInf;
		this.fileBinding = (FileBinding) fileBinding;
	}

	/**
	 * return resource list
	 */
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
		// 根据元数据名称构造元数据的全路径名称
		try {
			// The metadata path is metaPath/serviceid/meta; for example "/meta", "s1" and
			// "orders.xml" give "/meta/s1/orders.xml".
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
						// A single entry named "*" acts as a wildcard and yields every file in the
						// binding directory whose name ends in ".csv", ignoring case.
						if (tables.length == 1) {
							String name = tables[0].getName();
							if (name.equalsIgnoreCase("*")) {
								String filepath = fileBinding.getPath();
								File file = new File(filepath);
								FileFilter csvfileFilter = new FileFilter() {
									public boolean accept(File pathname) {
										/* 定义过滤规则 */
										String tmp = pathname.getName().toLowerCase();
										if (tmp.endsWith(".csv")) {
											return true;
										} else {
											return false;
										}
									}
								};
								// listFiles returns null when the path is not a readable
								// directory; names then stays null.
								File files[] = file.listFiles(csvfileFilter);
								if (files != null) {
									names = new String[files.length];
									for (int i = 0; i < files.length; i++) {
										names[i] = files[i].getName();
									}
								}
							} else {
								names = new String[1];
								names[0] = tables[0].getName();
							}
						} else {
							// With several entries the names are used as listed and "*" is not
							// expanded; entries "a.csv" and "*" give ["a.csv", "*"].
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
							// Same wildcard rule as the CSV branch, matching ".txt" instead.
							if (name.equalsIgnoreCase("*")) {
								String filepath = fileBinding.getPath();
								File file = new File(filepath);
								FileFilter txtfileFilter = new FileFilter() {
									public boolean accept(File pathname) {
										/* 定义过滤规则 */
										String tmp = pathname.getName().toLowerCase();
										if (tmp.endsWith(".txt")) {
											return true;
										} else {
											return false;
										}
									}
								};
								File files[] = file.listFiles(txtfileFilter);
								if (files != null) {
									names = new String[files.length];
									for (int i = 0; i < files.length; i++) {
										names[i] = files[i].getName();
									}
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
		// The result is null for an unrecognised meta type, a parse or I/O failure, or an
		// unreadable directory.
		return names;
	}

	/**
	 * 获取指定的表的 数量
	 */
	public long getResouresize(String resourename) {
		// The resource name can contain ".." or separators, so the joined path is checked before
		// the file is opened.
		String filePath = fileBinding.getPath() + File.separator + resourename;
		long size = 0;
		try {
			checkWithinPath(filePath);
			// The binding suffix is tested before the meta type, so suffix "csv" counts rows even
			// when the metadata says otherwise. For example, suffix "dat" with meta type "xml"
			// falls through to the byte length.
			if (fileBinding.getSuffix().equalsIgnoreCase("csv")) {
				// 读到List
				CsvReader csvReader = new CsvReader(filePath);
				// Every record is counted, including a header row if the file has one.
				size = csvReader.readAll().size();
			} else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
				CsvReader csvReader = new CsvReader(filePath);
				size = csvReader.readAll().size();
			} else {
				File file = new File(filePath);
				if (file.isFile()) {
					size = file.length();
				} else {
					if (log.isWarnEnabled()) {
						log.warn("不是文件,而是目录！");
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stays 0 when the path check or the read fails.
		return size;
	}

	/*
	 * 文件不用回调
	 */
	public boolean callBack(MessageContext messageContext) {
		return true;
	}

	public void destroyed() {

	}

	public String getType() {
		// Reports the metadata type, not the binding's suffix.
		return metaInf.getMetatype();
	}

	public MessageContext invoke(MessageContext messageContext) {
		Header header = messageContext.getHeader();
		// 资源 id;
		String sid = header.getSourceId();
		// 起始点
		int start = messageContext.getStatindex();
		// 限制
		int limit = messageContext.getLimit();
		// 获取资源名称;
		String resourcename = header.getResoucename();
		// 获取全地址
		String filePath = fileBinding.getPath() + File.separator + resourcename;
		try {
			checkWithinPath(filePath);
			// Here the branch is chosen only by the meta type, unlike getResouresize.
			if (metaInf.getMetatype().equalsIgnoreCase("csv")) {
				// 读到List
				CsvReader csvReader = new CsvReader(filePath, start, limit);
				// The path picks the CSVMessage whose name attribute equals the resource;
				// "orders.csv" gives CSVMessages/CSVMessage[@name='orders.csv'].
				String csvMessagesxpath = "CSVMessages/CSVMessage[@name='" + resourcename + "']";
				String csvoperation = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "operation");
				if (csvoperation == null) {
					if (log.isDebugEnabled()) {
						log.debug("没有指定csv文件数据交换方式 operation");
					}
				} else {
					// A missing operation stays null and is passed to the message as null.
					csvoperation = csvoperation.toUpperCase();
				}
				String csvdelimiter = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "delimiter");
				String csvisheader = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "isheader");
				String csvsql = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "sql");
				// 转化
				List<String[]> list = csvReader.readAll();
				/**
				 * 设置表头标志是从头开始读取的 所以 当需要第表头时，都需要将表头删除 如果表头存在的情况下！
				 */
				if ("true".equalsIgnoreCase(csvisheader) && list != null && list.size() > 0) {
					// Only the first window starts at the file's first line, so the header is
					// dropped only when start is 0. With isheader "true", rows [hdr, r1, r2] at
					// start 0 become [r1, r2]; at start 100 the rows are kept as read.
					if (start == 0) {
						list.remove(0);
					}
				}
				CsvMessage csvMessage = new CsvMessage(list);
				csvMessage.setName(resourcename);
				csvMessage.setOperation(csvoperation);
				csvMessage.setDelimiter(csvdelimiter);
				if (csvsql != null) {
					// The whole SQL text is upper-cased, including any literals it contains.
					csvMessage.setSql(csvsql.toUpperCase());
				}
				// Column names come from the metadata's header fields, not from the file's first
				// row.
				String[] headers = getCsvHeader(resourcename);
				csvMessage.setHeaders(headers);
				// The message is appended to the caller's data list; the same context object is
				// returned.
				messageContext.getData().add(csvMessage);
			} else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
				// TXT files are read with the same CsvReader as CSV files; only the metadata
				// element names differ.
				CsvReader csvReader = new CsvReader(filePath, start, limit);
				List<String[]> list = csvReader.readAll();
				// The same attribute lookup is done against the TXTMessage element named after the
				// resource.
				String csvMessagesxpath = "TXTMessages/TXTMessage[@name='" + resourcename + "']";
				String csvoperation = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "operation");
				if (csvoperation == null) {
					if (log.isDebugEnabled()) {
						log.debug("没有指定txt文件数据交换方式operation");
					}
				} else {
					csvoperation = csvoperation.toUpperCase();
				}
				String csvdelimiter = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "delimiter");
				String csvsql = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "sql");
				String csvisheader = MetaInfManager.getInstance().getFieldAttrVal(sid, csvMessagesxpath, "isheader");
				/**
				 * 设置表头标志是从头开始读取的 所以 当需要第表头时，都需要将表头删除 如果表头存在的情况下！
				 */
				if ("true".equalsIgnoreCase(csvisheader) && list != null && list.size() > 0) {
					if (start == 0) {
						list.remove(0);
					}
				}
				TxTMessage txTMessage = new TxTMessage(list);
				// 设置表SQL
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
		// When the check or the read fails, the context comes back with nothing appended.
		return messageContext;
	}

	/**
	 * Both paths are canonicalised, which resolves ".." and symbolic links. The target must equal
	 * the base directory or start with the base plus a separator. Otherwise FileNotFoundException
	 * is thrown, and callers handle it like a missing file. For example, base "/data/in" with
	 * resource "../etc/x" resolves to "/data/etc/x" and is rejected.
	 */
	private void checkWithinPath(String filePath) throws IOException {
		File baseDir = new File(fileBinding.getPath() + File.separator).getCanonicalFile();
		File target = new File(filePath).getCanonicalFile();
		String basePath = baseDir.getPath();
		if (!basePath.endsWith(File.separator)) {
			// Adding the trailing separator stops a sibling such as "/data/inbox/x" from passing
			// as inside "/data/in".
			basePath = basePath + File.separator;
		}
		if (!target.equals(baseDir) && !target.getPath().startsWith(basePath)) {
			throw new FileNotFoundException(filePath);
		}
	}

	/**
	 * Reparses the metadata file on each call and returns the header field names, in order, of the
	 * first message whose name matches, ignoring case.
	 */
	private String[] getCsvHeader(String name) {
		if (metaInf == null && metaInf == null) {
			if (log.isDebugEnabled()) {
				log.debug("没有元数据");
			}
			return null;
		}
		String metaName = metaInf.getMeta();
		String metapath = SysConfig.getInstance().getMetaPath();
		String[] names = null;
		// 根据元数据名称构造元数据的全路径名称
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
					CSVMessage[] tables = cSVMessagesDocument.getCSVMessages().getCSVMessageArray();
					if (tables != null) {
						for (int i = 0; i < tables.length; i++) {
							if (tables[i].getName().equalsIgnoreCase(name)) {
								CSVMessage csvMessage = tables[i];
								// The order of the metadata header fields decides the order of the
								// returned column names.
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
					TxtMessage[] tables = txtMessagesDocument.getTXTMessages().getTxtMessageArray();
					if (tables != null) {
						for (int i = 0; i < tables.length; i++) {
							if (tables[i].getName().equalsIgnoreCase(name)) {
								TxtMessage txtMessage = tables[i];
								com.melvivel.d2d.txtmeta.Field[] fields = txtMessage.getHeader().getFieldArray();
								names = new String[fields.length];
								for (int b = 0; b < fields.length; b++) {
									names[b] = fields[b].getName();
								}
								return names;
							}
						}
						// No matching message leaves names null, so the message gets null headers.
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

	public static void main(String[] args) {
		// A standalone check that lists the .csv files in a fixed local directory and prints the
		// result.
		File file = new File("D:\\d2dv2\\container\\resources\\xs");
		FileFilter csvfileFilter = new FileFilter() {
			public boolean accept(File pathname) {
				/* 定义过滤规则 */
				String tmp = pathname.getName().toLowerCase();
				if (tmp.endsWith(".csv")) {
					return true;
				} else {
					return false;
				}
			}
		};
		File files[] = file.listFiles(csvfileFilter);
		System.out.println("files = " + files);
	}

}
