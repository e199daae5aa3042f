/*
 * Bridges an ordinary flow into an EventStateFlow by posting every emission from a job launched in
 * the given scope.
 */
package com.naver.series.core.architecture.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.toEventStateFlow(coroutineScope: CoroutineScope) =
    EventStateFlow<T>().apply {
        this@toEventStateFlow
            .onEach { post(it) }
            .launchIn(coroutineScope)
    }
