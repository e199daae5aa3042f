/* Stand-in for the DalriNex DRM library, which the registry does not serve: a request to the licence server. */
package com.dalrinex.m.http;

public class HttpData {
    private final String url;
    private final String query;

    public HttpData(String url, String query) {
        this.url = url;
        this.query = query;
    }

    public String getUrl() {
        return url;
    }

    public String getQuery() {
        return query;
    }
}
