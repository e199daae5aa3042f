/*
 * Keeps up to three bitmaps by key and evicts the earliest inserted key first, with keyQueue
 * recording insertion order. Evicted bitmaps go onto a stack-based pool that getReuseBitmap pops
 * from, so the most recently evicted bitmap is handed out first.
 */
package com.naver.series.novel.render.curl

import android.graphics.Bitmap
import com.naver.series.extension.TAG
import java.util.Stack
import java.util.concurrent.LinkedBlockingQueue
import timber.log.Timber

internal class CacheRepository {
    companion object {
        const val MAX_BITMAP_CACHE_SIZE = 3
        const val MAX_BITMAP_POOL_SIZE = 2
    }

    private val bitmapCache = HashMap<String, Bitmap>(MAX_BITMAP_CACHE_SIZE)
    private val reusePool = Stack<Bitmap>()
    private val keyQueue = LinkedBlockingQueue<String>()

    fun get(key: String): Bitmap? {
        val cached: Bitmap? = bitmapCache.get(key)
        Timber.tag(this@CacheRepository.TAG).d("getFromCache $key / exists=${cached != null}")
        return cached
    }

    fun setCache(key: String, bitmap: Bitmap) {
        Timber.tag(TAG).d("setCache. $key")
        if (MAX_BITMAP_CACHE_SIZE <= bitmapCache.size) {
            reusePool.push(bitmapCache.remove(keyQueue.poll()))
        }
        // Caps the pool at MAX_BITMAP_POOL_SIZE. When the push above overflows it, the pop drops
        // that same just-evicted bitmap, because it sits on top of the stack.
        if (MAX_BITMAP_POOL_SIZE < reusePool.size) {
            reusePool.pop()
        }

        // An existing key keeps its first bitmap and is not queued again, so keyQueue holds each
        // cached key once.
        if (bitmapCache[key] == null) {
            bitmapCache[key] = bitmap
            keyQueue.add(key)
        }
    }

    fun getReuseBitmap(): Bitmap? {
        return if (reusePool.empty()) null else reusePool.pop()
    }

    fun release() {
        bitmapCache.clear()
        reusePool.clear()
        keyQueue.clear()
    }
}
