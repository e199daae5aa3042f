/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.http;

public class HttpRequestFailException extends Exception {
    public HttpRequestFailException() {
    }

    public HttpRequestFailException(String message) {
        super(message);
    }
}
