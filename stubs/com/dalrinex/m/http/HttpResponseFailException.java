/* Stand-in for the DalriNex DRM library, which the registry does not serve: a failed answer of the licence server. */
package com.dalrinex.m.http;

public class HttpResponseFailException extends Exception {
    private String errorCode;

    public HttpResponseFailException() {
    }

    public HttpResponseFailException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return getMessage();
    }
}
