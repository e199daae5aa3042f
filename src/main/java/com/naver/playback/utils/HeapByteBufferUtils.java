/*
 * Builds heap ByteBuffers with a chosen byte order, either by wrapping a byte array or by encoding
 * shorts two bytes each.
 */
package com.naver.playback.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeapByteBufferUtils {
    
    public static ByteBuffer byteToByteBuffer(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes).order(order);
    }
    
    public static ByteBuffer shortToByteBuffer(short[] shorts, ByteOrder order) {
        final byte[] bytes = new byte[shorts.length * 2];
        final ByteBuffer bb = ByteBuffer.allocate(bytes.length).order(order);
        // Writing through the short view moves only the view's position, so the returned buffer
        // still starts at 0 and covers shorts.length * 2 bytes.
        bb.asShortBuffer().put(shorts);
        return bb;
    }
}
