package com.naver.epub.loader.decompressor;

import java.io.IOException;

/**
 * Positional read: fills readbuf from offset off and returns the number of bytes read.
 */
public interface StreamReader {
    int readAt(byte[] readbuf, long off, long len) throws IOException;
}
