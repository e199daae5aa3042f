/*
 * Mutable holder for one page's load result. The load task sets the decoded original, and the
 * optimizing decorator adds the reduced copy, which stays null when no reduction was made.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

public class BitmapLoadImageResult implements LoadImageResult {

    private Bitmap originBitmap;
    private Bitmap optimizedBitmap;

    @Override
    public Bitmap getOptimizedBitmap() {
        return optimizedBitmap;
    }

    @Override
    public Bitmap getOriginBitmap() {
        return originBitmap;
    }

    public void setOptimizedBitmap(Bitmap optimizedBitmap) {
        this.optimizedBitmap = optimizedBitmap;
    }

    public void setOriginBitmap(Bitmap originBitmap) {
        this.originBitmap = originBitmap;
    }
}
