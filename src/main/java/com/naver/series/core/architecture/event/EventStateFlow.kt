/*
 * Holds at most one UI event in a state flow; post replaces it, and each read path marks that
 * exact instance consumed so it is handled once.
 */
package com.naver.series.core.architecture.event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EventStateFlow<T>(initial: UiEvent<T>? = null) {
    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<UiEvent<T>?> = mutableState

    // Marks the event as consumed only while it is still the current value.
    private fun markConsumed(target: UiEvent<T>) {
        mutableState.update {
            // Reference identity, not data equality, so a re-posted equal item is treated as a
            // distinct event.
            if (it === target) {
                it?.consume()
            } else {
                it
            }
        }
    }

    suspend fun collectEvent(block: suspend (UiEvent<T>) -> Unit) =
        state.filterNotNull()
            .filter { !it.consumed }
            .collect { value ->
                block(value)
                // Runs only after block returns, so if block throws, the event stays unconsumed.
                markConsumed(value)
            }

    fun post(item: T) {
        mutableState.value = UiEvent(item)
    }

    fun consume(): T? =
        state.value?.takeUnless { it.consumed }?.also { markConsumed(it) }?.item

    /**
     * Cold flow: nothing happens until the caller collects or launches it.
     */
    fun onEachEvent(block: suspend (T) -> Unit) =
        state.filterNotNull()
            .filter { !it.consumed }
            .onEach { block(it.item) }
            .onEach { markConsumed(it) }

    fun clear() {
        mutableState.value = null
    }

}
