/*
 * Single contract for drawing a mark into a page bitmap by its index.
 */
package com.naver.comicviewer.imageloader.markingdots;

import android.graphics.Bitmap;

public interface WatermarkPainter {

    public void mark(int index, Bitmap sourceImage);
}
