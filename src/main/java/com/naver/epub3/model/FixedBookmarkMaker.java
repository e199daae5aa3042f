/*
 * Builds a fixed-layout bookmark string from a page range plus the location of an existing
 * bookmark.
 */
package com.naver.epub3.model;

public class FixedBookmarkMaker {

    private int startPage;
    private int endPage;
    private BookmarkUri uri;

    public FixedBookmarkMaker(int startPage, int endPage, BookmarkUri uri) {
        this.startPage = startPage;
        this.endPage = endPage;
        this.uri = uri;
    }

    public BookmarkUri build() {
        String location = uri.getLocation();
        StringBuffer b = new StringBuffer("FIXEDBOOK://");
        boolean isStartPage = false;
        if (startPage > -1) {
            b.append(startPage);
            isStartPage = true;
        }
        if (endPage > -1 && startPage != endPage) {
            if (isStartPage) {
                b.append("/");
            }
            b.append(endPage);
        }
        b.append(",").append(location);

        return new BookmarkUri(b.toString());
    }
}
