package com.naver.epub.api.handler;

import com.naver.epub3.api.handler.PageLoadingListener;

/**
 * 페이지 이동 Listener.
 */
public interface PageNavigationListener {

    /** 페이지 변경 시 호출 */
    public void onPageChanged(int page, int subPage, int coveredPageCount, boolean shouldUpdatePercent);

    /** 페이지 변경 시 호출 (기본값 사용) */
    public void onPageChangedDefault(int page, int subPage, int coveredPageCount);

    /** 페이지 데이터 로드 전 preloading */
    public void onPageLoading(PageLoadingListener pageLoadingListener);

}
