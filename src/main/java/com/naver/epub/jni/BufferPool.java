/*
 * Declares how ByteBuffers are handed out, returned one at a time, or all reset together.
 */
package com.naver.epub.jni;

import java.nio.ByteBuffer;

public interface BufferPool {

    ByteBuffer allocate(ByteBuffer ByteBuffer);

    void clear();

    void release(ByteBuffer ByteBuffer);

}
