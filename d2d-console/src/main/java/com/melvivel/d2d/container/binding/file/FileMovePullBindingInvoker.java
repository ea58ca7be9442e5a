/*
 * Pull invoker that acts like its parent FileCopyPullBindingInvoker, except that after a batch it
 * removes the source file once the whole resource has been exchanged. callBack compares the
 * context's start index with the EXCHANGE_TOTAL header parameter. The deletion is limited to the
 * binding directory by a canonical-path check that works like the one in the other invokers.
 */
package com.melvivel.d2d.container.binding.file;

import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.runtime.MessageContext;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileMovePullBindingInvoker extends FileCopyPullBindingInvoker {
    private final static Log log = LogFactory.getLog(FileMovePullBindingInvoker.class);
    private FileBinding fileBinding;
    private MetaInf metaInf;

    public FileMovePullBindingInvoker(MetaInf metaInf, Binding fileBinding) {
        super(metaInf, fileBinding);

        this.metaInf = metaInf;
        this.fileBinding = (FileBinding) fileBinding;


    }

    @Override
    public boolean callBack(MessageContext messageContext) {
        if (messageContext != null) {
            String resoucename = messageContext.getHeader().getResoucename();
            // Deletion waits for the final batch: with EXCHANGE_TOTAL 500, a start index of 400
            // keeps the file and 500 deletes it. The result of delete is ignored, and true is
            // returned either way.
            if (resoucename != null && messageContext.getStatindex() >= Long.parseLong(String.valueOf(messageContext.getHeader().getParameter("EXCHANGE_TOTAL")))) {
                String filePath = fileBinding.getPath() + File.separator + resoucename;
                File file = new File(filePath);

                if (isWithin(fileBinding.getPath(), file) && file.exists()) {
                    file.delete();
                }
            }
        }
        return true;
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
