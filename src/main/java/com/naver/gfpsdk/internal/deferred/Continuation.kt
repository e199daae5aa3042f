package com.naver.gfpsdk.internal.deferred

/**
 * A continuation that can be attached to an [Deferred] to run some code when [Deferred] is completed or canceled.
 */
interface Continuation<TResult, out TContinuationResult> {

    /**
     * Exceptions thrown here become the exception of the continuation's deferred instead of
     * propagating.
     */
    @Throws(Exception::class)
    fun then(deferred: Deferred<TResult>): TContinuationResult?

}
