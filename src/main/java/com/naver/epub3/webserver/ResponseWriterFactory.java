/*
 * Chooses the response writer for a request from whether the entry opened and from its MIME type.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.BufferPool;
import com.naver.epub.jni.StreamDataProvider;

import java.io.InputStream;

public class ResponseWriterFactory {

    public static ResponseWriter create(InputStream inputStream,
                                        ChannelWriter writer,
                                        BufferPool bufferPool,
                                        String mimeType,
                                        int rangeStart, int rangeEnd) {
        if (inputStream != null) {
            ContentType ct = ContentType.supportFor(mimeType);
            // Cached types such as FONT are served from the entry's ByteBuffer, so the stream must
            // be a ByteBufferInputStream; other types are streamed through the shared buffer pool.
            if (ct.shouldBeCached()) {
                return new NormalResponseWriter(new ByteBufferDataProvider(inputStream),
                        writer, ct, rangeStart, rangeEnd);
            } else {
                return new NormalResponseWriter(new StreamDataProvider(inputStream, bufferPool),
                        writer, ct, rangeStart, rangeEnd);
            }
        } else {
            // A null stream, which openEntry returns on failure, yields a 404.
            return new FileNotFoundResponseWriter(writer, rangeStart, rangeEnd);
        }
    }

}
