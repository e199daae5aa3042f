/*
 * Wraps a page load task so that, after the original bitmap is decoded, it also produces a reduced
 * copy. loadImage runs the wrapped load and fills in the page width and height from the decoded
 * bitmap when they were passed as zero. It then takes a bitmap from the shared pool if one is
 * queued and hands both to the OptimizedBitmapLoadable, storing the result on the same result
 * object. pageNo and sendImage forward unchanged.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

public class OptimizedImageLoadTaskDecorator extends ImageLoadTaskDecorator {

    private int pageWidth;
    private int pageHeight;
    private OptimizedBitmapLoadable bitmapLoader;
    private BlockingQueue<Bitmap> bitmapPool;

    public OptimizedImageLoadTaskDecorator(ImageLoadTask wrappedTask,
                                           OptimizedBitmapLoadable bitmapLoader,
                                           BlockingQueue<Bitmap> bitmapPool,
                                           int pageWidth, int pageHeight) {
        super(wrappedTask);

        this.bitmapLoader = bitmapLoader;
        this.bitmapPool = bitmapPool;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    @Override
    public LoadImageResult loadImage() throws InterruptedException, IOException, OutOfMemoryError {
        // The wrapped task must return a BitmapLoadImageResult, or the cast throws
        // ClassCastException.
        BitmapLoadImageResult originLoadImageResult = (BitmapLoadImageResult) super.loadImage();

        if (originLoadImageResult == null || originLoadImageResult.getOriginBitmap() == null) {
            return null;
        } else {
            // Zero means the size is unknown. The decoded size is stored in the field, so a later
            // call on this task reuses it.
            if (pageWidth == 0) {
                pageWidth = originLoadImageResult.getOriginBitmap().getWidth();
            }
            if (pageHeight == 0) {
                pageHeight = originLoadImageResult.getOriginBitmap().getHeight();
            }
        }

        // This poll does not wait and gives null when the pool is empty, in which case the bitmap
        // loader allocates its own bitmap.
        Bitmap reusableBitmap = bitmapPool.poll();
        Bitmap optimizedBitmap = bitmapLoader.loadBitmap(pageWidth, pageHeight,
                originLoadImageResult.getOriginBitmap(),
                reusableBitmap);

        // The optimized bitmap stays null when the page needed no reduction.
        originLoadImageResult.setOptimizedBitmap(optimizedBitmap);

        return originLoadImageResult;
    }

    @Override
    public int pageNo() {
        return super.pageNo();
    }

    @Override
    public void sendImage(LoadImageResult loadImageResult) {
        super.sendImage(loadImageResult);
    }
}
