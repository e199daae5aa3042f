/*
 * Holds a page's file path inside the archive and whether the page is bookmarked; both are fixed
 * at construction.
 */
package com.naver.comicviewer.io;

public class PageInfo {
    private String path;
    private boolean bookmarked;

    public PageInfo(String path, boolean tagFlag) {
        this.path = path;
        this.bookmarked = tagFlag;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public String path() {
        return path;
    }
}
