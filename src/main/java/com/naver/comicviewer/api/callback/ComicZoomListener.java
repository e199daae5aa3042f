package com.naver.comicviewer.api.callback;

/**
 * 코믹 ZOOM관련 콜벡 노출
 */
public interface ComicZoomListener {

    /**
     * 줌을 시작하면 호출
     */
    void onZoomStarted();

    /**
     * 줌이 끝나면 호출
     */
    void onZoomFinished();
}
