/*
 * Serves a whole entry from the ByteBuffer of a ByteBufferInputStream; because of the
 * constructor's cast, any other InputStream type throws ClassCastException. buffer ignores
 * maxLength, and skip only echoes its argument.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.DataProvider;
import com.naver.epub3.io.ByteBufferInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferDataProvider implements DataProvider {

    private ByteBuffer byteBuffer;

    @Override public ByteBuffer buffer() {
        return byteBuffer;
    }

    @Override public ByteBuffer buffer(int maxLength) {
        return byteBuffer;
    }

    public ByteBufferDataProvider(InputStream i) {
        ByteBufferInputStream in = (ByteBufferInputStream) i;
        byteBuffer = in.getByteBuffer();
    }

    @Override public long skip(long byteToSkip) {
        return byteToSkip;
    }

    @Override public int available() {
        return byteBuffer.remaining();
    }

    @Override public void release() {
        // When the buffer was read to its end, flip resets it: position 500 and limit 500 become
        // position 0 and limit 500.
        byteBuffer.flip();
    }

    @Override public int length() {
        return byteBuffer.remaining();
    }

}
