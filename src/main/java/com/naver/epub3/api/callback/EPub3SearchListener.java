package com.naver.epub3.api.callback;

import com.naver.epub.api.callback.EPubSearchListener;

/**
 * Listener class to be notified for searching pages.
 */
public interface EPub3SearchListener extends EPubSearchListener {
    /**
     * The wrapper forwards these six arguments in exactly this positional order.
     */
    void onSearchResult(String query, int htmlIndex, int pageIndexInHtml, int pageIndex, int resultIndex, String value);
}
