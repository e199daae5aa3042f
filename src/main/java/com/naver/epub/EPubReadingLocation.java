/*
 * Holds a URI and a page number as one reading position, with no setters after construction.
 */
package com.naver.epub;

public class EPubReadingLocation {
    private String uri;
    private int page;

    public EPubReadingLocation(String uri, int page) {
        this.uri = uri;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // For example, page 12 with URI "a" prints as "READING LOC: [12] a".
        return String.format("READING LOC: [%d] %s", page, uri);
    }
}
