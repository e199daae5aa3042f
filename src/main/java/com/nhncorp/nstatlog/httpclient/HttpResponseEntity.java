/*
 * Response returned by HttpConnector. Reading the status may throw IOException, and
 * closeConnection releases the connection after use.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;

public interface HttpResponseEntity {
    int getStatusCode() throws IOException;
    void closeConnection();
}
