/*
 * Creates a Volley request queue, a bitmap cache and an image loader on first use. All callers
 * then share them through getInstance. Images loaded through the loader go through that one queue
 * and cache.
 */
package com.nhn.android.nbooks.neo.utils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.nhn.android.nbooks.NaverBooksApplication;

/**
 * One Volley request queue for the app, with an image loader over one in-memory bitmap cache.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final RequestQueue requestQueue;
    private final BitmapCache bitmapCache;
    private final ImageLoader imageLoader;

    private VolleySingleton() {
        // The queue is built from the application's context, so it is not tied to any one screen's
        // lifetime.
        requestQueue = Volley.newRequestQueue(NaverBooksApplication.getContext());
        bitmapCache = new BitmapCache();
        imageLoader = new ImageLoader(requestQueue, bitmapCache);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one queue and one cache.
     */
    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }
}
