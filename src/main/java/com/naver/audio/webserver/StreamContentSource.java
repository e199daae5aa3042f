/*
 * A stream source that can be opened from the beginning, from an offset or over a byte range, and
 * that reports its MIME type and length.
 */
package com.naver.audio.webserver;

import java.io.InputStream;
import java.io.Serializable;

public interface StreamContentSource extends Serializable {

    /**
     * A length of -1 means the size is not known; LocalWebServer then sends the stream chunked.
     */
    long UNKNOWN_CONTENT_LENGTH = -1;

    InputStream createSourceInputStream(long startPosition);

    InputStream createSourceInputStream(long start, long end);

    /**
     * @return InputStream for streaming from beginning.
     */
    InputStream createSourceInputStream();

    String getMimeType();

    long getContentLength();
}
