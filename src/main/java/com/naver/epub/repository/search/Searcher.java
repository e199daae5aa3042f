/*
 * Single-method contract for a keyword search that reports progress and results through two
 * listeners.
 */
package com.naver.epub.repository.search;

import com.naver.epub.api.callback.EPubSearchListener;
import com.naver.epub.api.callback.EPubSearchResultListener;

public interface Searcher {

    void search(EPubSearchListener taskListener, EPubSearchResultListener resultListener, String keyword);

}
