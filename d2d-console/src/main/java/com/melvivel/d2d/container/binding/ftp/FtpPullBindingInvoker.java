/*
 * Contract for FTP pull invokers: list resource names from metadata, report a resource size, clean
 * up after a message, release the connection, and report the metadata type.
 */
package com.melvivel.d2d.container.binding.ftp;

import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.PullBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;

public interface FtpPullBindingInvoker extends PullBindingInvoker {
    String[] getResource(MetaInf metaInf);
    long  getResouresize(String resourename);
    boolean callBack(MessageContext messageContext);
    void destroyed();
    String getType();
}
