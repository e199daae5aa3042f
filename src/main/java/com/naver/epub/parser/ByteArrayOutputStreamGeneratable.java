/*
 * Byte sink for generated markup: callers write strings or byte ranges, copy the contents into a
 * ByteArrayOutputStream, or read them back as text.
 */
package com.naver.epub.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public interface ByteArrayOutputStreamGeneratable {
    void writeString(String s) throws IOException;

    void writeTo(ByteArrayOutputStream target) throws IOException;

    String toText() throws UnsupportedEncodingException;

    void close() throws IOException;

    void write(byte[] bytes, int i, int read);
}
