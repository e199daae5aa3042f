/*
 * Holds decoded bitmaps in memory for Volley's ImageLoader, keyed by request URL. The LRU cache's
 * budget is counted in bytes, so once the combined size of the bitmaps passes the limit, the least
 * recently used ones are evicted.
 */
package com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> mMemoryCache;

    private static int getBitmapByteCount(Bitmap bitmap) {
        // Row stride times height: for example, 100 rows of 400 bytes count as 40000 bytes toward
        // the cache limit.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public BitmapCache(int maxMemoryCacheSizeInBytes) {
        mMemoryCache = new LruCache<String, Bitmap>(maxMemoryCacheSizeInBytes) {

            /**
             * Measure item size in bytes rather than units which is more
             * practical for a bitmap cache
             */
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return getBitmapByteCount(value);
            }
        };
    }

    public BitmapCache() {
        // The no-argument form sizes the cache from the heap limit through detectCacheSize.
        this(detectCacheSize());
    }

    @Override
    public Bitmap getBitmap(String url) {
        return mMemoryCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }

    private static long getHeapSize() {
        return Runtime.getRuntime().maxMemory();
    }

    public static int detectCacheSize() {
        int divisor = 8;
        int maximum = 12;
        // min(1/8, 12/16) is always 1/8, so the budget is an eighth of the maximum heap; for
        // example, a 64 MB heap gives an 8 MB cache.
        int mCacheSize = Math.round(getHeapSize() * Math.min(1.0f / divisor, maximum / 16.0f));
        return mCacheSize;
    }
}
