/*
 * Serializable holder of private fields for one chunk of a file: its name and total size, the
 * chunk size, count, index, data size and offset, a local path, and the chunk bytes.
 */
package com.melvivel.d2d.container.binding.file.provider.impl;

import java.io.Serializable;

public class OtherFileMessage implements Serializable {
    private static final long serialVersionUID = -1790613019311539627L;
    private  String name;
    private  long totalSize;
    // chunkIndex, chunkCount , datSize
    private long segSize = 8 * 1024 * 1024;//默认8M
    private long chunkCount;//总块数
    private long chunkIndex;//当前块编号
    private long dataSize;//当前块的数据大小
    private long offset;
    private String referenceLocalpath;
    private byte[] bytes;
}
