/*
 * Sends statistics GET requests through HttpURLConnection: request builds and connects the
 * connection, then hands back a small entity that reads the status code on demand and disconnects
 * when the caller says so. Timeouts are in milliseconds, as HttpURLConnection takes them.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** HttpConnector over HttpURLConnection: a GET with the given headers and timeouts. */
public class JdkHttpUrlConnector implements HttpConnector {

    private final int connectTimeout;
    private final int readTimeout;
    private final boolean forceKeepAliveOff;
    private final boolean forceChunkStreamMode;

    public JdkHttpUrlConnector(int connectTimeout, int readTimeout, boolean forceKeepAliveOff,
                               boolean forceChunkStreamMode) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.forceKeepAliveOff = forceKeepAliveOff;
        this.forceChunkStreamMode = forceChunkStreamMode;
    }

    @Override
    public HttpResponseEntity request(String url, Map headers) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod("GET");
        if (forceKeepAliveOff) {
            // Set before the caller's headers, so a Connection entry in headers replaces this
            // value.
            connection.setRequestProperty("Connection", "close");
        }
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Null keys or values are skipped, and the others go through toString.
                if (e.getKey() != null && e.getValue() != null) {
                    connection.setRequestProperty(e.getKey().toString(), e.getValue().toString());
                }
            }
        }
        // Connection failures throw IOException here, before any entity exists.
        connection.connect();
        return new HttpResponseEntity() {
            @Override
            public int getStatusCode() throws IOException {
                // The response is read lazily, and the caller must still call closeConnection to
                // release the connection.
                return connection.getResponseCode();
            }

            @Override
            public void closeConnection() {
                connection.disconnect();
            }
        };
    }
}
