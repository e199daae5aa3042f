/*
 * Page navigation contract; each method returns an int page result.
 */
package com.naver.comicviewer.api;

/**
 * comic page navigation Interface.
 */
public interface ComicPageMove {
    int currentPage();
    int gotoNextPage();
    int gotoPrevPage();
    int moveToPage(final int pageNum);
}
