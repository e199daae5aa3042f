/*
 * Writes either a text string or a ByteBuffer's contents to a client connection.
 */
package com.naver.epub3.webserver;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ChannelWriter {
    void writeText(String text) throws IOException;
    void write(ByteBuffer bffer) throws IOException;
}
