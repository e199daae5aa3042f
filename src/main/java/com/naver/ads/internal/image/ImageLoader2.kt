/*
 * Loads bitmaps for image requests, first looking in an in-memory LRU keyed by cacheKey and
 * otherwise handing a BitmapLoadNode to a deferred queue. Callback-based loads report memory hits
 * at once, while loadBitmap blocks on the node's result. A memory hit with disk caching enabled
 * also starts a background job that stores the request's bytes under baseKey if the disk cache
 * lacks them. Each memory cache read is synchronized on the cache object.
 */
package com.naver.ads.internal.image

import android.graphics.Bitmap
import android.util.LruCache
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.deferred.DeferredQueue
import com.naver.ads.deferred.Deferrer
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.Validate
import java.util.concurrent.TimeUnit

internal object ImageLoader2 {
    internal val memoryCache by lazy {
        val maxMemory = Runtime.getRuntime().maxMemory() / 1024
        // The size is in kilobytes, matching sizeOf; with a 256 MB heap maxMemory is 262144 KB, an
        // eighth is 32768, so the cap is the smaller 20480 KB.
        val cacheSize = (20 * 1024).coerceAtMost((maxMemory / 8).toInt()) // 1/8 of max memory
        BitmapMemoryCache(cacheSize)
    }

    internal val diskCache by lazy { ImageDiskCache() }

    @JvmStatic
    fun initMemoryCache() {
    }

    @JvmStatic
    fun initDiskCache() {
    }

    /**
     * Callback loads share the limited queue, while loadBitmap picks its queue per call.
     */
    private val deferredQueue = DeferredQueue.limitedQueue

    @JvmStatic
    fun loadImage(
        request: ImageRequest,
        callback: ImageCallback,
        enableDiskCache: Boolean
    ) {
        var cached: Bitmap?
        synchronized(memoryCache) {
            cached = memoryCache[request.cacheKey]
        }
        // A memory hit is answered before loadImage returns, so the callback then runs on the
        // caller's thread.
        if (cached != null) {
            callback.onResponse(request, cached)
            if (enableDiskCache)
                cacheOnDiskAsync(request) // retrigger disk caching if exist memory cache.
        } else {
            deferredQueue.enqueue(BitmapLoadNode(deferredQueue, request, callback, enableDiskCache))
        }
    }

    @JvmStatic
    @WorkerThread
    fun loadBitmap(
        request: ImageRequest,
        timeoutMillis: Long,
        enableDiskCache: Boolean
    ): Bitmap {
        Validate.checkNotMainThread()

        var bitmap: Bitmap? = null
        synchronized(memoryCache) { bitmap = memoryCache[request.cacheKey] }
        if (bitmap != null) {
            if (enableDiskCache)
                cacheOnDiskAsync(request)
            return bitmap!!
        } else {
            // A timeout of zero or less waits with no limit through awaitResult on the unlimited
            // queue, while a positive timeout goes to the limited queue.
            if (timeoutMillis <= 0) {
                val blockingDeferredQueue = DeferredQueue.unlimitedQueue
                val node = BitmapLoadNode(blockingDeferredQueue, request, null, enableDiskCache)
                blockingDeferredQueue.enqueue(node)
                return node.awaitResult()
            } else {
                val blockingDeferredQueue = DeferredQueue.limitedQueue
                val node = BitmapLoadNode(blockingDeferredQueue, request, null, enableDiskCache)
                blockingDeferredQueue.enqueue(node)
                return node.awaitResultWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    @JvmStatic
    fun loadImages(
        requests: Collection<ImageRequest>,
        callback: ImageCallback,
        enableDiskCache: Boolean
    ) {
        Validate.checkCollectionElementsNotNull(requests, "image requests")

        val listToQueue: MutableList<BitmapLoadNode> = mutableListOf()

        for (request in requests) {
            var cached: Bitmap?
            synchronized(memoryCache) { cached = memoryCache[request.cacheKey] }
            if (cached != null) {
                callback.onResponse(request, cached)
                if (enableDiskCache)
                    cacheOnDiskAsync(request) // retrigger disk caching if exist memory cache.
            } else {
                // Misses are gathered and enqueued in one enqueueAll call after every hit has
                // already been delivered.
                listToQueue.add(BitmapLoadNode(deferredQueue, request, callback, enableDiskCache))
            }
        }

        if (listToQueue.isNotEmpty())
            deferredQueue.enqueueAll(listToQueue)
    }

    private fun cacheOnDiskAsync(request: ImageRequest) {
        @Suppress("DEPRECATION")
        Deferrer.callInBackground {
            val cachedDisk = diskCache[request.baseKey]
            // Nothing is fetched when bytes for baseKey are already on disk, so repeated memory
            // hits do not refetch.
            if (cachedDisk != null) return@callInBackground
            try {
                // The image is fetched again through ImageTask and its stream read fully into
                // bytes, and any failure is only logged.
                val result = ImageTask.Builder().setRequest(request).build()
                val bytes = when (result) {
                    is StreamResult -> result.stream.use { it.readBytes() }
                }
                diskCache.put(request.baseKey, bytes)
            } catch (e: Exception) {
                NasLogger.w(this.javaClass.simpleName, "Failed to cache image to disk cache. ${e.message}")
            }
        }
    }

    internal class BitmapMemoryCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        override fun sizeOf(key: String?, bitmap: Bitmap?): Int {
            // Entries are weighed in kilobytes, the unit of maxSize, so a 400x300 ARGB_8888 bitmap
            // of 480000 bytes counts as 468.
            val runtimeCacheSize = bitmap!!.byteCount / 1024
            return runtimeCacheSize
        }
    }
}
