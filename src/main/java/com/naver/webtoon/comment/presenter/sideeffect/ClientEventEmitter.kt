/*
 * Shares one singleton flow of client side effects; with no replay, an event emitted while nothing
 * collects is lost.
 */
package com.naver.webtoon.comment.presenter.sideeffect

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class ClientEventEmitter @Inject constructor() {
    val sideEffects = MutableSharedFlow<ClientSideEffect>(extraBufferCapacity = 1)

    /**
     * Never suspends: returns false and drops the event when the one-slot buffer is full.
     */
    fun emitSideEffect(sideEffect: ClientSideEffect) = sideEffects.tryEmit(sideEffect)
}
