/*
 * Copies one stream into another through a fixed 8192-byte buffer, and closes resources while
 * swallowing IOException; copyStream and close are only aliases of copy and closeQuietly.
 */
package com.naver.epub.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying and closing. Neither copy closes or flushes its streams. */
public final class FileIOUtility {
    private static final int BUFFER_SIZE = 8192;

    private FileIOUtility() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // Kept as a long so copies past 2 GB still count; for example, reads of 8192, 8192 and 100
        // bytes return 16484.
        long total = 0;
        int read;
        while ((read = input.read(buffer, 0, buffer.length)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        return copy(input, output);
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, so a finally block can close a stream whose open may have failed
        // without checking first.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
