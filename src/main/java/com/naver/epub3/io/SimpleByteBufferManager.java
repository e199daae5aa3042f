/*
 * Hands out a new direct buffer on each request and tracks nothing, so release does nothing.
 */
package com.naver.epub3.io;

import java.nio.ByteBuffer;

public class SimpleByteBufferManager implements ByteBufferManager {

    @Override
    public ByteBuffer allocate(int byteCount) {
        return ByteBuffer.allocateDirect(byteCount);
    }

    @Override
    public void release(ByteBuffer buffer) {
        // do nothing
    }
}
