/*
 * Reads entries straight from the file system, treating each name as a path. It holds no state, so
 * close() does nothing.
 */
package com.naver.epub3.io;

import com.naver.epub.io.BufferedStreamBuilder;
import com.naver.epub.io.FileIOUtility;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EPubSDCardFileReaderImpl implements EPubEntryFileReader {

    public EPubSDCardFileReaderImpl() {
    }

    @Override
    public InputStream openStream(String fileName) throws FileNotFoundException {
        return new FileInputStream(fileName);
    }

    @Override
    public void close() {
    }

    @Override
    public byte[] read(String fileName) throws IOException {
        // Starts with 1 << 20 = 1,048,576 bytes of capacity; the output grows for larger files.
        ByteArrayOutputStream output = new ByteArrayOutputStream(1 << 20);
        BufferedInputStream inputStream = null;
        try {
            inputStream = BufferedStreamBuilder.wrapInput(new FileInputStream(fileName));

            FileIOUtility.copy(inputStream, output);

            return output.toByteArray();

        } finally {
            // Closing happens in finally, so both streams are released when the copy throws as
            // well.
            FileIOUtility.closeQuietly(inputStream);
            FileIOUtility.closeQuietly(output);
        }
    }
}
