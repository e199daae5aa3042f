/*
 * Computes the on-screen size a page image will take without decoding its pixels. loadBitmap reads
 * only the page's bounds, divides them by the power-of-two sample size chosen for the display, and
 * then asks ImageWidthHeightRatioFitSizeFinder for a size at display width that keeps the sampled
 * aspect ratio, with both sides kept under 4096.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.comicviewer.view.DisplaySize;

import java.io.IOException;

public class BitmapDimensionLoader {

    private ComicIOPageLoader pageLoader;
    private DisplaySize displaySize;

    public BitmapDimensionLoader(ComicIOPageLoader pageLoader, DisplaySize displaySize) {
        this.pageLoader = pageLoader;
        this.displaySize = displaySize;
    }

    public Point loadBitmap(int pageNo) throws IOException {
        OriginBitmapLoader originBitmapLoader = new OriginBitmapLoader(pageLoader);

        // Each call opens the page stream twice: once here for the bounds and once more inside
        // getSampleSize.
        BitmapFactory.Options options = originBitmapLoader.getTargetOptions(pageNo);

        int inSampleSize = originBitmapLoader.getSampleSize(pageNo, displaySize.width(), displaySize.height());
        int sampledWidth = options.outWidth / inSampleSize;
        int sampledHeight = options.outHeight / inSampleSize;

        ImageWidthHeightRatioFitSizeFinder widthHeightRatioFitSizeFinder = new ImageWidthHeightRatioFitSizeFinder(sampledWidth, sampledHeight);
        widthHeightRatioFitSizeFinder.fit(displaySize.width());

        // Example: display 1080x1920 and image 3000x4000 give a sample size of 2, a sampled size
        // of 1500x2000 and a result of 1080x1440.
        return new Point((int) widthHeightRatioFitSizeFinder.width(), (int) widthHeightRatioFitSizeFinder.height());
    }
}
