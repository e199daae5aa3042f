/*
 * Writes a 404 response with no body for entries that could not be opened.
 */
package com.naver.epub3.webserver;

import java.io.IOException;

public class FileNotFoundResponseWriter extends ResponseWriter {

    private ChannelWriter channelWriter;

    public FileNotFoundResponseWriter(ChannelWriter writer, int start, int end) {
        super(ContentType.FILENOTFOUND, start, end);
        channelWriter = writer;
    }

    @Override public void writeResponse() throws IOException {
        StringBuilder builder = new StringBuilder();

        // The status comes from FILENOTFOUND, giving "HTTP/1.1 404 Not Found"; Content-Length 0
        // and Keep-Alive let the client reuse the connection for its next request.
        builder.append("HTTP/1.1").append(" ").append(contentType.httpResponseStatus());
        builder.append("\r\n");
        builder.append("Content-Length: 0");
        builder.append("\r\n");
        builder.append("Accept-Ranges: bytes");
        builder.append("\r\n");
        builder.append("Cache-Control: no-cache").append("\r\n");
        builder.append("Connection: Keep-Alive");
        builder.append("\r\n");
        builder.append("\r\n");

        channelWriter.writeText(builder.toString());
    }
}
