package com.naver.epub.api.callback;

/**
 * 검색 실행, 완료 등을 위한 리스너
 */
public interface EPubSearchListener {

    /**
     * Through the wrapper these run on the UI thread and are dropped while disabled.
     */
    void onSearchStarted();

    void onSearchFinished();

    void onSearchCancelled();
}
