/*
 * Extends the original-image loader with a pool of reusable bitmaps for reduced page copies. Each
 * request wraps the base load task in OptimizedImageLoadTaskDecorator, which draws through one
 * shared OptimizedBitmapLoader and takes bitmaps from bitmapPool2. The pool is refilled with blank
 * bitmaps whenever the output size is set, at construction and on changedOrientation, and is
 * emptied on close and on out-of-memory. Callers hand bitmaps back through releaseImage, which
 * routes originals to the base loader and keeps reduced bitmaps of the current width.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.epub.api.util.EPubLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class OptimizedImageLoader extends OriginImageLoader implements OptimizedImageLoadable {

    private OptimizedBitmapLoadable optimizedLoader = null;
    private BlockingQueue<Bitmap> bitmapPool2;
    private int poolBitmapWidth = 0;

    public OptimizedImageLoader(ComicIOPageLoader pageLoader, ImageUselessCheckable uselessCheckable,
                                int optimizedImageWidth, int optimizedImageHeight,
                                String fpcId, int pageLoaderHashCode) {
        // Page size, max height and cache count all default to zero; with a max height of zero the
        // pool starts empty.
        this(pageLoader, uselessCheckable, optimizedImageWidth, optimizedImageHeight, 0, 0, 0, 0,
                fpcId, pageLoaderHashCode);
    }

    public OptimizedImageLoader(ComicIOPageLoader pageLoader, ImageUselessCheckable uselessCheckable,
                                int optimizedImageWidth, int optimizedImageHeight,
                                int pageWidth, int pageHeight, int optimizedImageMaxHeight, int cacheCount,
                                String fpcId, int pageLoaderHashCode) {
        super(pageLoader, uselessCheckable, pageWidth, pageHeight, cacheCount, 500,
                fpcId, pageLoaderHashCode);

        // The max height of 0 here is replaced right away, because resetBitmapPool passes the real
        // sizes through setMataDataInfo.
        this.optimizedLoader = new OptimizedBitmapLoader(optimizedImageWidth, optimizedImageHeight, 0);
        resetBitmapPool(optimizedImageWidth, optimizedImageHeight, optimizedImageMaxHeight);
    }

    private void resetBitmapPool(int optimizedImageWidth, int optimizedImageHeight, int optimizedImageMaxHeight) {
        int optimizeWidth = optimizedImageWidth;
        // Pool bitmaps are made max-height tall, so OptimizedBitmapLoader can reuse them for any
        // page whose scaled height fits.
        int optimizeLandscapeHeight = optimizedImageMaxHeight;

        // The queue object is created once and kept across resets, so decorators already built
        // with it keep sharing the same pool.
        if (bitmapPool2 == null) {
            bitmapPool2 = new LinkedBlockingQueue<>();
        }

        optimizedLoader.setMataDataInfo(optimizedImageWidth, optimizedImageHeight, optimizedImageMaxHeight);
        // Records the width that releaseImage will accept back into the pool.
        poolBitmapWidth = optimizedImageWidth;

        // Bitmaps of the old size are recycled before the new ones are allocated.
        releasePooledBitmaps();

        if ((optimizeWidth > 0) && (optimizeLandscapeHeight > 0)) {
            try {
                // bitmapCount comes from the base loader; if it is zero the pool stays empty.
                for (int i = 0; i < bitmapCount; ++i) {
                    EPubLogger.debug("alloc", "alloc memory cache optimized image");
                    bitmapPool2.add(Bitmap.createBitmap(optimizeWidth, optimizeLandscapeHeight, Bitmap.Config.ARGB_8888));
                }
            } catch (OutOfMemoryError e) {
                //메모리가 부족하면 풀을 비우고 GC를 요청한다.
                releasePooledBitmaps();

                // After this the pool is empty, so each page that needs reduction gets a freshly
                // allocated bitmap.
                System.gc();
            }
        }
    }

    private void releasePooledBitmaps() {
        while ((bitmapPool2 != null) && (bitmapPool2.size() > 0)) {
            EPubLogger.debug("alloc", "release memory optimized image");
            // Every pooled bitmap is recycled, not just dropped, so its pixel memory is freed now.
            bitmapPool2.poll().recycle();
        }
    }

    @Override
    public void changedOrientation(int optimizedImageWidth, int optimizedImageHeight, int optimizedImageMaxHeight) {
        resetBitmapPool(optimizedImageWidth, optimizedImageHeight, optimizedImageMaxHeight);
    }

    @Override
    public void close() {
        // The base loader shuts down first, and then the pooled reduced bitmaps are freed.
        super.close();

        releasePooledBitmaps();
    }

    @Override
    protected void handleOutOfMemory() {
        // Under memory pressure the reduced-bitmap pool is freed as well as the base loader's
        // memory.
        super.handleOutOfMemory();

        releasePooledBitmaps();
    }

    @Override
    public void releaseImage(Bitmap originBitmap, Bitmap optimizedBitmap) {
        //origin 이미지는 상위 로더에서 처리한다.
        super.releaseImage(originBitmap);

        //optimized bitmap은 재활용할 것이므로 관리한다.
        if (optimizedBitmap != null) {
            // Returned bitmaps of the current output width are reused; others are recycled. When
            // more than 8 are pooled, the oldest is recycled, so at most 8 stay.
            if (optimizedBitmap.getWidth() != poolBitmapWidth) {
                EPubLogger.debug("alloc", "release memory optimized image by width");
                optimizedBitmap.recycle();
                return;
            }
            bitmapPool2.add(optimizedBitmap);

            if (bitmapPool2.size() > 8) {
                EPubLogger.debug("alloc", "release memory optimized image by full");
                bitmapPool2.poll().recycle();
            }
        }
    }

    @Override
    public void requestImage(final int pageNo,
                             int pageWidth, int pageHeight,
                             final ImageLoaderListener loaderListener) {
        // A pageWidth or pageHeight of zero makes the decorator use the decoded bitmap's size. The
        // task is queued under its page number.
        enqueueTask(pageNo, new OptimizedImageLoadTaskDecorator(createLoadTask(pageNo, loaderListener),
                optimizedLoader,
                bitmapPool2, pageWidth, pageHeight));
    }
}
