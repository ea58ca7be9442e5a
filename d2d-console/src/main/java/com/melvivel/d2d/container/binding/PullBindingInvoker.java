package com.melvivel.d2d.container.binding;

/**
 * pull捆绑调用执行处理类
 */
public interface PullBindingInvoker extends BindingInvoker {
}
