/*
 * Read side of a page load: the decoded original and an optional reduced bitmap.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

public interface LoadImageResult {

    Bitmap getOptimizedBitmap();

    Bitmap getOriginBitmap();
}
