/*
 * Declares bookmark operations: page lookup by URI, bulk set, clear, add, remove and index
 * extraction.
 */
package com.naver.epub3.api;

public interface EPub3Bookmark{

    int getPageNumber(String uri);

    void clearBookmarks();

    int setBookmarks(String[] uris);

    String removeBookmark(String uri);

    String addBookmark(String uri);

    int[] getBookmarkIndexes(String uri);
}
