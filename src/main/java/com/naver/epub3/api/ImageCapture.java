package com.naver.epub3.api;

/**
 * 이미지 캡쳐를 수행하는 interface
 *
 */
public interface ImageCapture {

    /**
     * Keeps the last capture as the previous frame, then captures the current one.
     */
    void swapBuffers();

    void capture();
}
