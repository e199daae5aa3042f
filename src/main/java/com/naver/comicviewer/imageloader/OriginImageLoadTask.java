/*
 * Loads one page at full resolution, decoding into a bitmap taken from a shared reuse queue when a
 * big enough one is available, and delivers the result through a Handler. loadImage first looks
 * for a fitting queued bitmap, waits up to waitTimeMillis only when the queue is empty, and then
 * decodes with sample size 1. sendImage posts a runnable that calls the listener on the Handler's
 * thread. The listener is held weakly, so if it has been collected no result is delivered.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class OriginImageLoadTask implements ImageLoadTask {

    private int pageNumber;
    private BitmapLoadable bitmapLoadable;
    private BlockingQueue<Bitmap> reusableBitmaps;
    private Handler handler;
    private int waitTimeMillis;
    private WeakReference<ImageLoaderListener> listenerRef;

    public OriginImageLoadTask(int pageNumber, BitmapLoadable bitmapLoadable,
                               BlockingQueue<Bitmap> reusableBitmaps,
                               ImageLoaderListener loadListener, Handler handler,
                               int blockWaitTimeMillis) {
        this.pageNumber = pageNumber;
        this.bitmapLoadable = bitmapLoadable;
        this.reusableBitmaps = reusableBitmaps;

        this.handler = handler;
        this.waitTimeMillis = blockWaitTimeMillis;
        listenerRef = new WeakReference<ImageLoaderListener>(loadListener);
    }

    private Bitmap pollReusableBitmap() throws IOException, InterruptedException {
        // The bitmap loader must be an OriginBitmapLoader, or this cast throws ClassCastException.
        OriginBitmapLoader originBitmapLoader = (OriginBitmapLoader) bitmapLoadable;

        BitmapFactory.Options options = originBitmapLoader.getTargetOptions(pageNo());
        // Setting 1 matches the sample size that loadImage decodes with, and it avoids dividing by
        // the unset default of 0 in canUseForInBitmap.
        options.inSampleSize = 1;

        Bitmap reuse = null;

        // Bitmaps are scanned in queue order; the first one large enough is taken out of the queue
        // and used.
        Iterator<Bitmap> iterator = reusableBitmaps.iterator();
        while (iterator.hasNext()) {
            Bitmap item = iterator.next();
            if (originBitmapLoader.canUseForInBitmap(item, options)) {
                reuse = item;

                iterator.remove();
                break;
            }
        }

        // A wait happens only when the queue is empty. If the queue holds bitmaps but none fits,
        // the decode allocates right away instead of waiting.
        if (reuse == null && reusableBitmaps.size() == 0) {
            Bitmap pooled = reusableBitmaps.poll(waitTimeMillis, TimeUnit.MILLISECONDS);

            if ((pooled == null) || (originBitmapLoader.canUseForInBitmap(pooled, options))) {
                reuse = pooled;
            } else {
                // A bitmap that arrives during the wait but is too small goes back into the queue,
                // and the decode allocates a new bitmap.
                reusableBitmaps.add(pooled);
            }
        }

        return reuse;
    }

    @Override
    public LoadImageResult loadImage() throws InterruptedException, IOException, OutOfMemoryError {
        BitmapLoadImageResult loadImageResult = new BitmapLoadImageResult();

        Bitmap reusableBitmap = pollReusableBitmap();

        // A null reusable bitmap makes the decode allocate a new one.
        Bitmap bitmap = bitmapLoadable.loadBitmap(pageNo(), reusableBitmap, 1);

        loadImageResult.setOriginBitmap(bitmap);

        return loadImageResult;
    }

    @Override
    public int pageNo() {
        return pageNumber;
    }

    @Override
    public void sendImage(LoadImageResult loadImageResult) {
        handler.post(new UIThreadRunner(pageNo(), loadImageResult));
    }

    private class UIThreadRunner implements Runnable {

        /**
         * The page number and result are captured when the runnable is posted, not when it runs.
         */
        private int pageNumber;

        private LoadImageResult result;

        public UIThreadRunner(int pageNumber, LoadImageResult result) {
            this.pageNumber = pageNumber;
            this.result = result;
        }

        @Override
        public void run() {
            // Skips delivery when the weakly held listener has been collected.
            if (listenerRef.get() != null) {
                listenerRef.get().onCompletedLoadImage(pageNumber, result);
            }
        }
    }
}
