package com.naver.epub3.api;

/**
 * 자원을 정리하기 위한 인터페이스
 *
 */
public interface ResourceCleaner {
    /**
     * TransitionDelegationView implements this by detaching its children and recycling its
     * bitmaps.
     */
    void clean();
}
