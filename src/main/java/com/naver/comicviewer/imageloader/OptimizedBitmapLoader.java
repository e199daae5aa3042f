/*
 * Draws a decoded page, scaled to the output width, into a reusable ARGB_8888 bitmap, or returns
 * null when no reduction is needed. The output width, height and max height are set at
 * construction and replaced by setMataDataInfo. A single Canvas and a filtering, anti-aliased
 * Paint are shared by every call. outputMaxHeight only grows, when a page scales taller than it,
 * so later allocations are tall enough for that page.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;

import timber.log.Timber;

public class OptimizedBitmapLoader implements OptimizedBitmapLoadable {

    private Canvas canvas;
    private Paint paint;

    private int outputWidth;
    private int outputHeight;
    private int outputMaxHeight;

    public OptimizedBitmapLoader(int outputWidth, int outputHeight, int outputMaxHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputMaxHeight = outputMaxHeight;

        canvas = new Canvas();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * The original's pixel count is compared with the pixel count of the scaled copy. Example:
     * with output width 1080, an 800x1200 page scales to 1080x1620; 960000 is at most 1749600, so
     * it fits and nothing is made. A 2000x3000 page, which has 6000000 pixels, is reduced.
     */
    private boolean fitsTargetRatio(int originWidth, int originHeight, int optimizeHeight) {
        return originWidth * originHeight <= outputWidth * optimizeHeight;
    }

    @Override
    public Bitmap loadBitmap(int originWidth, int originHeight,
                             Bitmap originBitmap,
                             Bitmap reusableBitmap) throws IOException, OutOfMemoryError {

        int optimizeWidth = outputWidth;
        // Integer division truncates the height; an originWidth of zero throws
        // ArithmeticException.
        int optimizeHeight = outputWidth * originHeight / originWidth;

        if ((originBitmap == null)
                || fitsTargetRatio(originWidth, originHeight, optimizeHeight)) {
            return null;
        }

        // This raises the stored field, not a local, so the larger height is kept for every later
        // call.
        if (optimizeHeight > outputMaxHeight) {
            outputMaxHeight = optimizeHeight;
        }

        // A pooled bitmap is reused only if it is live and at least as tall as the scaled page;
        // its width is not checked. A new bitmap is made outputMaxHeight tall so that it can be
        // reused for taller pages later.
        if ((reusableBitmap == null || reusableBitmap.isRecycled()
                || reusableBitmap.getHeight() < optimizeHeight)) {

            EPubLogger.debug("alloc", "new alloc memory optimized image");
            reusableBitmap = Bitmap.createBitmap(optimizeWidth, outputMaxHeight, Bitmap.Config.ARGB_8888); // reusable
        }

        if (!reusableBitmap.isRecycled()) {
            // Erasing first clears rows left below the new page's height by an earlier, taller
            // page.
            reusableBitmap.eraseColor(Color.TRANSPARENT);

            canvas.setBitmap(reusableBitmap);
            canvas.drawColor(Color.TRANSPARENT);

            // The whole original is drawn into the top-left optimizeWidth x optimizeHeight region,
            // and the rows below it stay transparent.
            Rect src = new Rect(0, 0, originWidth, originHeight); // bitmap rect
            RectF dst = new RectF(0, 0, optimizeWidth, optimizeHeight); // 축소할 사이즈
            canvas.drawBitmap(originBitmap, src, dst, paint);
        } else {
            Timber.tag("OptimizedBitmapLoader").e("reusableBitmap is recycled.");
        }

        return reusableBitmap;
    }

    /**
     * New values take effect on the next loadBitmap call.
     */
    @Override
    public void setMataDataInfo(int outputWidth, int outputHeight, int outputMaxHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputMaxHeight = outputMaxHeight;
    }
}
