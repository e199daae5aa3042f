/*
 * Holds the connection settings that AndroidConnectorFactory copies into a connector. The two
 * timeout setters return this so calls can be chained. The boolean flags start as false.
 */
package com.nhncorp.nstatlog.httpclient;

public class ConnectionOptions {
    /**
     * Stays 0 until setConnectTimeout is called, and is passed unchanged to the connector.
     */
    private int connectTimeout;
    private int readTimeout;
    private boolean forceChunkStreamMode;
    private boolean forceKeepAliveOff;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isForceChunkStreamMode() {
        return forceChunkStreamMode;
    }

    /**
     * Returns this for chaining, e.g. new
     * ConnectionOptions().setConnectTimeout(5000).setReadTimeout(5000).
     */
    public ConnectionOptions setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public boolean isForceKeepAliveOff() {
        return forceKeepAliveOff;
    }

    public ConnectionOptions setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    @Override
    public String toString() {
        return "ConnectionOptions [connectTimeout=" + connectTimeout
                + ", readTimeout=" + readTimeout + ", forceChunkStreamMode="
                + forceChunkStreamMode + ", forceKeepAliveOff="
                + forceKeepAliveOff + "]";
    }
}
