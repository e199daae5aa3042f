/*
 * Base for response writers, holding the content type and the inclusive byte range; subclasses
 * write the whole response in writeResponse.
 */
package com.naver.epub3.webserver;

import java.io.IOException;

public abstract class ResponseWriter {
    protected int rangeStart;
    protected int rangeEnd;
    protected ContentType contentType;

    public ResponseWriter(ContentType contentType, int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        this.contentType = contentType;
    }

    public abstract void writeResponse() throws IOException;
}
