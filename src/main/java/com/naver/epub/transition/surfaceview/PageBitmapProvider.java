/*
 * Supplies the foreground and background page bitmaps a transition draws from.
 */
package com.naver.epub.transition.surfaceview;

import android.graphics.Bitmap;

public interface PageBitmapProvider {
    public Bitmap getForegroundBitmap();

    public Bitmap getBackgroundBitmap();
}
