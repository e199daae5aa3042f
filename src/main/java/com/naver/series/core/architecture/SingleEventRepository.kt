/*
 * Passes one-off events from control callers to listen subscribers through a single shared flow.
 */
package com.naver.series.core.architecture

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class SingleEventRepository<IO : Any> {

    /**
     * With no replay or buffer, emit waits for current subscribers, and an event with no
     * subscriber is lost.
     */
    protected open val eventFlow = MutableSharedFlow<IO>()

    open suspend fun control(input: IO) {
        eventFlow.emit(input)
    }

    open fun listen(): SharedFlow<IO> = eventFlow
}
