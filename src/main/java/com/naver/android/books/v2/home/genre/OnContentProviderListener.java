/*
 * Callbacks a HomeGenreView uses to report a content load: the start of a first load, the result
 * with its list, and failure after retries run out.
 */
package com.naver.android.books.v2.home.genre;

import android.widget.ListView;

import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.neo.home.content.exception.ContentsLoadingException;

public interface OnContentProviderListener {
    public void onContentProviderRequestStart(HomeGenreView view);
    public void onContentProviderRequestEnd(HomeGenreView view, ListView listView, HomeContents contents);
    public void onContentProviderRequestFail(HomeGenreView view, ContentsLoadingException e);
}
