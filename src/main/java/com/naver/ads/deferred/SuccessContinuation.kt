/*
 * Maps a Deferred to a nullable continuation result and may throw.
 */
package com.naver.ads.deferred

fun interface SuccessContinuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(deferred: Deferred<TResult>): TContinuationResult?
}
