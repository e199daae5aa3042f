/*
 * Supplies a new 1x1 RGB_565 bitmap on every call for both foreground and background, so callers
 * always get a non-null image with no page content.
 */
package com.naver.epub3.api;

import android.graphics.Bitmap;

import com.naver.epub.transition.surfaceview.PageBitmapProvider;

/**
 * Bitmap 을 안전하게 제공한다.
 *
 *
 */
public class SafeCloseEmptyPageBitmapProvider implements PageBitmapProvider {
    @Override
    public Bitmap getForegroundBitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    }

    @Override
    public Bitmap getBackgroundBitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    }
}
