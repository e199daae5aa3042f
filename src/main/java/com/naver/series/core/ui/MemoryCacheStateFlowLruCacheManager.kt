/*
 * Holds arbitrary values by string key for the whole process in an LruCache. sizeOf is not
 * overridden, so 16*1024*1024 caps the number of entries, not bytes.
 */
package com.naver.series.core.ui

import androidx.collection.LruCache

object MemoryCacheStateFlowLruCacheManager {
    private val cache = LruCache<String, Any>(16 * 1024 * 1024)

    fun clearAll() = cache.evictAll()

    fun getCached(key: String) = cache.get(key)

    fun putCached(key: String, value: Any) = cache.put(key, value)

    fun removeCached(key: String) = cache.remove(key)
}
