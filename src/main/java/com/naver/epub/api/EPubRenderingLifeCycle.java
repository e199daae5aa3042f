package com.naver.epub.api;

/**
 * EPubRenderer의 lifecycle을 담당한다.
 */
public interface EPubRenderingLifeCycle {

    /**
     * view's lifecycle - pause
     * renderer에서 쓰던 WebView에 대하여 pause 해줌
     */
    void pause();

    /**
     * view's lifecycle - resume
     * renderer에서 쓰던 WebView에 대하여 resume 해줌
     */
    void resume();

    /**
     * renderer's lifecycle - pause
     */
    void onPause();

    /**
     * renderer's lifecycle - resume
     */
    void onResume();

    /**
     * gl surface view의 rendering을 stop 한다
     */
    void stopRendering();
}
