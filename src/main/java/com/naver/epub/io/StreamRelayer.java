/*
 * Declares one callback that receives a byte array with begin and end indices.
 */
package com.naver.epub.io;

public interface StreamRelayer {
    void relayBytes(byte[] buffer, int begin, int end);
}
