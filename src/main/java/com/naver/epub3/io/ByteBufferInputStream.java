/*
 * Serves a ByteBuffer as an InputStream over the bytes from its position to its limit. Each read
 * advances the buffer's own position, so the stream and anyone else holding the buffer share one
 * cursor.
 */
package com.naver.epub3.io;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a cached entry from its ByteBuffer, from the buffer's position up to its limit.
 */
public class ByteBufferInputStream extends InputStream {
    private final ByteBuffer byteBuffer;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    @Override
    public int read() {
        // Masking with 0xff turns a stored byte of -1 into 255, so -1 is left to mean end of
        // stream.
        return byteBuffer.hasRemaining() ? byteBuffer.get() & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (!byteBuffer.hasRemaining()) {
            // A zero-length request returns 0 even when nothing is left, as the InputStream
            // contract requires.
            return len == 0 ? 0 : -1;
        }
        int n = Math.min(len, byteBuffer.remaining());
        byteBuffer.get(b, off, n);
        return n;
    }

    @Override
    public int available() {
        return byteBuffer.remaining();
    }
}
