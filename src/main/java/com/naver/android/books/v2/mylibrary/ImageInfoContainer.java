package com.naver.android.books.v2.mylibrary;

import android.graphics.Bitmap;

/**
 * One loaded thumbnail: its bitmap, the URL it was loaded for, and whether it came from the
 * memory cache.
 */
public class ImageInfoContainer {
    private Bitmap bitmap;
    private final String url;
    private final boolean loadedByMemoryCache;

    public ImageInfoContainer(Bitmap bitmap, String url, boolean loadedByMemoryCache) {
        this.bitmap = bitmap;
        this.url = url;
        this.loadedByMemoryCache = loadedByMemoryCache;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoadedByMemoryCache() {
        return loadedByMemoryCache;
    }
}
