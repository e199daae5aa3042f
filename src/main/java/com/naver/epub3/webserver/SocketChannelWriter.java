/*
 * Writes response data to a client's SocketChannel, first turning text into a pooled buffer.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.BufferPool;
import com.naver.epub.jni.DataProvider;
import com.naver.epub.jni.StreamDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public class SocketChannelWriter implements ChannelWriter {
    private SocketChannel socketChannel;
    private BufferPool bufferPool;

    public SocketChannelWriter(SocketChannel channel, BufferPool pool) {
        socketChannel = channel;
        bufferPool = pool;
    }

    @Override public void writeText(String text) throws IOException {
        // getBytes uses the platform default charset, and the provider is released in finally even
        // if the write throws.
        DataProvider dataProvider = new StreamDataProvider(
                new ByteArrayInputStream(text.getBytes()), bufferPool);
        try {
            socketChannel.write(dataProvider.buffer());
        } finally {
            dataProvider.release();
        }
    }

    @Override public void write(ByteBuffer b) throws IOException {
        // Writes the given buffer as it is, advancing its position by the bytes sent.
        socketChannel.write(b);
    }
}
