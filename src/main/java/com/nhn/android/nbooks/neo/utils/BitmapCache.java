/*
 * Volley image cache that keeps decoded bitmaps in memory keyed by URL, evicting least recently
 * used entries once their total byte size passes the limit given at construction.
 */
package com.nhn.android.nbooks.neo.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {

	private LruCache<String, Bitmap> mMemoryCache;

	/**
	 * Bytes per row times rows, so the LRU budget counts bytes rather than entries.
	 */
	private static int getBitmapByteCount(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public BitmapCache(int maxMemoryCacheSizeInBytes) {
		mMemoryCache = new LruCache<String, Bitmap>(maxMemoryCacheSizeInBytes) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return getBitmapByteCount(value);
			}
		};
	}

	public BitmapCache() {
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
		// One eighth of the maximum heap, e.g. 64 MB gives 8 MB; the min always picks 0.125.
		return Math.round(getHeapSize() * Math.min(0.125f, 0.75f));
	}
}
