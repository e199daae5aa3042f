/*
 * Keeps a StateFlow whose value is mirrored into a shared LRU cache under key, so a new wrapper
 * with the same key resumes from the last stored value. The combine and map helpers give transform
 * the current state plus upstream values, then write each result through emitAndCache; they do
 * nothing until the returned Flow is collected.
 */
package com.naver.series.core.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MemoryCachedStateFlowWrapper<T>(
    private val key: String,
    initialValue: T
) {
    /**
     * The cached value for key wins; initialValue is used only when getCached returns null.
     */
    private val mutableState: MutableStateFlow<T> =
        MutableStateFlow(
            (MemoryCacheStateFlowLruCacheManager.getCached(key) ?: initialValue) as T
        )

    val state: StateFlow<T> get() = mutableState

    fun <T1> combineFlow(
        flow1: Flow<T1>,
        transform: suspend (T, T1) -> T
    ): Flow<T> =
        flow1
            .map { a -> transform(state.value, a) }
            .onEach { emitAndCache(it) }

    fun <T1, T2, T3> combineFlows(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T, T1, T2, T3) -> T
    ): Flow<T> =
        combine(flow1, flow2, flow3) { a, b, c ->
            transform(state.value, a, b, c)
        }.onEach { emitAndCache(it) }

    suspend fun emitAndCache(value: T) {
        mutableState.emit(value)
        // Null is never cached; removing the entry lets the next wrapper fall back to its
        // initialValue.
        if (value == null) {
            MemoryCacheStateFlowLruCacheManager.removeCached(key)
        } else {
            MemoryCacheStateFlowLruCacheManager.putCached(key, value)
        }
    }

    fun mapState(
        transform: suspend (T) -> T
    ): Flow<T> =
        state
            .map(transform)
            .onEach { emitAndCache(it) }

    fun updateState(update: (T) -> T) {
        // update retries its lambda under contention, so update must not have side effects.
        mutableState.update(update)
        // Caches whatever state.value holds once update returns.
        state.value.also {
            if (it == null) {
                MemoryCacheStateFlowLruCacheManager.removeCached(key)
            } else {
                MemoryCacheStateFlowLruCacheManager.putCached(key, it)
            }
        }
    }

    companion object {
        /**
         * Existing wrappers keep their state; only wrappers built later with this key start from
         * initialValue.
         */
        fun removeFromCache(key: String) {
            MemoryCacheStateFlowLruCacheManager.removeCached(key)
        }

        fun clearCache() {
            MemoryCacheStateFlowLruCacheManager.clearAll()
        }
    }
}
