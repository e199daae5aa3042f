/* Stand-in for the DalriNex DRM library, which the registry does not serve: a request to the licence server. */
package com.dalrinex.m.http;

public class HttpData {
    private final String url;
    private final String request;

    public HttpData(String url, String request) {
        this.url = url;
        this.request = request;
    }

    public String getUrl() {
        return url;
    }

    public String getRequest() {
        return request;
    }
}
