package com.naver.comicviewer.api.callback;

/**
 * 코믹 터치 관련 콜백 노출
 */
public interface ComicTouchListener {

    /**
     * 터치 정보 노출
     */
    void onTouchAt(int x, int y);

    /**
     * 페이지가 스크롤 되었을 때 호출
     */
    void onScrolled(int x, int y);
}
