package com.naver.ads.deferred

/**
 * Called with the exception of a deferred that failed.
 */
fun interface FailureCallback<TResult> {
    fun onFailure(e: Exception)
}
