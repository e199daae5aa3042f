/*
 * Builds a JdkHttpUrlConnector from a ConnectionOptions, passing both timeouts and both force
 * flags in constructor order.
 */
package com.nhncorp.nstatlog.httpclient;

public class AndroidConnectorFactory {
    public static HttpConnector createConnector(ConnectionOptions options) {
        return new JdkHttpUrlConnector(options.getConnectTimeout(),
                        options.getReadTimeout(),
                        options.isForceKeepAliveOff(),
                        options.isForceChunkStreamMode());
    }
}
