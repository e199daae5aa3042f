/*
 * Events pass through one replay-free shared flow, so an event emitted with no subscribers is
 * dropped.
 */
package com.naver.series.core.architecture.repository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class SingleEventRepository<IO> {

    private val mutableEventFlow = MutableSharedFlow<IO>()

    suspend fun emit(input: IO) = eventFlow.emit(input)

    /**
     * Overriding this swaps the flow used by both emit and sharedFlow.
     */
    protected open val eventFlow: MutableSharedFlow<IO>
        get() = mutableEventFlow

    fun sharedFlow(): SharedFlow<IO> = eventFlow
}
