/*
 * Loads a page the same way as OriginImageLoadTask, then has a TraceMarkingPainter mark the
 * decoded original bitmap for that page before the result is returned. Because the mark is made
 * inside loadImage, it is already in the bitmap when a wrapping decorator reduces it and when the
 * listener receives it.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;

import com.naver.comicviewer.imageloader.markingdots.TraceMarkingPainter;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

public class OriginImageLoadTaskWithUserTrackingDots extends OriginImageLoadTask {

    private TraceMarkingPainter markingPainter;

    public OriginImageLoadTaskWithUserTrackingDots(int pageNumber, BitmapLoadable bitmapLoadable,
                                                   BlockingQueue<Bitmap> reusableBitmaps,
                                                   ImageLoaderListener loadListener, Handler handler,
                                                   int blockWaitTimeMillis,
                                                   TraceMarkingPainter markingPainter) {
        super(pageNumber, bitmapLoadable, reusableBitmaps,
                loadListener, handler,
                blockWaitTimeMillis);

        this.markingPainter = markingPainter;
    }

    @Override
    public LoadImageResult loadImage() throws InterruptedException, IOException, OutOfMemoryError {
        LoadImageResult loadImageResult = super.loadImage();

        // Marks in place on the mutable decoded bitmap, which may be null if decoding failed; mark
        // receives it as it is.
        markingPainter.mark(pageNo(), loadImageResult.getOriginBitmap());

        return loadImageResult;
    }

}
