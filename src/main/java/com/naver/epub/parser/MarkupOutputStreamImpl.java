/*
 * Gathers markup strings and raw byte ranges in one in-memory buffer, strings encoded as UTF-8,
 * then gives the bytes back by copying them into another buffer or decoding them as text.
 */
package com.naver.epub.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/** Collects generated markup as UTF-8 bytes in memory. */
public class MarkupOutputStreamImpl implements ByteArrayOutputStreamGeneratable {
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    @Override
    public void writeString(String s) throws IOException {
        // Strings and raw writes share this buffer, so bytes passed to write must be UTF-8 too, or
        // toText decodes them wrongly.
        stream.write(s.getBytes("UTF-8"));
    }

    @Override
    public void writeTo(ByteArrayOutputStream target) throws IOException {
        stream.writeTo(target);
    }

    @Override
    public String toText() throws UnsupportedEncodingException {
        return stream.toString("UTF-8");
    }

    @Override
    public void close() throws IOException {
        // Closing a ByteArrayOutputStream has no effect, so writes and reads still work
        // afterwards.
        stream.close();
    }

    @Override
    public void write(byte[] bytes, int i, int read) {
        stream.write(bytes, i, read);
    }
}
