/*
 * Writes the first data object of a MessageContext to a temporary text file in the binding's local
 * directory, then uploads it to the binding's remote path. start stores the FTPBinding that invoke
 * reads, so start must run first, or invoke reports a configuration error. TableMessage,
 * CsvMessage and TxTMessage are each written line by line in the binding's encoding. Errors caught
 * in invoke become a state code and text on the context's StatusMessages, and the same context is
 * returned.
 */
package com.melvivel.d2d.container.binding.ftp;

import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ReferenceBindingInvoker;
import com.melvivel.d2d.container.binding.file.provider.impl.CsvMessage;
import com.melvivel.d2d.container.binding.file.provider.impl.TxTMessage;
import com.melvivel.d2d.container.binding.ftp.provider.impl.MyFTPClient;
import com.melvivel.d2d.container.binding.jdbc.provider.TableDataInfo;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.config.CellData;
import com.melvivel.d2d.container.config.RowData;
import com.melvivel.d2d.container.runtime.Header;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.container.runtime.StatusMessages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FTPReferenceingInvoker implements ReferenceBindingInvoker{


    private static final Log log = LogFactory.getLog(FTPReferenceingInvoker.class);
    /**
     * Set by start; invoke checks it for null before anything else.
     */
    private FTPBinding ftpBinding ;

    @Override
    public boolean start(Binding binding) {
        // Any Binding that is not an FTPBinding makes this cast throw ClassCastException.
        this.ftpBinding = (FTPBinding)binding;
        return true;
    }


    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public MessageContext invoke(MessageContext messageContext) {
        Header header = messageContext.getHeader();
        StatusMessages statusMessages = messageContext.getStatusMessages();
        if(ftpBinding == null){
            statusMessages.setStateCode("EXC-E-000003");
            statusMessages.setCueMesssge("FTP源配置不正确！");
            return messageContext;
        }
        String resourceName = header.getResoucename();
        String suffix = ftpBinding.getSuffix();
        // Only the first element of the data list is sent, and get(0) needs the list to be
        // non-empty.
        Object ob = messageContext.getData().get(0);

        File uploadFile = null;
        // After login the temporary file is renamed to this path, so the upload carries the
        // resource name.
        File  newnamefile = new File(ftpBinding.getLocalPath(), resourceName);
        OutputStream stream = null;
        // A null or unsupported data object leaves uploadFile null, which is reported below as an
        // upload failure.
        if(ob != null) {
            if(ob instanceof TableMessage){
                try {
                    TableMessage tableInfos = (TableMessage)ob;
                    // createTempFile puts a random part between resourceName and suffix, so calls
                    // do not collide. It throws IllegalArgumentException when resourceName is
                    // shorter than three characters, and it uses ".tmp" when suffix is null.
                    uploadFile = File.createTempFile(resourceName, suffix, new File(ftpBinding.getLocalPath()));
                    stream = new FileOutputStream(uploadFile);
                    OutputStreamWriter writer = new OutputStreamWriter(stream , ftpBinding.getEncoding());
                    BufferedWriter writerbuffer = new BufferedWriter(writer);
                    //获取数据行
                    TableDataInfo tableDataInfo = tableInfos.getData();
                    List<RowData> rowDatas = tableDataInfo.getRows();
                    for(int i=0;i<rowDatas.size();i++){
                        RowData rowData = rowDatas.get(i);
                        String row = "";
                        for(CellData cellData : rowData.getCellDatas()){
                            // Every value, the last one included, is followed by a semicolon, so
                            // cells a and b become "a;b;"; a null value is written as "null".
                            row += cellData.getValue() + ";";
                        }
                        writerbuffer.write(row);
                        writerbuffer.newLine();
                    }
                    // The finally block closes only the FileOutputStream, so text still buffered
                    // in the writers would be lost without this flush.
                    writerbuffer.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    statusMessages.setStateCode("EXC-E-000005");
                    statusMessages.setCueMesssge("FTP上传文件失败！");
                } finally{
                    if(stream != null){
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else if(ob instanceof CsvMessage){
                try {
                    CsvMessage csvMessage = (CsvMessage)ob;
                    uploadFile = File.createTempFile(resourceName, suffix, new File(ftpBinding.getLocalPath()));
                    stream = new FileOutputStream(uploadFile);
                    OutputStreamWriter writer = new OutputStreamWriter(stream , ftpBinding.getEncoding());
                    BufferedWriter writerbuffer = new BufferedWriter(writer);

                    int len = csvMessage.getRows();
                    // Fields are joined by the message's own delimiter, with none before the first
                    // field or after the last, so ["a","b"] with "," becomes "a,b"; null rows are
                    // skipped.
                    for (int i = 0; i < len; i++) {
                        String[] strings = csvMessage.getRow(i);
                        if(strings != null){
                            for (int j = 0; j < strings.length; j++) {
                                if(j > 0){
                                    writerbuffer.write(csvMessage.getDelimiter());
                                }
                                writerbuffer.write(strings[j]);
                            }
                            writerbuffer.newLine();
                        }
                    }
                    writerbuffer.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    statusMessages.setStateCode("EXC-E-000005");
                    statusMessages.setCueMesssge("FTP上传文件失败！");
                } finally{
                    if(stream != null){
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else if(ob instanceof TxTMessage){
                try {
                    TxTMessage txTMessage = (TxTMessage)ob;
                    uploadFile = File.createTempFile(resourceName, suffix, new File(ftpBinding.getLocalPath()));
                    stream = new FileOutputStream(uploadFile);
                    OutputStreamWriter writer = new OutputStreamWriter(stream , ftpBinding.getEncoding());
                    BufferedWriter writerbuffer = new BufferedWriter(writer);
                    // Same layout as the CSV branch, using the TxTMessage delimiter.
                    int len = txTMessage.getRows();
                    for (int i = 0; i < len; i++) {
                        String[] strings = txTMessage.getRow(i);
                        if(strings != null){
                            for (int j = 0; j < strings.length; j++) {
                                if(j > 0){
                                    writerbuffer.write(txTMessage.getDelimiter());
                                }
                                writerbuffer.write(strings[j]);
                            }
                            writerbuffer.newLine();
                        }
                    }
                    writerbuffer.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    statusMessages.setStateCode("EXC-E-000005");
                    statusMessages.setCueMesssge("FTP上传文件失败！");
                } finally{
                    if(stream != null){
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if(uploadFile == null){
            statusMessages.setStateCode("EXC-E-000005");
            statusMessages.setCueMesssge("FTP上传文件失败！");
            return messageContext;
        }
        // Each invoke builds its own client from the binding.
        MyFTPClient myFTPClient = new MyFTPClient(ftpBinding);
        boolean islogin = false;

        try {
            // An IOException here and a false login result both map to EXC-E-000023.
            islogin = myFTPClient.connectAndLogin();
        } catch (IOException e) {
            statusMessages.setStateCode("EXC-E-000023");
            statusMessages.setCueMesssge("FTP上传文件认证用户失败");
            return messageContext;
        }

        try {
            if(islogin){
                // 重命名为资源名后上传重命名后的文件
                if(uploadFile.renameTo(newnamefile)){
                    uploadFile = newnamefile;
                }
                myFTPClient.upLoadFile(uploadFile, ftpBinding.getRemotePath());
            }else{
                statusMessages.setStateCode("EXC-E-000023");
                statusMessages.setCueMesssge("FTP上传文件认证用户失败");
                return messageContext;
            }
        } catch (IOException e) {
            statusMessages.setStateCode("EXC-E-000024");
            statusMessages.setCueMesssge("FFTP上传文件失败");
            return messageContext;
        }
        // Reached only when upLoadFile returned without an IOException; it removes the local file,
        // whether or not it was renamed.
        if(uploadFile.exists()){
            uploadFile.delete();
        }
        return messageContext;
    }

}
