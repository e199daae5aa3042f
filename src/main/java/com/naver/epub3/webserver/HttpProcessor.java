/*
 * Holds the state of one HTTP request as its header lines arrive: the decoded path from the GET
 * line and the byte range from a Range line. sendResponse builds a ResponseWriter from that state
 * and writes it. It then resets, so the next request on the connection starts at start 0 and end
 * -1.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.BufferPool;
import com.naver.epub3.repository.ContentMediaMapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HttpProcessor {

    private String requestPath;
    private int rangeStart;
    private int rangeEnd;

    private ContentMediaMapping mediaMapping;
    private ChannelWriter channelWriter;
    private BufferPool bufferPool;

    public HttpProcessor(ChannelWriter channelWriter, BufferPool bufferPool, ContentMediaMapping mediaMapping) {
        reset();
        this.mediaMapping = mediaMapping;
        this.channelWriter = channelWriter;
        this.bufferPool = bufferPool;
    }

    public void parseHeaderLine(String headerLine) {
        String[] tokens = headerLine.split(" ");
        if (tokens[0].startsWith("GET")) {
            try {
                // Plus signs are escaped first so URLDecoder keeps them instead of turning them
                // into spaces; "/a+b.html" stays "/a+b.html".
                requestPath = URLDecoder.decode(tokens[1].replace("+", "%2B"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (tokens[0].startsWith("Range:")) {
            try {
                String[] t = tokens[1].split("=");
                // "Range: bytes=100-199" gives start 100 and end 199; "bytes=100-" splits to one
                // token, so end is -1, meaning up to the last byte.
                t = t[1].split("-");
                if (t.length <= 1) {
                    rangeStart = Integer.parseInt(t[0]);
                    rangeEnd = -1;
                } else {
                    rangeStart = Integer.parseInt(t[0]);
                    rangeEnd = Integer.parseInt(t[1]);
                }
            } catch (NumberFormatException e) {
                // A non-numeric bound falls back to the whole entry.
                rangeStart = 0;
                rangeEnd = -1;
            }
        }
    }

    protected void reset() {
        requestPath = "";
        rangeStart = 0;
        rangeEnd = -1;
    }

    public void sendResponse(InputStream inputStream) throws IOException {
        ResponseWriter rw = ResponseWriterFactory.create(
                inputStream, channelWriter, bufferPool, mediaMapping.getMimeType(requestPath),
                rangeStart, rangeEnd);

        try {
            rw.writeResponse();
        } catch (IOException e) {
            // The path is added to the message, and the finally block still resets the state.
            throw new IOException("response failure at: " + requestPath + "\r\n" + e.getMessage());
        } finally {
            reset();
        }
    }

    public String getRequestPath() {
        return requestPath;
    }
}
