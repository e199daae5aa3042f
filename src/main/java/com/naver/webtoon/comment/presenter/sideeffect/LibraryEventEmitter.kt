/*
 * Shares one singleton flow of library side effects, sent suspending or not.
 */
package com.naver.webtoon.comment.presenter.sideeffect

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class LibraryEventEmitter @Inject constructor() {
    val sideEffects = MutableSharedFlow<LibrarySideEffect>(extraBufferCapacity = 1)

    /**
     * Waits for buffer room instead of dropping the event.
     */
    suspend fun emitSuspend(sideEffect: LibrarySideEffect) {
        sideEffects.emit(value = sideEffect)
    }

    /**
     * Returns false, dropping the event, when the one-slot buffer is full.
     */
    fun emitSideEffect(sideEffect: LibrarySideEffect) = sideEffects.tryEmit(sideEffect)
}
