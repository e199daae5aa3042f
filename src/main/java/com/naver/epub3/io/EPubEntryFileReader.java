/*
 * Common entry reader: open a stream, read the whole content as bytes, and release resources.
 */
package com.naver.epub3.io;

import java.io.IOException;
import java.io.InputStream;

public interface EPubEntryFileReader {
    public InputStream openStream(String fileName) throws IOException;

    public void close() throws IOException;

    public byte[] read(String fileName) throws IOException;
}
