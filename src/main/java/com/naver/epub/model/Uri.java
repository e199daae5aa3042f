package com.naver.epub.model;

/**
 * Base for URI string types: holds the raw string that subclasses parse or build.
 */
public abstract class Uri {
    protected String uri;

    public Uri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
