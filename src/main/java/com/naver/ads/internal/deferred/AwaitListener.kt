package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred

/**
 * Waits for a deferred to complete; each added callback of a [DeferredCompletionState] is one.
 */
internal fun interface AwaitListener<TResult> {
    fun onComplete(deferred: Deferred<TResult>)
}
