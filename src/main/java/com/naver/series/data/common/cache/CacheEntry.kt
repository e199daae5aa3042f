/*
 * Holds one cached value together with the key it was stored under and the time it was stored.
 */
package com.naver.series.data.common.cache

data class CacheEntry<T>(
    val key: String,
    val value: Any?,
    val timestamp: Long,
)
