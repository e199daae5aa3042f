/*
 * Wraps raw input and output streams in buffered streams that share one fixed buffer size of 8196
 * bytes, 8*1024 plus 4.
 */
package com.naver.epub.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BufferedStreamBuilder {

    static private final int BUFFER_SIZE = 1024*8+4;

    static public BufferedInputStream wrapInput(InputStream is ) {
        return new BufferedInputStream(is, BUFFER_SIZE);
    }

    static public BufferedOutputStream wrapOutput(OutputStream os) {
        return new BufferedOutputStream(os, BUFFER_SIZE);
    }
}
