/*
 * Contract for pulling relational data: list table names from metadata, count a table's rows,
 * report the database type, run a callBack after each exchange, and release resources with
 * destroyed.
 */
package com.melvivel.d2d.container.binding.jdbc;

import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.container.binding.PullBindingInvoker;
import com.melvivel.d2d.container.runtime.MessageContext;

/**
 * <p>Title:关系型数据库抽取接口 </p>
 */
public interface JdbcPullBindingInvoker extends PullBindingInvoker {
    public String[] getResource(MetaInf metaInf);
    public long getResouresize(String resourename);
    //交换完成后的回调,移动类型会删除源表中的数据
    public boolean  callBack(MessageContext messageContext);
    public void destroyed();
    public String getDbType();
}
