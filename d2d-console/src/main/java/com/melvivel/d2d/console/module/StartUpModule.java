/*
 * Contract to start a given Task or pause it.
 */
package com.melvivel.d2d.console.module;

import com.melvivel.d2d.config.pojo.Task;

public interface StartUpModule {
    public void start(Task task);

    public void pausetask(Task task);
}
