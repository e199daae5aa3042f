/*
 * Holds one page index from construction and returns it unchanged from every navigation and query
 * call, so no call here ever changes the page.
 */
package com.naver.comicviewer;

import com.naver.comicviewer.api.ComicPageMove;

public class BeforePageLoadNavigator implements ComicPageMove{

    private int page;

    public BeforePageLoadNavigator(int pageIndex){
        this.page = pageIndex;
    }

    public int gotoNextPage(){
        return page;
    }

    public int gotoPrevPage(){
        return page;
    }

    public int moveToPage(final int pageNum) {
        return page;
    }

    @Override
    public int currentPage() {
        return page;
    }
}
