/*
 * Supplies data as a series of byte chunks until it reports that it is exhausted.
 */
package com.naver.epub.io;

import java.io.IOException;

public interface StreamProvider {
    byte[] nextChunk() throws IOException;
    boolean isExhausted() throws IOException;
}
