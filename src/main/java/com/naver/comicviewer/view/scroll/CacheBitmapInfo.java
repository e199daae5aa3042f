/*
 * Holds a page's full bitmap and a smaller optimized bitmap, together with the page's size and
 * offset. The scroll view uses this to pick which bitmap to draw and where. All three fields are
 * set once in the constructor and are only read afterwards.
 */
package com.naver.comicviewer.view.scroll;

import android.graphics.Bitmap;

/**
 * 캐시 이미지를 보관하는 클래스
 */
public class CacheBitmapInfo {
    /**
     * 원본 Bitmap
     */
    private Bitmap originBitmap;
    /**
     * 최적화 된 Bitmap
     */
    private Bitmap optimizedBitmap;
    /**
     * Bitmap 재원 정보
     */
    private ContentPageInfo contentPageInfo;

    public CacheBitmapInfo(Bitmap originBitmap, Bitmap optimizedBitmap, ContentPageInfo contentPageInfo) {
        this.originBitmap = originBitmap;
        this.optimizedBitmap = optimizedBitmap;
        this.contentPageInfo = contentPageInfo;
    }

    public ContentPageInfo getContentPageInfo() {
        return this.contentPageInfo;
    }

    public Bitmap getOptimizedBitmap() {
        return this.optimizedBitmap;
    }

    public Bitmap getOriginBitmap() {
        return this.originBitmap;
    }
}
