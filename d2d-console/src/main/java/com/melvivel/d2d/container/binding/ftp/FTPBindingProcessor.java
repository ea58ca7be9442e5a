/*
 * Turns a Protocol configuration into an FTPBinding. It copies id, host, user, password, type and
 * charset, reads the remotepath, localpath and suffix entries from the protocol's properties, and
 * parses the port. The reverse mapping, getProtocol, returns null.
 */
package com.melvivel.d2d.container.binding.ftp;

import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FTPBindingProcessor implements BindingProcessor{

    private static final Log log = LogFactory.getLog(FTPBindingProcessor.class);

    @Override
    public FTPBinding getBinding(Protocol protocol) {
        FTPBinding ftpBinding = new FTPBinding();
        ftpBinding.setId(protocol.getId());
        String remotepath = protocol.getPropertiesByKey("remotepath");
        String localpath = protocol.getPropertiesByKey("localpath");
        String suffix = protocol.getPropertiesByKey("suffix");

        // The values go only to the debug log; a missing entry is printed as the text "null".
        if(log.isDebugEnabled()){
            log.debug("file remotepath" + remotepath);
            log.debug("file localpath"+ localpath);
            log.debug("file suffix"+ suffix);
        }

        ftpBinding.setEncoding(protocol.getCharset());
        ftpBinding.setPassword(protocol.getPassword());
        ftpBinding.setUserName(protocol.getUser());
        ftpBinding.setType(protocol.getType());
        ftpBinding.setRemotePath(remotepath);
        ftpBinding.setLocalPath(localpath);
        ftpBinding.setHost(protocol.getHost());
        String portstr = protocol.getPort();
        // A missing or blank port falls back to 21, the standard FTP control port. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException out of getBinding.
        if(portstr == null || "".equals(portstr.trim())){
            portstr = "21";
        }
        ftpBinding.setPort(Integer.parseInt(portstr));
        ftpBinding.setLocalPath(localpath);
        ftpBinding.setSuffix(suffix);
        return ftpBinding;
    }



    @Override
    public Protocol getProtocol(Binding binding) {
        return null;
    }
}
