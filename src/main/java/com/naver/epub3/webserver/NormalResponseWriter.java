/*
 * Writes an HTTP header and then the requested byte range of an entry taken from a DataProvider,
 * releasing the provider afterward.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.DataProvider;

import java.io.IOException;

public class NormalResponseWriter extends ResponseWriter {
    private DataProvider dataProvider;
    private ChannelWriter channelWriter;

    public NormalResponseWriter(DataProvider dataProvider, ChannelWriter writer,
                                ContentType ct, int start, int end) {
        super(ct, start, end);
        channelWriter = writer;
        this.dataProvider = dataProvider;
    }

    @Override public void writeResponse() throws IOException {
        if (rangeEnd < 0) {
            // When no end is given, the range runs to the last byte: 1000 available bytes with
            // start 0 give 0-999.
            rangeEnd = dataProvider.available() - 1;
        }
        String contentwriter = "HTTP/1.1" + " " + contentType.httpResponseStatus() + "\r\n";
        // The range is inclusive: 100-199 of 1000 gives Content-Length 100 and "Content-Range:
        // bytes 100-199/1000".
        String contentLength = "Content-Length: " + (rangeEnd - rangeStart + 1) + "\r\n";
        String contentRange = "Content-Range: bytes " + rangeStart + "-" + rangeEnd + "/"
                + dataProvider.available() + "\r\n";
        String acceptRanges = "Accept-Ranges: bytes\r\n";
        String cacheControl = "Cache-Control: no-cache\r\n";
        String connection = "Connection: Keep-Alive\r\n";

        String header = contentwriter + contentLength + contentRange + acceptRanges + cacheControl
                + connection + "\r\n";

        channelWriter.writeText(header);

        long hasSkipped;
        int remaining = rangeEnd - rangeStart + 1;
        try {
            hasSkipped = dataProvider.skip(rangeStart);

            // Stops when the skip fell short, the provider runs dry or the range is covered; each
            // pass subtracts the chunk length from remaining.
            while (hasSkipped == rangeStart && dataProvider.available() > 0 && remaining > 0) {
                channelWriter.write(dataProvider.buffer(remaining));
                remaining = remaining - dataProvider.length();
            }
        } catch (IOException e) {
            // Rethrown with the totals and range bounds so the failure can be traced.
            throw new IOException(
                    "total: " + dataProvider.available() + " writing: " + remaining + " begin: "
                            + rangeStart + " end: "
                            + rangeEnd);
        } finally {
            // Release happens whether or not writing failed.
            dataProvider.release();
        }
    }
}
