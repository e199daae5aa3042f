/*
 * Producer side of a Deferred. Every setter forwards to one DeferredCompletionState, and task
 * exposes that same object as a read-only Deferred. An optional token cancels the state once it is
 * cancelled.
 */
package com.naver.ads.deferred

import com.naver.ads.internal.deferred.DeferredCompletionState

class DeferredCompletionSource<TResult : Any?>(cancellationToken: CancellationToken? = null) {

    private val state: DeferredCompletionState<TResult>
    val task: Deferred<TResult>
        get() = state

    init {
        this.state = DeferredCompletionState()
        cancellationToken?.register {
            cancelState()
        }
    }

    private fun cancelState() {
        state.cancel()
    }


    fun setException(deferredException: Exception?) {
        state.setException(deferredException)
    }


    fun trySetResult(result: TResult?): Boolean {
        return state.trySetResult(result)
    }


    fun setError(error: Exception?) {
        state.setError(error)
    }

    fun setResult(result: TResult?) {
        state.setResult(result)
    }

}
