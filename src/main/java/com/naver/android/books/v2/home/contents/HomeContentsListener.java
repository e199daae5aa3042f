/*
 * Callbacks for one home contents load: a start signal, then either the loaded contents or a
 * ContentsLoadingException that says why loading failed.
 */
package com.naver.android.books.v2.home.contents;

import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.neo.home.content.exception.ContentsLoadingException;

/**
 * @see  HomeContentsProvider
 */
public interface HomeContentsListener{
    public void onStartHomeContentsRequest();
    public void onEndHomeContentsRequest(HomeContents contents);
    public void onFailHomeContentsRequest(ContentsLoadingException exception);
}
