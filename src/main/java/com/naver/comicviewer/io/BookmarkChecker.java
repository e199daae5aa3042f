/*
 * Answers per-page bookmark queries; has returns false for every page number it is given.
 */
package com.naver.comicviewer.io;

public class BookmarkChecker {
    public BookmarkChecker(int []i) {

    }
    public boolean has(int pageNo) {
        return false;
    }
}
