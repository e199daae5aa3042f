/*
 * Keeps at most one keyed value in a state flow and judges whether it is fresh against a TTL,
 * using times that callers pass in. A put under any key replaces the entry, so storing a second
 * key evicts the first. The refresh method only renews the timestamp. The flow from listen
 * re-checks freshness whenever the stored entry changes.
 */
package com.naver.series.data.common.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class SingleEntryTTLCache<T>(private val entryTTLMillis: Long) {

    private val stateFlow = MutableStateFlow<CacheEntry<*>?>(null)

    // Returns the entry's value only when it belongs to the key and has not outlived the TTL.
    @Suppress("UNCHECKED_CAST")
    private fun resolveIfFresh(key: String, cacheEntry: CacheEntry<*>?, currentTimeMillis: Long): T? {
        return when {
            cacheEntry == null || cacheEntry.key != key -> {
                null
            }
            // The bound is inclusive. With a TTL of 1000, an entry stored at 5000 is still
            // returned at 6000 but not at 6001.
            currentTimeMillis - cacheEntry.timestamp <= entryTTLMillis -> {
                cacheEntry.value as T?
            }
            else -> {
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getCached(key: String): T? {
        // The TTL is not checked here, so a stale value under the same key is still returned.
        stateFlow.value?.takeIf { it.key == key }?.let { return it.value as T? }
        return null
    }

    fun getIfFresh(key: String, currentTimeMillis: Long): T? {
        return resolveIfFresh(key, stateFlow.value, currentTimeMillis)
    }

    /**
     * The clock is read only when the state flow emits. An entry that expires while unchanged
     * therefore produces no new null emission until something is put or refreshed.
     */
    fun listen(key: String, getCurrentTimeMillis: () -> Number): Flow<T?> {
        return stateFlow.map { cacheEntry ->
            resolveIfFresh(key, cacheEntry, getCurrentTimeMillis().toLong())
        }
    }

    fun put(key: String, value: T, currentTimeMillis: Long) {
        stateFlow.value = CacheEntry<T>(key, value, currentTimeMillis)
    }

    // Only the timestamp of an entry stored under the same key is renewed.
    fun refresh(key: String, currentTimeMillis: Long) {
        stateFlow.update { cacheEntry ->
            cacheEntry?.takeIf { it.key == key }?.copy(
                timestamp = currentTimeMillis,
            ) ?: cacheEntry
        }
    }
}
