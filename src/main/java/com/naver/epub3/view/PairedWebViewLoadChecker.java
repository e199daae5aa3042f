/*
 * Counts web view load notifications, and on every second call reports onPageChangedDefault(0, 0,
 * 0), then resets the count to zero.
 */
package com.naver.epub3.view;

import com.naver.epub.api.handler.PageNavigationListener;

public class PairedWebViewLoadChecker {

    private int loadedCount = 0;
    private PageNavigationListener listener;

    public PairedWebViewLoadChecker(PageNavigationListener listener) {
        this.listener = listener;
    }

    /**
     * The index is not read, so any two calls complete a pair, including two calls with the same
     * index.
     */
    public void onWebViewLoaded(int webViewIndex) {
        loadedCount++;

        if (loadedCount == 2) {
            listener.onPageChangedDefault(0, 0, 0);
            loadedCount = 0;
        }
    }
}
