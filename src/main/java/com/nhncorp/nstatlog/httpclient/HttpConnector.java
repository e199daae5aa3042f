/*
 * Sends a request to a URL with the given headers and throws IOException on I/O failure.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.util.Map;

public interface HttpConnector {
    HttpResponseEntity request(String url, Map headers) throws IOException;
}
