/*
 * Pull invoker that reuses the copy invoker's read, then stamps each table message in the result
 * with the exchange type "append".
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.jdbc.provider.TableMessage;
import com.melvivel.d2d.container.runtime.MessageContext;

/**
 * <p>Title: 关系型数据库追加类型, 按行(RowData)逐条执行</p>
 */
public class JdbcExtractPullBindingInvoker extends JdbcCopyPullBindingInvoker {

    public JdbcExtractPullBindingInvoker(MetaInf metaInf, Binding binding) {
        super(metaInf, binding);
    }

    @Override
    public MessageContext invoke(MessageContext messageContext) {
        // The context returned by the parent replaces the argument, and the stamping runs on that
        // context.
        messageContext = super.invoke(messageContext);
        // Items that are not TableMessage are left untouched.
        for (Object item : messageContext.getData()) {
            if (item instanceof TableMessage) {
                ((TableMessage) item).setExchantype("append");
            }
        }
        return messageContext;
    }
}
