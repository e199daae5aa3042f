package com.naver.epub3.io;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Writes an entry into its cache ByteBuffer, from the buffer's position on.
 */
public class ByteBufferOutputStream extends OutputStream {
    private final ByteBuffer byteBuffer;

    public ByteBufferOutputStream(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public void write(int b) {
        byteBuffer.put((byte) b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        byteBuffer.put(b, off, len);
    }
}
