package com.naver.epub3.api;

/**
 * 아무 동작도 하지 않는 빈 이미지 캡쳐 구현.
 *
 */
public class SafeCloseEmptyImageCapture implements ImageCapture {
    /**
     * Both methods do nothing, so nothing is drawn or swapped.
     */
    @Override
    public void swapBuffers() {

    }

    @Override
    public void capture() {

    }
}
