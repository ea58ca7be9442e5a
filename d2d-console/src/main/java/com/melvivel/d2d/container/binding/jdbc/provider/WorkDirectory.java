/*
 * Declares a work directory for creating and finding files by name, with a tag setter and cleanup
 * by tag.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

import java.io.File;

public interface WorkDirectory {
    public void setTagName(String tagName);
    public File newFile(String childFolder, String fileName);
    public File getFileByName(String fileName);
    public void initWorkDirectory();
    public void cleanWorkDirectoryByTag(String tagName);

}
