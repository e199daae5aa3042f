package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Scales an origin page to the output width, drawing into a reusable bitmap when it is tall
 * enough.
 */
public interface OptimizedBitmapLoadable {

    Bitmap loadBitmap(int originWidth, int originHeight,
                      Bitmap originBitmap,
                      Bitmap reusableBitmap)
            throws IOException, OutOfMemoryError;

    /**
     * 최적화할 이미지 사이즈 정보를 받습니다
     *
     * @param outputWidth     출력 너비
     * @param outputHeight    출력 높이
     * @param outputMaxHeight 예외 페이지 출력 높이
     */
    void setMataDataInfo(int outputWidth, int outputHeight, int outputMaxHeight);
}
