package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes a page with the given sample size, reusing inBitmap when it is not null.
 */
public interface BitmapLoadable {

    /**
     * inBitmap은 inJustDecodeBounds를 true로 처리하고 구해야 한다.
     *
     * @param pageNo   the page no
     * @param inBitmap the in bitmap
     * @return the bitmap
     */
    Bitmap loadBitmap(int pageNo, Bitmap inBitmap, int sampleSize) throws IOException, OutOfMemoryError;
}
