/*
 * Allocation and release hooks for the buffers that cache archive entries.
 */
package com.naver.epub3.io;

import java.nio.ByteBuffer;

public interface ByteBufferManager {

    public ByteBuffer allocate(int byteCount);

    public void release(ByteBuffer buffer);

}
