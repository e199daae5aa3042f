/*
 * Turns one image request into a bitmap. The raw bytes come from the disk cache under baseKey or
 * are downloaded through ImageTask; they are then decoded, optionally transformed and put in the
 * memory cache under cacheKey.
 */
package com.naver.ads.internal.image

import android.graphics.Bitmap
import com.naver.ads.deferred.CallableDeferredNode
import com.naver.ads.deferred.DeferredQueue
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageRequest
import java.io.ByteArrayInputStream

/**
 * Loads one image: the disk cache first (when enabled), else the network. The decoded and
 * transformed bitmap goes to the memory cache and then to the callback.
 */
internal class BitmapLoadNode(
    queue: DeferredQueue,
    private val request: ImageRequest,
    private val callback: ImageCallback?,
    private val enableDiskCache: Boolean,
) : CallableDeferredNode<Bitmap>(queue, request) {

    override fun computeResult(): Bitmap {
        // On a disk miss, the downloaded bytes are stored under baseKey before decoding. The disk
        // therefore holds untransformed bytes, while memory holds the transformed bitmap.
        val bytes = (if (enableDiskCache) ImageLoader2.diskCache[request.baseKey] else null)
            ?: when (val result = ImageTask.Builder().setRequest(request).build()) {
                is StreamResult -> result.stream.use { it.readBytes() }
            }.also { if (enableDiskCache) ImageLoader2.diskCache.put(request.baseKey, it) }
        val decoded = request.decoderFactory.create(StreamFetchResult(ByteArrayInputStream(bytes))).decode()
        val bitmap = request.transformation?.transform(decoded) ?: decoded
        synchronized(ImageLoader2.memoryCache) { ImageLoader2.memoryCache.put(request.cacheKey, bitmap) }
        return bitmap
    }

    /**
     * With a null callback, both success and failure pass without notice.
     */
    override fun onSuccess(result: Bitmap) {
        callback?.onResponse(request, result)
    }

    override fun onFailure(exception: Exception) {
        callback?.onFailure(request, exception)
    }
}
