/*
 * Pulls named resources from an FTP server. getResource reads the resource names from a CSV
 * metadata XML file, and invoke logs in and downloads one named file from the remote path.
 * callBack then removes both the local copy and the remote file, and destroyed disconnects. A
 * single MyFTPClient, built in the constructor, serves all of these calls, so destroyed belongs
 * last. Connection and download failures are set as state codes on the context's StatusMessages
 * rather than thrown.
 */
package com.melvivel.d2d.container.binding.ftp;

import com.melvivel.d2d.config.SysConfig;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.ftp.provider.impl.MyFTPClient;
import com.melvivel.d2d.container.runtime.MessageContext;
import com.melvivel.d2d.csvmeta.CSVMessage;
import com.melvivel.d2d.csvmeta.CSVMessagesDocument;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;

public class FtpMovePullBindingInvokerImpl implements FtpPullBindingInvoker {

    private static final Log log = LogFactory.getLog(FtpMovePullBindingInvokerImpl.class);
    private FTPBinding ftpBinding;
    private MetaInf metaInf;
    private MyFTPClient myFTPClient;

    public FtpMovePullBindingInvokerImpl(MetaInf metaInf, Binding binding) {
        this.ftpBinding = (FTPBinding) binding;
        this.metaInf = metaInf;
        myFTPClient = new MyFTPClient(ftpBinding);
    }

    @Override
    public MessageContext invoke(MessageContext messageContext) {
        boolean islogin = false;
        try {
            // Connects and logs in again on every invoke, using the shared client.
            islogin = myFTPClient.connectAndLogin();
        } catch (IOException e) {
            e.printStackTrace();
            messageContext.getStatusMessages().setStateCode("EXC-E-000021");
            messageContext.getStatusMessages().setCueMesssge("FTP用户验证失败");
            return messageContext;
        }
        try{
            String resouceName = messageContext.getHeader().getResoucename();
            if (islogin) {
                // The remote path and the resource name are joined with File.separator, the
                // separator of the local platform.
                myFTPClient.downLoadFile(ftpBinding.getRemotePath() + File.separator + resouceName);
            }else{
                messageContext.getStatusMessages().setStateCode("EXC-E-000021");
                messageContext.getStatusMessages().setCueMesssge("FTP用户验证失败");
            }
        }catch(IOException e){
            e.printStackTrace();
            messageContext.getStatusMessages().setStateCode("EXC-E-000022");
            messageContext.getStatusMessages().setCueMesssge("FTP下载文件失败");
        }
        return messageContext;
    }

    @Override
    public String[] getResource(MetaInf metaInf) {
        // A null metaInf yields null.
        if (metaInf == null && metaInf == null) {
            if(log.isDebugEnabled()){
                log.debug("没有元数据");
            }
            return null;
        }

        String metaName = metaInf.getMeta();
        String metapath = SysConfig.getInstance().getMetaPath();
        String[] names = null;
        try {
            // The metadata file is looked up as metaPath/serviceid/meta.
            File metaFile = new File(metapath + File.separator + metaInf.getServiceid() + File.separator + metaName);
            if (metaFile == null) {
                if(log.isDebugEnabled()){
                    log.debug("没有元数据");
                }
                return null;
            }

            // Only "csv" metadata is parsed, ignoring case; "txt" and every other type leave names
            // null.
            if ("csv".equalsIgnoreCase(metaInf.getMetatype())) {
                //解析CSV元数据文件，读取出所有的名称
                CSVMessagesDocument cSVMessagesDocument = CSVMessagesDocument.Factory.parse(metaFile);
                if (cSVMessagesDocument != null) {
                    CSVMessage[] tables = cSVMessagesDocument.getCSVMessages().getCSVMessageArray();
                    if(tables != null) {
                        // One name per CSVMessage element, in document order.
                        names = new String[tables.length];
                        for (int i = 0; i < tables.length; i++) {
                            names[i] = tables[i].getName();
                        }
                    }
                }
            } else if ("txt".equalsIgnoreCase(metaInf.getMetatype())) {
            }
        } catch (XmlException e) {
            // Parse and read errors are printed here, and names stays as it was, null unless the
            // array was already built.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    public long getResouresize(String resourename){
        // Returns -1 for any resource name.
        return -1;
    }

    public boolean callBack(MessageContext messageContext){
        //删除本地临时文件和FTP服务器上的文件
        if(messageContext != null){
            String resoucename = messageContext.getHeader().getResoucename();
            if(resoucename != null){
                // The local copy is looked up in localPath under the resource name.
                String filePath = ftpBinding.getLocalPath() + File.separator + resoucename;
                File file = new File(filePath);
                if(file.exists()){
                    file.delete();
                }
                try {
                    // The remote delete is given the bare resource name; its failure is only
                    // printed, and callBack returns true in every case.
                    myFTPClient.deleteRemoteFile(resoucename);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public void destroyed(){
        try {
            myFTPClient.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getType() {
        // Uses the MetaInf given to the constructor, not the one passed to getResource.
        return metaInf.getMetatype();
    }
}
