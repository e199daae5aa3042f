/*
 * Flow helpers for UI code: view clicks as a flow, collection bound to the STARTED lifecycle
 * state, and a filter that passes only the first value in each time window.
 */
package com.naver.series.extension

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

fun View.clicks() = callbackFlow{
    setOnClickListener {
        trySend(Unit)
    }
    // Clearing the listener when the collector cancels stops later clicks from being sent into a
    // closed channel.
    awaitClose { setOnClickListener(null) }
}

fun <T> Flow<T>.flowWithStarted(lifecycle: Lifecycle): Flow<T> {
    return this.flowWithLifecycle(
        lifecycle = lifecycle,
        minActiveState = Lifecycle.State.STARTED
    )
}

@ExperimentalCoroutinesApi
@FlowPreview
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var lastTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        // lastTime starts at 0, so the first value always passes; with windowDuration 500, values
        // at t and t+300 emit only the first, and t+600 emits again.
        if (currentTime - lastTime > windowDuration) {
            lastTime = currentTime
            emit(value)
        }
    }
}
