package com.naver.ads.deferred

/**
 * Called when a deferred is canceled.
 */
fun interface CanceledCallback<TResult> {
    fun onCanceled()
}
