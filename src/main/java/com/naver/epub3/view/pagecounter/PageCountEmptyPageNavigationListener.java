/*
 * Page navigation listener whose three callbacks are empty; the hidden page-count view hands it to
 * its bridge factory so page loads and page changes during counting trigger nothing here.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.handler.PageLoadingListener;

public class PageCountEmptyPageNavigationListener implements PageNavigationListener {

    @Override
    public void onPageLoading(PageLoadingListener pageLoadingListener) {

    }

    @Override
    public void onPageChangedDefault(int fileIndex, int pageNo, int totalPageCount) {

    }

    @Override
    public void onPageChanged(int fileIndex, int pageNo, int totalPageCount, boolean shouldUpdatePercent) {

    }

}
