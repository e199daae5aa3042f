/*
 * Keeps per-key comment counts in one observable map capped at 1000 entries, where a missing key
 * or a null count reads as zero.
 */
package com.naver.webtoon.comment.data.local.cache

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class CommentCountCache @Inject constructor() {
    private val cache = MutableStateFlow<Map<String, Long>>(emptyMap())

    operator fun set(key: String, count: Long?) {
        var map = cache.value + (key to (count ?: 0L))
        // Keep only the most recently inserted entries
        if (map.size > MAX_CACHE_SIZE) {
            // With 1001 entries, drop(1) removes the first, oldest-inserted entry, relying on the
            // map keeping insertion order.
            map = map.entries.drop(map.size - MAX_CACHE_SIZE).associate { it.key to it.value }
        }
        cache.value = map
    }

    /**
     * Re-emits on every change to the whole map, so an observer may see its own count repeated.
     */
    fun flow(key: String): Flow<Long> = cache.map { it[key] ?: 0L }

    operator fun get(key: String): Long {
        return cache.value[key] ?: 0
    }

    companion object {
        private const val MAX_CACHE_SIZE = 1000
    }
}
